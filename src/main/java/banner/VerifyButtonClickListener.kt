package banner

import android.view.View
import com.lannotix.homepage.HomeAdapterListener
import com.lannotix.homepage.model.MobileVerificationBanner

/**
 * A tap on either button of the home list's verify-mobile-number banner ([kind] 0 is its primary
 * button, 1 its text button): both start the verification.
 */
class VerifyButtonClickListener(
    private val item: MobileVerificationBanner,
    private val listener: HomeAdapterListener,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        listener.onVerifyMobileNumberButtonClicked()
    }
}
