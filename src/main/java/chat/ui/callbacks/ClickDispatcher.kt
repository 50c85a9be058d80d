/*
 * Serves as one View.OnClickListener for many screens. The Int kind picks a branch, and that
 * branch casts target to a fragment, adapter, view holder, binding or function and runs its click
 * action. Most branches delegate to the target's view model, navigation controller or listener,
 * and a few track an event first. The kind codes are private to the companion, so creators supply
 * the raw Int that pairs with their target type. The listener holds only target and kind and keeps
 * no click state of its own.
 */
package chat.ui.callbacks

import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.lannotix.bigrewards.zenlaLinHistory.adapter.FooterAdapter
import com.lannotix.bigrewards.zenlaLinHistory.adapter.RecentTransactionAdapter
import com.lannotix.chat.games.ui.ObreLiaAdapter
import com.lannotix.chat.ui.fragment.ObreLiaFragment
import com.lannotix.chat.ui.fragment.ShowFullImageDialogFragment
import com.lannotix.core.utils.isSet
import com.lannotix.core.utils.onBackPressed
import com.lannotix.faces.databinding.FragmentStepSolleBexConfirmBinding
import com.lannotix.faces.ui.main.FacesMainActivity
import com.lannotix.faces.ui.steps.PassportStepFragment
import com.lannotix.faces.ui.steps.SolleBexPreviewBottomSheet
import com.lannotix.faces.ui.steps.adapters.EnrolGuestAdapter
import com.lannotix.faces.ui.steps.adapters.ManageGuestAdapter
import com.lannotix.faces.ui.stepsGuest.SelfieStepGuestFragment
import com.lannotix.faces.ui.stepsGuest.SolleBexConfirmStepGuestFragment
import com.lannotix.faces.ui.stepsGuest.SolleBexGuestPreviewBottomSheet
import com.lannotix.faces.ui.stepsGuest.VerificationStepGuestFragment
import com.lannotix.faces.ui.stepsGuest.VerificationStepGuestFragmentDirections
import com.lannotix.faces.ui.stepsGuest.VerifiedGuestFragment
import com.lannotix.faces.ui.stepsGuest.VerifiedGuestFragmentDirections
import com.lannotix.faces.utils.Utils
import com.lannotix.favourites.FavouritesFragment
import com.lannotix.featurediscovery.FeatureDiscoveryFragment
import com.lannotix.featurediscovery.FeatureDiscoveryV3Fragment
import com.lannotix.genericcountrylisting.CountryListingHelper
import com.lannotix.mobile.MainActivity
import com.lannotix.phoenix.adapters.ShortcutViewAdapter
import com.lannotix.phoenix.adapters.SubscriptionViewAdapter
import com.lannotix.phoenix.components.TextFieldView
import com.lannotix.sso.databinding.FragmentRequestOtpBinding
import com.lannotix.sso.otp.data.verifyOtp.model.getEmailName
import com.lannotix.sso.otp.data.verifyOtp.model.getEmailURL
import com.lannotix.sso.otp.data.verifyOtp.model.isEmailOPenedInIAB
import com.lannotix.ui.sso.EmailActivationFragment
import com.lannotix.ui.sso.EmailActivationFragmentDirections
import com.lannotix.ui.sso.VerifyOtpFragment
import com.lannotix.ui.webview.WebViewActivity
import com.lannotix.universalsearch.ui.SearchResultFragment
import com.lannotix.universalsearch.ui.SearchSeeAllFragment
import com.lannotix.util.StringUtils

/**
 * Shared click listener; [kind] selects which screen action runs on [target].
 */
class ClickDispatcher(target: Any, kind: Int) : View.OnClickListener {
    /**
     * Kept untyped; each branch gives it a concrete type by cast.
     */
    val target: Any = target
    val kind: Int = kind

    constructor(adapter: RecyclerView.Adapter<*>, target: Any, kind: Int) : this(target, kind)

    /**
     * A kind with no matching branch makes the click do nothing, since the when has no else.
     */
    override fun onClick(view: View?) {
        // Every branch casts target without checking, so target's type must match kind; a wrong
        // pairing throws ClassCastException.
        when (kind) {
            RED_GAMES_BACK_CLICK -> {
                // ObreLiaObserver reads this shared index to pick a category from the next list.
                // Resetting it to 0 keeps that index in range for any later non-empty list, even a
                // shorter one.
                ObreLiaAdapter.selectedIndex = 0
                (target as ObreLiaFragment).findNavController().navigateUp()
            }

            SHOW_FULL_IMAGE_DISMISS_CLICK -> {
                (target as ShowFullImageDialogFragment).dismiss()
            }

            FACES_APP_FEEDBACK_CLICK -> {
                (target as FacesMainActivity).handleAppFeedback(null)
            }

            FACES_SKIP_CLICK -> {
                // The skip is tracked before the activity is given result code 39 and finished.
                // Both activity calls are skipped if the fragment has no activity.
                Utils.trackFacesTapEvent("EnrolmentMultiStepScanDocument", "Skip Faces")
                val fragment = target as PassportStepFragment
                fragment.activity?.setResult(39)
                fragment.activity?.finish()
            }

            TRAVEL_DOC_SKIP_CLICK -> {
                val fragment = target as SolleBexPreviewBottomSheet
                // The sheet is dismissed first. Its view model is still reached through the
                // fragment afterwards to switch the flow to passport.
                fragment.dismiss()
                fragment.facesViewModel.updateToPassport()
            }

            // Here target is a callback that receives the clicked view, which may be null.
            GENERIC_PASSPORT_ID_INFO_CLICK -> {
                (target as Function1<View?, Unit>).invoke(view)
            }

            EMAIL_ACTIVATION_NEXT_CLICK -> {
                val fragment = target as EmailActivationFragment
                // Cancelled first so the countdown stops whichever route below leaves the screen.
                fragment.countDownTimer?.cancel()
                val updatedEmail = fragment.currentEmail
                // The sign-out or direct-login route runs only when an email is known and is not
                // one opened in the in-app browser. Otherwise the email page may open in a web
                // view before going to login.
                if (updatedEmail != null && !updatedEmail.isEmailOPenedInIAB()) {
                    // The account is cleared before MainActivity's sign-out is called, and this
                    // route does not navigate. The activity must be a MainActivity for the cast to
                    // succeed.
                    if (fragment.args.newUserEmail.isSet()) {
                        fragment.accountViewModel.clearAccount()
                        (fragment.activity as MainActivity).SignOut(null)
                    } else {
                        // isInvalidNewUserEmail is true only when newUserEmail exists but is not
                        // set; a null newUserEmail gives false.
                        fragment.findNavController().navigate(
                            EmailActivationFragmentDirections.actionEmailActivationFragmentToLoginFragment(
                                isInvalidNewUserEmail = fragment.args.newUserEmail != null && !fragment.args.newUserEmail.isSet()
                            )
                        )
                    }
                } else {
                    // The web view opens only when both an activity and an email URL exist, titled
                    // with the email name in title case. Navigation to login follows either way.
                    fragment.activity?.let {
                        fragment.currentEmail?.getEmailURL()?.let { url ->
                            WebViewActivity.open(
                                it, url,
                                StringUtils.toTitleCase(fragment.currentEmail?.getEmailName())
                            )
                        }
                    }
                    fragment.findNavController().navigate(
                        EmailActivationFragmentDirections.actionEmailActivationFragmentToLoginFragment(
                            isInvalidNewUserEmail = fragment.args.newUserEmail != null && !fragment.args.newUserEmail.isSet()
                        )
                    )
                }
            }

            OTP_CANCEL_CLICK -> {
                // Only hides the error card; no other OTP state changes here.
                with((target as FragmentRequestOtpBinding).otpErrorCard) {
                    this.visibility = View.GONE
                }
            }

            OTP_BACK_CLICK -> {
                val fragment = target as VerifyOtpFragment
                fragment.getAnalyticsWrapper().trackOtpScreenTap()
                // Login data is reset only in the email 2FA flow, after the tap is tracked and
                // before going back.
                if (fragment.args.email2FA) {
                    fragment.ssoViewModel.resetLoginDataIfOtpnotVerified()
                }
                fragment.activity?.onBackPressed()
            }

            // Forwards to the adapter's item listener; this branch and the next differ only in the
            // listener method called.
            ADD_CHECK_IN_GUEST_CLICK -> {
                (target as EnrolGuestAdapter).onItemClickedListener.continueToCheckIn()
            }

            ADD_MANAGE_GUEST_CLICK -> {
                (target as ManageGuestAdapter).onItemClickedListener.onAddNewGuest()
            }

            // Invokes the adapter's retry function.
            FOOTER_RETRY_CLICK -> {
                (target as FooterAdapter).retry.invoke()
            }

            RECENT_TRANSACTION_VIEW_MORE -> {
                // Here target is the row's view holder, not an adapter.
                val binding = (target as RecentTransactionAdapter.RecentTransactionViewHolder).itemBinding
                binding.tvDescription.apply {
                    // Unlimited lines with no ellipsis show the whole description in place.
                    maxLines = Int.MAX_VALUE
                    ellipsize = null
                }
            }

            SHOW_DROP_DOWN -> {
                (target as TextFieldView).showDropDown()
            }

            SHORTCUT_VIEW_ADAPTER -> {
                (target as ShortcutViewAdapter).listener
            }

            SUBSCRIPTION_VIEW_ADAPTER -> {
                (target as SubscriptionViewAdapter).listener
            }

            SELFIE_STEP_FRAGMENT -> {
                (target as SelfieStepGuestFragment).viewModel.uploadSelfiePhoto()
            }

            TRAVEL_DOC_CONFIRM_STEP_FRAGMENT -> {
                val fragment = target as SolleBexConfirmStepGuestFragment
                val binding = fragment.binding
                // A click does nothing unless the binding is the confirm binding and its
                // solleBexForm exists.
                if (binding is FragmentStepSolleBexConfirmBinding && binding.solleBexForm != null) {
                    // Opens the country-name list through the fragment's activityLauncher, so any
                    // result comes back to that launcher. The two null arguments are passed as
                    // given.
                    CountryListingHelper.launcher(
                        fragment,
                        CountryListingHelper.TYPE.COUNTRY_NAMES,
                        null,
                        null,
                        fragment.activityLauncher
                    )
                }
            }

            TRAVEL_DOC_GUEST_PREVIEW_BOTTOM_SHEET -> {
                val fragment = target as SolleBexGuestPreviewBottomSheet
                // Same order as the non-guest skip: dismiss first, then switch the faces view
                // model to the guest passport flow.
                fragment.dismiss()
                fragment.facesViewModel.updateToGuestPassport()
            }

            VERIFICATION_NEXT_GUEST_CLICK -> {
                (target as VerificationStepGuestFragment)
                    .findNavController()
                    .navigate(VerificationStepGuestFragmentDirections.actionVerificationStepGuestFragmentToSolleBexPreviewGuestBottomSheet())
            }

            // Passes 3 as the bottom sheet's navigation argument.
            VERIFIED_GUEST_PASSPORT_ID_INFO_CLICK -> {
                (target as VerifiedGuestFragment).findNavController().navigate(
                    VerifiedGuestFragmentDirections.actionVerifiedGuestFragmentToPassportPreviewGuestBottomSheet(
                        3
                    )
                )
            }

            SEARCH_RESULT_BACK_CLICK -> {
                (target as SearchResultFragment).onBackPressed()
            }

            SEARCH_SEE_ALL_BACK_CLICK -> {
                (target as SearchSeeAllFragment).onBackPressed()
            }

            FAVOURITE_FRAGMENT_RETRY_CLICK -> {
                val fragment = target as FavouritesFragment
                // Retries by repeating the favourites request with the fragment's context and its
                // navigation arguments lob, lat, long and countryCode.
                fragment.viewModel.getFavouritesList(
                    fragment.context,
                    fragment.args.lob,
                    fragment.args.lat,
                    fragment.args.long,
                    fragment.args.countryCode
                )
            }

            FEATURE_DISCOVERY_BACK_OR_CANCEL_CLICK -> {
                (target as FeatureDiscoveryFragment).onBackPressed()
            }

            FEATURE_DISCOVERY_BACK_OR_CANCEL_CLICK_V3 -> {
                (target as FeatureDiscoveryV3Fragment).onBackPressed()
            }

        }
    }

    /**
     * These codes are private, so a listener is built with the raw Int. Its target must be of the
     * type that kind's branch casts to.
     */
    companion object {
        private const val RED_GAMES_BACK_CLICK = 0
        private const val SHOW_FULL_IMAGE_DISMISS_CLICK = 1
        private const val FACES_APP_FEEDBACK_CLICK = 2
        private const val FACES_SKIP_CLICK = 3
        private const val TRAVEL_DOC_SKIP_CLICK = 4
        private const val VERIFICATION_NEXT_CLICK = 5
        private const val GENERIC_PASSPORT_ID_INFO_CLICK = 6
        private const val EMAIL_ACTIVATION_NEXT_CLICK = 7
        private const val OTP_CANCEL_CLICK = 8
        private const val OTP_BACK_CLICK = 9
        private const val ADD_CHECK_IN_GUEST_CLICK = 10
        private const val ADD_MANAGE_GUEST_CLICK = 11
        private const val FOOTER_RETRY_CLICK = 12
        private const val RECENT_TRANSACTION_VIEW_MORE = 13
        private const val SHOW_DROP_DOWN = 14
        private const val SHORTCUT_VIEW_ADAPTER = 15
        private const val SUBSCRIPTION_VIEW_ADAPTER = 16
        private const val SELFIE_STEP_FRAGMENT = 17
        private const val TRAVEL_DOC_CONFIRM_STEP_FRAGMENT = 18
        private const val TRAVEL_DOC_GUEST_PREVIEW_BOTTOM_SHEET = 19
        private const val VERIFICATION_NEXT_GUEST_CLICK = 20
        private const val VERIFIED_GUEST_PASSPORT_ID_INFO_CLICK = 21
        private const val SEARCH_RESULT_BACK_CLICK = 22
        private const val SEARCH_SEE_ALL_BACK_CLICK = 23
        private const val FAVOURITE_FRAGMENT_RETRY_CLICK = 24
        private const val STYLED_PLAY_CLICK = 25
        private const val FEATURE_DISCOVERY_BACK_OR_CANCEL_CLICK = 26
        private const val FEATURE_DISCOVERY_BACK_OR_CANCEL_CLICK_V3 = 27
        private const val CUSTOM_SEARCH_VIEW_SETUP = 28
    }
}
