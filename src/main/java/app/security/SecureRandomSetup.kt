/*
 * Hands SecureRandomFactory to KeyboardThemeUtils.lazyValue on construction, then always reports
 * ready.
 */
package app.security

import com.qualeren.sdk.internal.repository.keyboardthemes.KeyboardThemeUtils

class SecureRandomSetup : ReadinessCheck {

    init {
        KeyboardThemeUtils.lazyValue(SecureRandomFactory)
    }

    override fun isReady() = true
}
