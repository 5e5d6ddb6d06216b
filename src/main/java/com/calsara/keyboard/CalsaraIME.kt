/*
 * Runs AppInitializer with the application context before MochaIME's own onCreate, because the
 * system can start this input service without any activity.
 */
package com.calsara.keyboard

import androidx.annotation.Keep
import app.setup.AppInitializer
import com.qualeren.keyboard.framework.MochaIME

@Keep
class CalsaraIME : MochaIME() {
    override fun onCreate() {
        val applicationContext = applicationContext
        AppInitializer.Launcher.initialize(applicationContext)
        super.onCreate()
    }
}
