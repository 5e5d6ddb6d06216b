/*
 * Function object returning a fresh SecureRandom instance on every call.
 */
package app.security

import java.security.SecureRandom

object SecureRandomFactory : () -> SecureRandom {
    override fun invoke(): SecureRandom {
        return SecureRandom()
    }
}
