/*
 * Wraps a lambda as a click listener whose repeated clicks are throttled.
 */
package app.util

class ActionClickListener(val action: () -> Unit) : DebouncedClickListener()
