/*
 * Text selector actions, each carrying the label that analytics events report.
 */
package app.chat

enum class TextSelectionAction(
    val label: String,
) {
    OPEN("shown"),
    COPY("copy"),
    SELECT_ALL("select all"),
    SHARE("share"),
}
