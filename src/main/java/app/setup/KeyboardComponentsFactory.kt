/*
 * Builds the keyboard's dependency scopes from the app component and the given KeyboardComponent,
 * and contributes no actions.
 */
package app.setup

import app.db.SharedHolders as SharedUtils
import app.keyboard.setup.AppComponent
import garmeria.di.GarmeRiaComponentImpl
import app.keyboard.ui2.KeyboardComponent
import app.util.Action
import keyboardscope.KeyboardScopeComponent

class KeyboardComponentsFactory : (KeyboardComponent) -> Set<Action> {

    override fun invoke(keyboardComponents: KeyboardComponent): Set<Action> {
        // The registry is created only when none is stored, so later calls with another
        // KeyboardComponent keep the first scope.
        SharedUtils.sharedRegistry ?: run {
            val appComponent = AppComponent.Holder.instance

            KeyboardScopeComponent(appComponent, keyboardComponents).also {
                SharedUtils.sharedRegistry = it
            }
        }

        // Fails if the app component has not been set up yet
        AppComponent.Holder.instance
        // Unlike the registry, this component is rebuilt and replaced on every call.
        SharedUtils.garmeRiaComponent = GarmeRiaComponentImpl(AppComponent.Holder.instance, keyboardComponents)

        return emptySet()
    }

    companion object {

        /**
         * Shared instance that AppInitializer installs as KeyboardExtensions.provider.
         */
        @JvmField
        val instance: KeyboardComponentsFactory = KeyboardComponentsFactory()
    }
}
