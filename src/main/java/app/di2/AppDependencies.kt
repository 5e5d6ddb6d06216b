package app.di2

import app.keyboard.setup.AppComponent

interface AppDependencies : AppComponent {
    object ServiceHolder {
        /**
         * Must be assigned before the first read, or access throws
         * UninitializedPropertyAccessException.
         */
        lateinit var triggerConverters: TriggerConverters
    }
}
