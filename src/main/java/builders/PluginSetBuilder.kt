package builders

/** Collects the startup actions in the order they are added (AppInitializer turns them into a set). */
class PluginSetBuilder<T> {
    val items: MutableList<T> = ArrayList()

    fun add(item: T): PluginSetBuilder<T> {
        items.add(item)
        return this
    }
}
