package com.qualeren.sdk.shop

import androidx.annotation.Keep
import com.qualeren.sdk.MochaSdk

/**
 * Keeps the typed text and forwards it to the shop SDK once the message has been sent.
 */
@Keep
class ShopRecommendationsHelper {
    private var lastSentMessage: CharSequence? = null
    var typedText: CharSequence? = null

    fun messageSent() {
        typedText?.let {
            // Empty text and a repeat of the last sent message are skipped. Clearing typedText
            // stops the same text from being sent twice.
            if (it.isNotEmpty() && lastSentMessage != typedText) {
                timber.log.Timber.d("Send sentence=$typedText")
                MochaSdk.Shop().update(typedText.toString())
                lastSentMessage = typedText
                typedText = null
            }
        }
    }
}
