/*
 * Hosts the OTP navigation graph and hands the shared view model's two result streams to
 * OtpResultObserver instances. The activity registers its back handling at construction and sets a
 * default result on creation. Back presses pop the navigation stack until the start destination,
 * then finish.
 */
package com.lannotix.sso.otp

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.lannotix.analytics.AnalyticsWrapper
import com.lannotix.core.ui.BaseActivity
import com.lannotix.core.utils.prefrences.PreferenceHelper
import com.lannotix.sso.R
import observers.OtpResultObserver
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class OtpActivity : BaseActivity() {
    val navController: NavController by lazy {
        (supportFragmentManager.findFragmentById(R.id.otp_nav_host_fragment) as NavHostFragment).navController
    }
    private val sharedViewModel: OtpSharedViewModel by viewModel()
    /**
     * Read lazily from the launching intent, so it is null when no "otp_model" extra was supplied.
     */
    private val otpModel: OtpModel? by lazy { intent.getParcelableExtra("otp_model") }

    private val preferencesHelper by inject<PreferenceHelper>()
    private val analyticsWrapper by inject<AnalyticsWrapper>()

    override fun onSupportNavigateUp(): Boolean {
        // Falls back to the base behaviour only when the navigation graph has nothing to navigate
        // up to.
        return navController.navigateUp() || super.onSupportNavigateUp()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_otp)

        with(sharedViewModel) {
            // Each stream gets its own observer, told apart only by the second argument, 0 or 1.
            loggedInVerifyOtpFragmentLiveData.observe(
                this@OtpActivity,
                OtpResultObserver(this@OtpActivity, 0)
            )
            verifyOtpResponseData.observe(
                this@OtpActivity,
                OtpResultObserver(this@OtpActivity, 1)
            )
        }
        // Setting the result here means finishing without a later setResult reports 0, which
        // equals RESULT_CANCELED.
        setResult(RESULT_CODE)
    }

    private val pressBackCallback by lazy {
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Finishes at the start destination, where popping would leave an empty host.
                if (navController.previousBackStackEntry == null || !navController.popBackStack()) {
                    finish()
                }
            }
        }
    }

    /**
     * Registered in the constructor with the activity as owner, so the callback is active only
     * while the activity is at least started.
     */
    init {
        onBackPressedDispatcher.addCallback(this, pressBackCallback)
    }

    companion object {
        const val RESULT_CODE = 0
    }
}
