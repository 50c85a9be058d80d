package extensions

import android.os.Build
import android.os.Bundle
import androidx.annotation.RequiresApi
import com.lannotix.sso.otp.data.verifyOtp.model.VerifyOtpResponse

/** The OTP verification result that the verification screen sets under "verification_response". */
@RequiresApi(Build.VERSION_CODES.TIRAMISU)
fun Bundle.getVerificationResponse(): VerifyOtpResponse? =
    getParcelable("verification_response", VerifyOtpResponse::class.java)
