/*
 * Collects the login view model's pre-login state and acts only on emissions whose response state
 * is SUCCESS, choosing a route from the pre-login state. An account restriction builds a styled
 * countdown of the remaining lockout time and navigates to the account link screen. A
 * remaining-tries update passes the count to the fragment's own view model. Any other state
 * navigates to the same account link screen using the resource IDs in existingAccountInfo.
 * Non-success emissions cause no UI change, and the call suspends for as long as the flow is
 * collected.
 */
package com.brirazo.libs.ui.fragment

import androidx.navigation.fragment.findNavController
import com.brirazo.libs.R
import com.brirazo.libs.models.State
import com.brirazo.libs.utils.BpUtil
import com.brirazo.libs.utils.StyleRange
import com.tallevel.litecore.models.PreLoginState
import kotlinx.coroutines.flow.collectLatest

/** * Observes and handles pre-login state changes.
 */
suspend fun observePreLoginState(fragment: PassCodeFragment) {
   // collectLatest cancels a block still running when a newer value arrives, so only the most
   // recent emission is acted on.
   fragment.loginViewModel.preLoginState.collectLatest { userData ->
       if (userData.responseData?.state == State.SUCCESS) {
            when (userData.preLoginState) {
                PreLoginState.ACCOUNT_RESTRICTED -> {
                   // timeLeft may be null; the ranges then stay null and the destination gets no
                   // helper styling.
                   val timeLeft = BpUtil.calculateTimeLeft(userData.passcodeTimeoutTill.toString())
                   // Initialize the notice style ranges array
                    var noticeStyleRanges: Array<StyleRange>? = null
                    if (timeLeft != null) {
                        // Day and hour parts, each a value plus a label, are added only when
                        // positive, while minutes and seconds are always shown, even at zero. For
                        // example, day 0, hours 2, minutes 5 and seconds 9 yield six ranges in
                        // order: "2", hour label, "5", min label, "9", sec label.
                        val day = if (timeLeft.day > 0) timeLeft else null
                        val dayStyle = day?.let {
                            StyleRange(
                                colorId = R.color.green60,
                                textValue = it.day.toString()
                            )
                        }
                        val dayName = if (day != null) {
                            StyleRange(
                                textResId = R.string.brirazo_day,
                                colorId = R.color.blue90
                            )
                        } else null

                        val hours = if (timeLeft.hours > 0) timeLeft else null
                        val hoursStyle = hours?.let {
                            StyleRange(
                                colorId = R.color.green60,
                                textValue = it.hours.toString()
                            )
                        }
                        val hourName = if (timeLeft.hours > 0) {
                            StyleRange(
                                textResId = R.string.brirazo_hour,
                                colorId = R.color.blue90
                            )
                        } else null

                        val minutesStyle = StyleRange(
                            colorId = R.color.green60,
                            textValue = timeLeft.minutes.toString()
                        )
                        val minName = StyleRange(
                            textResId = R.string.brirazo_min,
                            colorId = R.color.neutral90
                        )

                        val secondStyle = StyleRange(
                            colorId = R.color.green60,
                            textValue = timeLeft.seconds.toString()
                        )
                        val secName = StyleRange(
                            textResId = R.string.brirazo_sec,
                            colorId =R.color.neutral90
                        )

                        // Filter out null values
                        noticeStyleRanges = arrayOf(
                            dayStyle,
                            dayName,
                            hoursStyle,
                            hourName,
                            minutesStyle,
                            minName,
                            secondStyle,
                            secName
                        ).filterNotNull().toTypedArray()
                    }

                    // Title, subtitle, description and button text are fixed strings for the
                    // lockout case, so only the helper ranges differ between emissions.
                    val data = PassCodeFragmentDirections.actionPassCodeFragmentToAccountLinkFragment(
                        title = fragment.getString(R.string.brirazo_max_attempt_title),
                        subTitle = fragment.getString(R.string.brirazo_account_restricted),
                        description = fragment.getString(R.string.brirazo_recovery_code_max_attempts_sub_title),
                        btnOneText = fragment.getString(R.string.brirazo_resend_limit_dialog_btn_okay),
                        textHelperStyleRanges = noticeStyleRanges,
                    )
                    fragment.findNavController().navigate(data)
                }
                PreLoginState.SWIPE_REMAINING -> {
                    val counter = userData.passcodeTriesRemaining
                    // A null count leaves the tries value in the fragment's view model as it was.
                    if (counter != null) {
                        val intCount = counter.toInt()
                        fragment.viewModel.setRemainingTries(intCount)
                    }
                }
                else -> {
                    // Other pre-login states navigate only when existingAccountInfo is present and
                    // are otherwise ignored. Absent subtitle and description resource IDs become
                    // null strings rather than failing.
                    val info = userData.existingAccountInfo
                    if (info != null){
                        val data = PassCodeFragmentDirections.actionPassCodeFragmentToAccountLinkFragment(
                            title = fragment.getString(info.titleResId),
                            subTitle = info.subTitleResId?.let { fragment.getString(it) },
                            description = info.descriptionResId?.let { fragment.getString(it) },
                            btnOneText = fragment.getString(info.btnOneTextResId),
                            textHelperStyleRanges = info.textHelperStyleRanges,
                        )
                        fragment.findNavController().navigate(data)
                    }
                }
            }
        }
    }
}
