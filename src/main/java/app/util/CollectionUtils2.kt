package app.util

import app.keyboard.setup.SettingsApplier

/** Helpers the keyboard's setup reads (R8-merged under this name). */
object CollectionUtils2 {

    /** The state the settings are applied through: the given applier (the shared activation registry). */
    fun createState(applier: SettingsApplier): SettingsApplier = applier
}
