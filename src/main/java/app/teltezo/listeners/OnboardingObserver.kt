/*
 * Reacts to Resource emissions for the onboarding screen: kind 0 handles the home data load, and
 * any other kind handles the result of the notify-me submission. When home data loads, the code
 * first picks at most one navigation target from the deeplink arguments, the pass state, the
 * fragment's countrySelectionShown flag and the login state. It then fills the carousel,
 * indicator, texts and call-to-action button whether or not it navigated. Copy texts are read once
 * from the current value of the view model's gsheet LiveData, with string resources as fallbacks.
 * Loading states toggle the fragment's loading dialog and, for home data, the visibility of the
 * coordinator layout.
 */
package app.teltezo.listeners

import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.lannotix.core.CoreManager
import com.lannotix.core.mvvm.Resource
import com.lannotix.core.utils.SsoManager
import com.lannotix.core.utils.hide
import com.lannotix.core.utils.invisibile
import com.lannotix.core.utils.loadImage
import com.lannotix.core.utils.safeNavigate
import com.lannotix.core.utils.show
import com.lannotix.teltezo.R
import com.lannotix.teltezo.model.ActiveUnlimitedPasses
import com.lannotix.teltezo.model.NotifyMeResponse
import com.lannotix.teltezo.model.SuperPlusGsheetResponse
import com.lannotix.teltezo.model.TelteZoHomeData
import com.lannotix.teltezo.ui.TelteZoOnboardingFragment
import com.lannotix.teltezo.ui.TelteZoOnboardingFragmentDirections
import com.lannotix.teltezo.ui.adapters.TelteZoLandingAdapter

internal class OnboardingObserver(
    private val fragment: TelteZoOnboardingFragment, private val kind: Int
) : Observer<Any> {
    /**
     * Both kinds cast value to Resource<*>, so registering this observer on LiveData of another
     * type throws ClassCastException.
     */
    override fun onChanged(value: Any) {

        when (kind) {
            0 -> {
                val resource = value as Resource<*>
                when (resource.status) {

                    Resource.Status.SUCCESS -> {
                        // The payload may be null. Every later read goes through safe calls, so a
                        // null payload gives false pass flags and an empty carousel list.
                        val data: TelteZoHomeData? = resource.data as TelteZoHomeData?

                        val hasActivePass =
                            data?.userActivePassWithWidget?.activePass?.isNotEmpty() == true
                        // hasActivePass above needs a non-empty activePass list. A missing
                        // purchaseable list counts as size 0, so hasPurchaseable is false for it.
                        val hasPurchaseable =
                            (data?.userActivePassWithWidget?.purchaseablePasses?.size ?: 0) > 0
                        val navArgs = fragment.navArgs

                        // Branches are checked in order, and only the first match navigates. With
                        // no match, for example not from a deeplink, no pending country selection
                        // and logged out, the screen stays. The deeplink branches come first, so
                        // they win over the login check. For example, fromDeeplink with an active
                        // pass and 2 purchaseable passes goes to the plan list with passId and
                        // true, not to home.
                        when {

                            navArgs.fromDeeplink && hasActivePass && !hasPurchaseable -> {
                                fragment.findNavController().safeNavigate(
                                    TelteZoOnboardingFragmentDirections.actionTelteZoOnboardingFragmentToTelteZoHomeFragment()
                                )

                            }

                            navArgs.fromDeeplink && hasActivePass && hasPurchaseable -> {
                                fragment.findNavController().safeNavigate(
                                    TelteZoOnboardingFragmentDirections
                                        .actionToTelteZoPlanListingFragmentFromDeeplink(
                                            navArgs.passId,
                                            true
                                        )
                                )

                            }

                            navArgs.fromDeeplink && !hasActivePass -> {
                                fragment.findNavController().safeNavigate(
                                    TelteZoOnboardingFragmentDirections
                                        .actionToTelteZoPlanListingFragmentFromDeeplink(
                                            navArgs.passId
                                        )
                                )

                            }

                            // The flag is cleared before navigating, so a later SUCCESS emission
                            // does not take this branch again.
                            fragment.countrySelectionShown && !hasActivePass -> {
                                fragment.countrySelectionShown = false
                                fragment.findNavController().safeNavigate(
                                    TelteZoOnboardingFragmentDirections.actionToTelteZoPlanListingFragment()
                                )

                            }

                            SsoManager.isLoggedIn() && hasActivePass -> {
                                fragment.findNavController().safeNavigate(
                                    TelteZoOnboardingFragmentDirections.actionTelteZoOnboardingFragmentToTelteZoHomeFragment()
                                )

                            }
                        }

                        // A null payload or missing carousels gives an empty list. An empty list
                        // skips the screen tracking below and makes the pager invisible.
                        val onboardData = (resource.data as TelteZoHomeData?)
                        val onBoardingResponse = onboardData?.onBoardingResponse
                        val onBoardingData = onBoardingResponse?.data
                        val onBoardingList = onBoardingData?.carousels ?: ArrayList()
                        if (!onBoardingList.isEmpty()) {
                            // Screen tracking uses the title of the first carousel, or an empty
                            // string when that title is null.
                            fragment.analyticsWrapper.trackTelteZoOnBoardingScreen(
                                onBoardingList.firstOrNull()?.title
                                    ?: ""
                            )

                        }

                        // binding is nullable. When it is null, every view update in this block is
                        // skipped, but the navigation above and hideLoadingDialog below still run.
                        fragment.binding?.apply {

                            vpTelteZoTypes.run {
                                when {
                                    !onBoardingList.isNullOrEmpty() -> {
                                        // Without a context the adapter is set to null, but the
                                        // page listener and the indicator delegates are still
                                        // wired.
                                        adapter = fragment.context?.let {
                                            TelteZoLandingAdapter(
                                                onBoardingList,
                                                it,
                                                false,
                                            )
                                        }
                                        // The page change listener comes from the fragment, built
                                        // from the carousel list with the fragment passed as
                                        // lifecycle.
                                        addOnPageChangeListener(
                                            fragment.setUpViewPagerIndicator(
                                                carouselData = onBoardingList,
                                                lifecycle = fragment
                                            )
                                        )


                                        indicatorTelteZo.run {
                                            setHighlighterViewDelegate(
                                                IndicatorViewFactory(
                                                    fragment,
                                                    0
                                                )
                                            )
                                            setUnselectedViewDelegate(
                                                (IndicatorViewFactory(
                                                    fragment,
                                                    1
                                                ))
                                            )
                                        }
                                        // keeps the indicator in step with the pager scroll
                                        onIndicatorProgress = { selectingPosition, progress ->
                                            indicatorTelteZo.onPageScrolled(selectingPosition, progress)
                                        }

                                        indicatorTelteZo.updateIndicatorCounts(indicatorCount)
                                        vpTelteZoTypes.show()
                                    }

                                    else -> {
                                        vpTelteZoTypes.invisibile()
                                    }
                                }

                            }
                        }
                        // The value is read once and not observed. If gsheet data has not arrived
                        // yet, every text taken from it is null, and fallbacks apply only where
                        // they are given.
                        val gSheetResponse: Resource<SuperPlusGsheetResponse>? =
                            fragment.viewModel.getSuperPlusGsheetLiveData().value
                        val superPlusGsheetData = gSheetResponse?.data
                        fragment.binding?.apply {
                            fragment.binding?.tvTermsAndConditions?.text = superPlusGsheetData?.tnc
                            fragment.binding?.tvFaq?.text = superPlusGsheetData?.faq
                            // A missing logo URL is passed as an empty string, together with
                            // ic_logo_super_plus.
                            ivAirasia.loadImage(
                                onBoardingResponse?.data?.unlimitedLogoUrl ?: "",
                                R.drawable.ic_logo_super_plus,
                                false
                            )


                            // An empty stored first name counts as missing and hides the greeting.
                            // Otherwise the name is the single argument formatted into the gsheet
                            // sayHi pattern, or into the ud_hi string when that pattern is null.
                            val userFirstName =
                                fragment.iPreferenceHelper.userFirstName.takeIf { it.isNotEmpty() }
                            if (userFirstName == null) {
                                tvUserName.visibility = View.GONE
                            } else {
                                tvUserName.text = String.format(
                                    superPlusGsheetData?.sayHi ?: fragment.getString(R.string.ud_hi),
                                    userFirstName
                                )
                            }
                            titleTelteZo.text = onBoardingData?.title
                            descriptionTelteZo.text = onBoardingData?.description

                            // takeIf keeps passes only when the list is empty, so this branch runs
                            // only for a non-null empty list. A null list or a list with passes
                            // goes to the else branch.
                            val activePass = onBoardingData?.passes?.takeIf { it.isEmpty() }
                            if (activePass?.isEmpty() == true) {
                                tvTitlePlanTelteZo.text = superPlusGsheetData?.getNotifiedTitle
                                tvDescriptionPlanTelteZo.text =
                                    superPlusGsheetData?.getNotifiedDec
                                btnGetStarted.run {
                                    // In this case the button becomes a white, red-bordered
                                    // outline with red text and the gsheet notifyMe label.
                                    setOnClickListener(
                                        TelteZoOnboardingClickListener(
                                            fragment, 1
                                        )
                                    )
                                    text = superPlusGsheetData?.notifyMe
                                    setBackgroundResource(R.drawable.ud_btn_round_white_red_boarder)
                                    setTextColor(
                                        ResourcesCompat.getColor(
                                            fragment.resources, R.color.ud_red, null
                                        )
                                    )
                                }

                                tvTitlePlanTelteZo.hide()
                                tvDescriptionPlanTelteZo.hide()

                            } else {

                                // Here passes may be null; then get(0) is skipped and
                                // activeUnlimitedPasses is null, which formats an empty currency
                                // and a null amount. The pattern is planStartingAt or
                                // ud_from_currency_amount_year, filled with the currency and then
                                // priceCents divided by 100; for example, 5000 cents formats as
                                // 50.
                                val activeUnlimitedPasses: ActiveUnlimitedPasses? =
                                    onBoardingData?.passes?.get(0)

                                tvTitlePlanTelteZo.text =
                                    String.format(
                                        superPlusGsheetData?.planStartingAt
                                            ?: fragment.getString(R.string.ud_from_currency_amount_year),
                                        activeUnlimitedPasses?.priceCurrency ?: "",
                                        activeUnlimitedPasses?.priceCents?.div(100)
                                    )

                                btnGetStarted.run {
                                    // The button gets primary_color_background, white text and the
                                    // gsheet subscribeNow label.
                                    setOnClickListener(
                                        TelteZoOnboardingClickListener(
                                            fragment, 2
                                        )
                                    )
                                    text = superPlusGsheetData?.subscribeNow
                                    setBackgroundResource(R.drawable.primary_color_background)
                                    setTextColor(
                                        ResourcesCompat.getColor(
                                            fragment.resources, R.color.white, null
                                        )
                                    )
                                }
                                // The feature flag is checked only when the fragment has a
                                // context. With the flag on, the plan title and description are
                                // hidden; with it off, they are shown. Without a context, their
                                // visibility stays as it was.
                                if (fragment.context != null) {
                                    if (CoreManager.isFlagEnabled("android_unlimited_deals_expand_onboarding_buttons")) {
                                        tvDescriptionPlanTelteZo.hide()
                                        tvTitlePlanTelteZo.hide()
                                    } else {
                                        tvDescriptionPlanTelteZo.show()
                                        tvTitlePlanTelteZo.show()
                                    }
                                }
                            }

                        }
                        // The content is shown and the dialog dismissed only after all view
                        // updates, which undoes what the LOADING branch below did.
                        fragment.binding?.coordinatorLayout?.show()
                        fragment.hideLoadingDialog()

                    }

                    Resource.Status.LOADING -> {
                        fragment.binding?.coordinatorLayout?.hide()
                        fragment.showLoadingDialog(true)
                    }

                    else -> {
                        // Any other status shows the content again, shows a snackbar with the
                        // message (empty when null) and dismisses the dialog.
                        fragment.binding?.coordinatorLayout?.show()
                        fragment.showSnackBar(resource.message.orEmpty())
                        fragment.hideLoadingDialog()
                    }
                }
            }

            else -> {
                // The notify-me result has the same Resource shape, but in this kind no status
                // changes the visibility of the coordinator layout.
                val resource = value as Resource<*>
                when (resource.status) {

                    Resource.Status.SUCCESS -> {
                        // The success text is read from the current gsheet value, and
                        // ud_notify_email_submitted is used when it is missing.
                        val gSheetResponse: Resource<SuperPlusGsheetResponse>? =
                            fragment.viewModel.getSuperPlusGsheetLiveData().value
                        val superPlusGsheetData = gSheetResponse?.data
                        val successMessage = superPlusGsheetData?.emailNotifySucessMessage
                            ?: fragment.getString(R.string.ud_notify_email_submitted)
                        fragment.showToast(successMessage)
                        fragment.hideLoadingDialog()
                        // The submitted email is sent to analytics after the toast. An empty
                        // string is sent when the payload or its email is null.
                        fragment.analyticsWrapper.trackTelteZoNotifyMeSubmitted(
                            (resource.data as NotifyMeResponse?)?.email ?: ""
                        )
                    }

                    Resource.Status.ERROR -> {
                        fragment.showSnackBar(resource.message.orEmpty())
                        // Analytics receives the raw message, which may be null, while the
                        // snackbar gets an empty string in its place.
                        fragment.analyticsWrapper.trackUnlimitedNotifyEmailFailure(resource.message)
                        fragment.hideLoadingDialog()
                    }

                    Resource.Status.NETWORK_NOT_CONNECTED -> {
                        // The connectivity case shows a fixed string instead of resource.message.
                        fragment.showSnackBar(fragment.getString(R.string.make_sure_you_connected_internet))
                        fragment.hideLoadingDialog()
                    }

                    // The loader shown here is dismissed by the SUCCESS, ERROR or NETWORK_NOT_CONNECTED
                    // branches.
                    Resource.Status.LOADING -> {
                        fragment.showLoadingDialog(true)
                    }

                    else -> {}
                }
            }
        }
    }


}
