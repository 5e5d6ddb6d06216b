package app.naming

/** File names of the stores of earlier app versions. */
object StorageNames {

    fun of(name: String): String = name
}
