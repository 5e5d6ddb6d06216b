package jwt

import com.auth0.android.jwt.JWT

/**
 * Reads the claims of a JSON web token (without checking its signature).
 */
class JwtHelper(token: String) {
    val payload = Payload(JWT(token))

    class Payload(private val jwt: JWT) {
        /** The user the token was issued to: its subject claim. */
        val identity: String? get() = jwt.subject
    }
}
