package jalbedor.chat

import android.content.Context
import app.db.SharedHolders as SharedUtils
import com.jakewharton.threetenabp.AndroidThreeTen
import di.GarmeRiaComponent

/** The assistant's component of the keyboard in use. */
internal val garmeRiaComponent: GarmeRiaComponent
    get() = SharedUtils.garmeRiaComponent as GarmeRiaComponent

/** Loads the time zone data the assistant's topic times are kept with (idempotent). */
internal fun Context.initialize() = AndroidThreeTen.init(this)
