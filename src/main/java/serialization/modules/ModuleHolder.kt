/*
 * Holds one shared SerializersModuleImpl, created when the object first initializes.
 */
package serialization.modules

internal object ModuleHolder {
    val defaultModule = SerializersModuleImpl()
}
