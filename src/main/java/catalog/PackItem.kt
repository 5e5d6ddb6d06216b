/*
 * Pack section entry whose name is the pack name with its first character uppercased.
 */
package catalog

import com.qualeren.sdk.Pack

class PackItem(val pack: Pack) : NamedItem(
    name = pack.name.capitalizeFirst(),
) {
    companion object {
        /**
         * Empty names come back unchanged. Otherwise only the first char is uppercased and the
         * rest keeps its case, so "animals" becomes "Animals".
         */
        private fun String.capitalizeFirst(): String {
            if (isEmpty()) return this
            return this[0].toString().uppercase() + substring(1)
        }
    }
}
