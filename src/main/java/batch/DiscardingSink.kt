/*
 * BytesSink that drops every write yet still reports success.
 */
package batch

import featurestore.BytesSink

internal class DiscardingSink : BytesSink {
    override fun write(bytes: ByteArray): Boolean {
        return true
    }
}
