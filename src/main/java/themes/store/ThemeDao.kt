package themes.store

/**
 * The themes table: one row per downloaded theme, keyed by its id.
 */
interface ThemeDao {

    fun findById(id: String?): ThemeEntity?

    fun getThemeById(id: String): ThemeEntity? = findById(id)

    fun getAll(): List<ThemeEntity>

    fun insert(themeEntity: ThemeEntity)
}
