package injection

import dependencies.DependenciesContainer
import ime.ImeHolder

/**
 * Holds the keyboard's [DependenciesContainer]. The app may set it at start-up; otherwise it is
 * built on first use from the running keyboard (ImeHolder), which MochaIME sets before it reads it.
 */
object SdkComponent {
    @Volatile
    private var instance: DependenciesContainer? = null

    var component: DependenciesContainer
        get() = instance ?: synchronized(this) {
            instance ?: DependenciesContainer(
                KeyboardSdkComponent(ImeHolder.ime as? android.content.Context ?: throw IllegalStateException("No keyboard running"))
            ).also { instance = it }
        }
        set(value) {
            instance = value
        }
}
