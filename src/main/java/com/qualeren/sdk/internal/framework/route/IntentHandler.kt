/*
 * Abstracts starting an intent so routing classes can share one launcher.
 */
package com.qualeren.sdk.internal.framework.route

import android.content.Intent

internal interface IntentHandler {

    fun launch(intent: Intent)
}
