/*
 * Checks Utils' JWT helpers on tokens that token() builds. A token has a fixed header, a base64url
 * payload holding JSON claims and a dummy signature; only the payload matters to these checks.
 */
package io.quateza.kmp.core

import java.util.Base64
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class UtilsTest {

    private fun token(exp: Long): String {
        val payload = Base64.getUrlEncoder().withoutPadding().encodeToString("""{"exp":$exp}""".toByteArray())
        return "eyJhbGciOiJub25lIn0.$payload.sig"
    }

    @Test
    fun jwtExpiryCountsTheLeeway() {
        val now = System.currentTimeMillis() / 1000
        // Exp claims are in seconds. now + 600 is still valid with a 300-second leeway, but now +
        // 200 falls inside the leeway (200 < 300) and counts as expired.
        assertFalse(Utils.hasJwtExpired(token(now + 600), 300))
        assertTrue(Utils.hasJwtExpired(token(now + 200), 300))
        // Text that cannot be parsed as a token counts as expired.
        assertTrue(Utils.hasJwtExpired("not a token", 0))
    }

    @Test
    fun decodesEachClaimAsText() {
        val payload = Base64.getUrlEncoder().withoutPadding().encodeToString("""{"userId":"u-1","exp":5}""".toByteArray())
        val claims = Utils.getDecodedResponse("eyJhbGciOiJub25lIn0.$payload.sig")
        assertEquals("u-1", claims["userId"])
        // Numeric claims come back as text: exp 5 becomes "5".
        assertEquals("5", claims["exp"])
        // Text that cannot be parsed gives an empty map rather than an error.
        assertTrue(Utils.getDecodedResponse("not a token").isEmpty())
    }
}
