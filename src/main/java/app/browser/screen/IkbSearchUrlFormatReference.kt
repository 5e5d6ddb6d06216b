/*
 * Reads the search URL format from the given properties on each call, null included.
 */
package app.browser.screen

import com.qualeren.sdk.MochaSdkProperties

internal class IkbSearchUrlFormatReference(
    private val properties: MochaSdkProperties
) : () -> String? {

    override fun invoke(): String? {
        return properties.ikbSearchUrlFormat
    }
}
