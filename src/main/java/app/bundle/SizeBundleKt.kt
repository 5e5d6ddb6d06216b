/*
 * Extensions storing Size and SizeF values; inside them the calls resolve to Bundle's own member
 * methods of the same names.
 */
package app.bundle

import android.os.Bundle
import android.util.Size
import android.util.SizeF

fun Bundle.putSize(key: String, size: Size?) {
    putSize(key, size)
}

fun Bundle.putSizeF(key: String, size: SizeF?) {
    putSizeF(key, size)
}
