/*
 * Declares a dependency interface extending the keyboard setup component, with two singleton
 * holders of lateinit references; the companion's component reads ServiceHolder.component, so
 * reading it throws until that field is assigned.
 */
package app.di2

import deserialization.TriggerConverters

import app.keyboard.setup.AppComponent

interface AppDependencies : AppComponent {
    object ServiceHolder {
        lateinit var triggerConverters: TriggerConverters

        lateinit var component: app.di2.AppComponent
        lateinit var instance: app.di2.AppComponent
    }

    object Holder {
        lateinit var component: app.di2.AppComponent
        lateinit var instance: app.di2.AppComponent
    }

    companion object {
        /** The component MochaSdkInitializer built. */
        val component: app.di2.AppComponent get() = ServiceHolder.component
    }
}
