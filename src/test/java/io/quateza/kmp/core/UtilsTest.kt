package io.quateza.kmp.core

import java.util.Base64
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
        assertFalse(Utils.hasJwtExpired(token(now + 600), 300))
        assertTrue(Utils.hasJwtExpired(token(now + 200), 300))
        assertTrue(Utils.hasJwtExpired("not a token", 0))
    }
}
