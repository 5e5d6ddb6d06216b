/*
 * Pairs the two theme colours the plugin view passes to its list.
 */
package quicklinks

data class QuickLinksPluginTheme(
    val listBackgroundColor: Int,
    val listItemLabelColor: Int,
)
