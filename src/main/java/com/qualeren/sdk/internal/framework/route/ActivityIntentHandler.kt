/*
 * Starts an intent as an activity only if some installed activity resolves it, and otherwise drops
 * it without error.
 */
package com.qualeren.sdk.internal.framework.route

import android.content.Context
import android.content.Intent

internal class ActivityIntentHandler(
    private val context: Context,
) : IntentHandler {

    override fun launch(intent: Intent) {
        if (intent.resolveActivity(context.packageManager) != null) {
            context.startActivity(intent)
        }
    }
}
