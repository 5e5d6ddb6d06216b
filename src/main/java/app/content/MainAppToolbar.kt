package app.content

/** The companion app's toolbar as its screens drive it: the default look, or a title with back. */
interface MainAppToolbar {
    fun showDefaultToolbar()

    fun showTitleToolbar(title: String)
}
