/*
 * Launcher activity that picks a destination and then finishes itself. An http or https URL in the
 * "open-url-in-browser" extra is opened in a browser before any app setup. Otherwise the app is
 * initialized, and the user goes to MainAppActivity if activated or to the activation flow if not.
 */
package com.calsara.keyboard

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.activation.ActivationLauncher
import app.setup.AppInitializer
import com.calsara.keyboard.features.mainApp.MainAppActivity

class EntryActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val extras = intent.extras
        val shouldOpenInBrowser = extras?.getString("open-url-in-browser")
        // A value with a missing or non-web scheme falls through to the normal start below.
        if (shouldOpenInBrowser != null) {
            val uri = Uri.parse(shouldOpenInBrowser)
            if (isWebUri(uri)) {
                startActivity(Intent(Intent.ACTION_VIEW, uri).addCategory(Intent.CATEGORY_BROWSABLE))
                finish()
                return
            }
        }

        val applicationContext = applicationContext
        AppInitializer.Launcher.initialize(applicationContext)

        if (ActivationLauncher.activationState.isActivated()) {
            // ACTIVATED
            startActivity(Intent().apply {
                // Needed because the caller finishes right after, leaving MainAppActivity to start
                // as its own task entry.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                setClass(this@EntryActivity, MainAppActivity::class.java)
            })
        } else {
            // INACTIVATED
            ActivationLauncher.launchActivation()
        }
        // Reached in both branches, so this activity does not stay behind the screen it opened.
        finish()
    }

    private fun isWebUri(uri: Uri): Boolean {
        val scheme = uri.scheme ?: return false
        // Case-insensitive, so "HTTPS" or "Http" also count as web URLs.
        return scheme.equals("http", ignoreCase = true) || scheme.equals("https", ignoreCase = true)
    }
}
