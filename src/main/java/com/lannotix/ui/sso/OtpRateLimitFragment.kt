/*
 * Shows the user how long to wait before asking for another one-time code, using the secondsLeft
 * navigation argument. The wait is phrased in the largest whole unit that fits at least once, and
 * both exits leave this screen.
 */
package com.lannotix.ui.sso

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.lannotix.analytics.AnalyticsWrapper
import com.lannotix.core.ui.BaseFragment
import com.lannotix.sso.R
import com.lannotix.sso.databinding.FragmentOtpLimitBinding
import org.koin.android.ext.android.getKoinScope
import kotlin.math.roundToInt

class OtpRateLimitFragment : BaseFragment<FragmentOtpLimitBinding>() {

    /**
     * Resolved from the Koin scope on first access only.
     */
    val analytics by lazy { getKoinScope().get<AnalyticsWrapper>() }
    val args by navArgs<OtpRateLimitFragmentArgs>()


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val seconds = args.secondsLeft
        // The unit is chosen with integer division, but the count is rounded from a float. For
        // example, 5400 s gives hours and 1.5 rounds to 2; 90 s gives minutes and rounds to 2; 45
        // s stays as 45 seconds.
        val title = when {
            seconds / 3600 > 0 -> {
                resources.getQuantityString(
                    R.plurals.otp_try_again_hour,
                    (seconds.toFloat() / 3600).roundToInt(), (seconds.toFloat() / 3600).roundToInt()
                )
            }
            seconds / 60 > 0 -> resources.getQuantityString(
                R.plurals.otp_try_again_minute,
                (seconds.toFloat() / 60).roundToInt(), (seconds.toFloat() / 60).roundToInt()
            )
            else -> resources.getQuantityString(
                R.plurals.otp_try_again_second, seconds,
                seconds
            )
        }

        // binding may be null, in which case no text or listeners are set.
        binding?.apply {
            tvTryAgain.text = title
            toolbar.setNavigationOnClickListener { findNavController().navigateUp() }
            // The retry button pops this destination off the back stack, while the toolbar uses
            // navigateUp.
            tryAgainButton.setOnClickListener { findNavController().popBackStack() }
        }
    }

    override val toolbarView: Toolbar?
        get() = binding?.toolbar

    override val layoutId: Int
        get() = R.layout.fragment_otp_limit
}
