package app.rum

import java.util.Locale

/**
 * Formats a byte as a two-digit lowercase hex string ("00".."ff").
 */
internal object HexByteFormatter : (Byte) -> String {
    override fun invoke(value: Byte): String {
        // Negative bytes still give two digits. For example, -1 formats as "ff".
        return String.format(Locale.US, "%02x", value)
    }
}
