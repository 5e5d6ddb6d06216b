package garmeria

import android.content.Context
import com.jalbedor.keyboard.R
import com.qualeren.sdk.internal.framework.api.BaseUrls

/**
 * Where the assistant's completions and tasks server is: under the servers' setting
 * (mocha_servers_base_url, the machine that serves the stand-ins) at garmeria/, else the
 * placeholder host.
 */
object GarmeRiaServiceHelper {
    private const val PLACEHOLDER = "https://garmeria.mocha.example/"

    /** Whether the servers' setting names a machine for the assistant. */
    fun isConfigured(context: Context): Boolean = baseUrl(context) != PLACEHOLDER

    fun baseUrl(context: Context): String {
        val servers = BaseUrls.servers?.takeIf { it.isNotBlank() }
            ?: context.getString(R.string.mocha_servers_base_url).takeIf { it.isNotBlank() }
        return servers?.let { it.trimEnd('/') + "/garmeria/" } ?: PLACEHOLDER
    }
}
