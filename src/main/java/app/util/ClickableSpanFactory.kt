/*
 * A function object that builds a LinkSpan from a click callback and a color.
 */
package app.util

internal object ClickableSpanFactory : (() -> Unit, Int) -> LinkSpan {
    override fun invoke(onClick: () -> Unit, linkColor: Int) =
        LinkSpan(onClick, linkColor)

}
