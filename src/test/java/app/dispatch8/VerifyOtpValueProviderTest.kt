/*
 * Checks under Robolectric that VerifyOtpValueProvider, built with a fragment whose arguments
 * bundle is empty, resolves to SocialPlatform.EMAIL.
 */
package app.dispatch8

import android.app.Application
import android.os.Bundle
import com.lannotix.sso.otp.data.verifyOtp.model.SocialPlatform
import com.lannotix.ui.sso.VerifyOtpFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VerifyOtpValueProviderTest {

    @Test
    fun argumentsWithoutSocialPlatformGiveEmail() {
        // The arguments exist but carry no platform key, which is the case asserted to fall back
        // to EMAIL.
        val fragment = VerifyOtpFragment().apply { arguments = Bundle() }
        assertEquals(SocialPlatform.EMAIL, VerifyOtpValueProvider(fragment, 2).invoke())
    }
}
