/*
 * Lists the two fixture filters, each with a display label.
 */
package app.di3

enum class Filter(val label: String) {
    UPCOMING("upcoming"),
    PAST_MATCHES("past matches")
}
