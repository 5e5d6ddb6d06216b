/*
 * Process-wide holder exposing one AdUtils instance as a static field, created when the object is
 * first initialized.
 */
package app.shared

import ads.AdUtils
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean

object SingletonHolder {

    private val positionsByInstance = ConcurrentHashMap<Any, Int>()
    private val hasFlushed = AtomicBoolean(false)

    @JvmField
    val instance: AdUtils = AdUtils()
}
