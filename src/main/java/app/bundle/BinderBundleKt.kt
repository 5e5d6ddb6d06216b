/*
 * Extension storing an IBinder under a key; inside it the call resolves to Bundle's own member
 * putBinder, since Kotlin prefers members over extensions.
 */
package app.bundle

import android.os.Bundle
import android.os.IBinder

fun Bundle.putBinder(key: String, value: IBinder?) {
    putBinder(key, value)
}
