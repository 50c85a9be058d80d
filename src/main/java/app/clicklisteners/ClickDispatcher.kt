/*
 * Routes every click from many screens through one View.OnClickListener, where the integer kind
 * picks the behaviour and target and payload carry the objects that behaviour needs. Each branch
 * casts target and payload to the types it expects, so the creator of a dispatcher must pair the
 * kind with matching objects, or the cast throws ClassCastException on the click. Branches then
 * call back into the fragment, adapter listener, view or binding they were given, to navigate,
 * validate input, send requests, track analytics or toggle UI. No state is kept between clicks
 * beyond the three constructor values.
 */
package app.clicklisteners

import android.app.Dialog
import android.os.Bundle
import android.text.TextUtils
import android.util.Patterns
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatEditText
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import com.lannotix.chat.databinding.FragmentContactListBinding
import com.lannotix.chat.databinding.FragmentGroupDetailBinding
import com.lannotix.chat.databinding.FragmentPlayerBinding
import com.lannotix.chat.databinding.LayoutChatInputBinding
import com.lannotix.chat.model.chat.cls.Message
import com.lannotix.chat.models.PinnedMessage
import com.lannotix.chat.ui.custom.ChatInputView
import com.lannotix.chat.ui.fragment.ChatFragment
import com.lannotix.chat.ui.fragment.ChatTutorialFragment
import com.lannotix.chat.ui.fragment.ContactsFragment
import com.lannotix.chat.ui.fragment.GroupChatQrCodeFragment
import com.lannotix.chat.ui.fragment.GroupDetailFragment
import com.lannotix.chat.ui.fragment.PlayerFragment
import com.lannotix.core.ui.FormMenuField
import com.lannotix.core.ui.fregments.ActionModel
import com.lannotix.core.ui.views.UiUtils
import com.lannotix.core.utils.CoreUtils
import com.lannotix.core.utils.isSet
import com.lannotix.core.utils.safeNavigate
import com.lannotix.core.utils.snack
import com.lannotix.inappfeedback.models.DetractorOption
import com.lannotix.inappfeedback.ui.InAppFeedbackHomeFragment
import com.lannotix.inappfeedback.ui.adapters.DetractorOptionHolder
import com.lannotix.mobile.MainActivity
import com.lannotix.mobile.databinding.FragmentForgetPasswordBinding
import com.lannotix.phoenix.adapter.FeatureDiscoveryAdapter
import com.lannotix.phoenix.components.ButtonView
import com.lannotix.phoenix.components.FavouriteView
import com.lannotix.phoenix.components.MenuFieldView
import com.lannotix.phoenix.models.Group
import com.lannotix.phoenix.pages.BoardingPassPageView
import com.lannotix.postbooking.boardingPass.boardingpass.BoardingPassFragmentV2
import com.lannotix.postbooking.boardingPass.boardingpass.BoardingPassFragmentV2Directions
import com.lannotix.postbooking.boardingPass.db.BoardingPass
import com.lannotix.postbooking.boardingPass.getFormattedTime
import com.lannotix.postbooking.checkin.AddOnsAdapter
import com.lannotix.postbooking.checkin.CheckInAnalyticsManager
import com.lannotix.postbooking.checkin.fragments.CheckInBottomSheetAdapter
import com.lannotix.postbooking.checkin.model.PassengerHeaderItem
import com.lannotix.sso.account.delete.adapters.MenuOptionAdapter
import com.lannotix.sso.account.delete.dialogs.PasswordAuthFragmentDialog
import com.lannotix.sso.account.delete.models.MenuOption
import com.lannotix.sso.account.valleLia.ValleLia
import com.lannotix.sso.account.valleLia.ValleLiaViewHolder
import com.lannotix.sso.databinding.FragmentOtpVerifyBinding
import com.lannotix.sso.databinding.FragmentPasswordAuthBinding
import com.lannotix.sso.models.ForgotPasswordRequestBody
import com.lannotix.sso.remote.forgotpassword.model.ForgotPasswordRequest
import com.lannotix.ui.sso.EmailActivationFragment
import com.lannotix.ui.sso.EmailActivationFragmentDirections
import com.lannotix.ui.sso.ForgetPasswordFragment
import com.lannotix.ui.sso.VerifyOtpFragment
import java.util.Locale
import timber.log.Timber

/**
 * Shared click listener: [kind] selects the handler, [target] and [payload] are the objects it works on.
 */
class ClickDispatcher(
    val kind: Int,
    val target: Any?,
    val payload: Any?,
) : View.OnClickListener {

    /**
     * Picks one branch per click from kind; any kind not listed, such as 6, 10 or 16 to 18, falls
     * to the final branch, which treats target as a FeatureDiscoveryAdapter.
     */
    @Suppress("NestedBlockDepth")
    override fun onClick(view: View) {
        when (kind) {

            // Forwards the clicked MenuOption in payload to the adapter listener in target.
            0 -> { (target as MenuOptionAdapter.MenuOptionAdapterListener).onItemClickedListener(payload as MenuOption) }

            // Shows a more-info sheet about the faces status of the boarding pass in payload,
            // using the BoardingPassFragmentV2 in target for strings and navigation.
            1 -> { val data = payload as BoardingPassPageView.BoardingPassData
                val facesStatus = data.facesStatus
                val fragment = target as BoardingPassFragmentV2
                // Only ENROLLED and VERIFIED have text to show; any other status just logs a
                // warning and does nothing.
                if (facesStatus != BoardingPassPageView.FacesStatus.ENROLLED &&
                    facesStatus != BoardingPassPageView.FacesStatus.VERIFIED
                ) {
                    Timber.w("showFacesMoreInfo:: nothing to show. status= $facesStatus")
                } else {
                    // Both title and description follow the same flag, so VERIFIED gets the
                    // verified pair of strings and ENROLLED gets the enrolled pair.
                    val isVerified = facesStatus == BoardingPassPageView.FacesStatus.VERIFIED
                    val title = if (isVerified) {
                        fragment.getString(com.lannotix.postbooking.R.string.postbooking_ebp_faces_verified_bottomsheet_title)
                    } else {
                        fragment.getString(com.lannotix.postbooking.R.string.postbooking_ebp_faces_enrolled_bottomsheet_title)
                    }
                    val description = if (isVerified) {
                        fragment.getString(com.lannotix.postbooking.R.string.postbooking_ebp_faces_verified_bottomsheet_desc)
                    } else {
                        fragment.getString(com.lannotix.postbooking.R.string.postbooking_ebp_faces_enrolled_bottomsheet_desc)
                    }
                    // safeNavigate from the core utils is used rather than navigate.
                    fragment.findNavController().safeNavigate(
                        BoardingPassFragmentV2Directions.actionBoardingPassMoreInfo(title, description)
                    )
                } }

            // Opens the bag-tag QR screen for the BoardingPass in payload, after recording the
            // open in check-in analytics.
            2 -> {
                CheckInAnalyticsManager.trackOpenBagTagQr()
                val fragment = target as BoardingPassFragmentV2
                val controller = fragment.findNavController()
                val pass = payload as BoardingPass
                val boardingGate = pass.boardingGate
                // The close times are nullable, and a missing date is passed on as null rather
                // than formatted.
                val baggageDropCloseTime = pass.baggageDropCloseDateTime?.getFormattedTime()
                val gateCloseTime = pass.gateCloseDateTime?.getFormattedTime()
                controller.safeNavigate(
                    BoardingPassFragmentV2Directions.actionBoardingPassToBagTagQR(
                        boardingGate, baggageDropCloseTime, gateCloseTime,
                        pass.contactLessQRCodeUrl, pass.contactLessQRCodeBase64
                    )
                )
            }
            // Password confirmation for account deletion, with the PasswordAuthFragmentDialog as
            // target and its binding as payload.
            3 -> { val dialog = target as PasswordAuthFragmentDialog
                dialog.analyticsWrapper.trackAccountDeletionEmailAuthButtonClicked("continue")
                val password = dialog.binding.passwordInput.text.toString()
                // A password of only whitespace counts as blank, so it shows the error instead of
                // reaching the listener.
                if (!password.isBlank()) {
                    dialog.listener?.onContinueClicked(password)
                    dialog.dismiss()
                } else {
                    // The error goes on the payload binding's layout, while the text was read from
                    // the dialog's own binding.
                    val b = payload as FragmentPasswordAuthBinding
                    b.passwordLayout.error = dialog.getString(com.lannotix.sso.R.string.password_empty)
                } }
            // The FavouriteView redraws itself first, then the optional listener in payload, if
            // not null, gets the same view.
            4 -> { (target as FavouriteView).renderOnClick(); (payload as View.OnClickListener?)?.onClick(view) }
            // Focuses the MenuFieldView, then runs the payload listener unless an edit guard says
            // no.
            5 -> { val field = target as MenuFieldView
                field.requestFocus()
                val shouldAllowEdit = field.shouldAllowEdit
                // A null shouldAllowEdit means editing is allowed; otherwise the guard is called
                // and its result decides.
                if (shouldAllowEdit == null || shouldAllowEdit.invoke()) {
                    (payload as View.OnClickListener).onClick(view)
                } }
            // Detaches the FrameLayout in payload from the WindowManager in target.
            7 -> { (target as WindowManager).removeView(payload as FrameLayout) }
            // Same focus and guard rule as kind 5, applied to a FormMenuField.
            8 -> { val field = target as FormMenuField
                field.requestFocus()
                val shouldAllowEdit = field.shouldAllowEdit
                if (shouldAllowEdit == null || shouldAllowEdit.invoke()) {
                    (payload as View.OnClickListener).onClick(view)
                } }
            // Hands the ValleLia in payload to the view holder's listener.
            9 -> { (target as ValleLiaViewHolder).listener.onValleLiaClicked(payload as ValleLia) }
            // Closes the dialog, posts an empty result under the key "InAppFeedBack" from the
            // feedback home fragment, then pops that fragment off the back stack.
            11 -> { (target as Dialog).dismiss(); val res = Bundle()
                (payload as InAppFeedbackHomeFragment).setFragmentResult("InAppFeedBack", res)
                payload.findNavController().popBackStack() }

            // Forwards the chosen DetractorOption to the selection listener.
            12 -> { (target as DetractorOptionHolder.OnItemSelectedListener).onItemSelected(payload as DetractorOption) }
            // Toggles add-ons for one passenger, identified only by the passengerId of the header
            // item.
            13 -> { val passengerId = (payload as PassengerHeaderItem).passengerId
                (target as AddOnsAdapter.AddOnInteractionListener).onPassengerToggle(passengerId) }

            // Passes the ActionModel in payload to the carousel adapter's action callback.
            14 -> { (target as CheckInBottomSheetAdapter.Customer360CarouselAdapter)
                .onActionClicked.invoke(payload as ActionModel) }

            // Without an onSendClicked callback the click does nothing.
            15 -> { val onSendClicked = (target as ChatInputView).onSendClicked
                if (onSendClicked != null) {
                    val b = payload as LayoutChatInputBinding; val text = b.messageEditText.text.toString()
                    // The base message is read from the binding's status value, and is null when
                    // the status or its value is absent.
                    val baseMessage = (b.status?.value as ChatInputView.Status?)?.baseMessage
                    onSendClicked.invoke(text, baseMessage)
                } }

            // Scrolls the ChatFragment to a pinned message; a null target still builds a Message,
            // with null id and time.
            19 -> { val m = target as PinnedMessage?
                (payload as ChatFragment).fetchDataAfterScrollToMessage(Message(messageId = m?.messageId, createdAt = m?.messageCreatedAt)) }

            // Marks the chat tutorial as seen before tracking and dismissing, whichever button was
            // tapped.
            20 -> { val f = target as ChatTutorialFragment
                f.preferenceHelper.setChatTutorialAcknowledged(true)
                val buttonText = (payload as ButtonView).text.toString().lowercase(Locale.ROOT)
                // Example: text "Skip" lowercases to "skip", giving action "skip" and label
                // "tutorial|" plus the id of the current carousel item; "Get Started" gives action
                // "get started" with a null label.
                var label: String? = null
                var action = "skip"
                if (buttonText == "skip") {
                    label = "tutorial|" + f.carousels[f.currentPosition].id
                } else {
                    action = "get started"
                }
                f.chatAnalytics.trackChatTutorialTap(label, action)
                f.dismiss() }
            // Contact refresh: shows a snackbar on the refresh button, clears the stored contacts
            // and loads them again.
            21 -> {
                val b = target as FragmentContactListBinding
                val f = payload as ContactsFragment
                b.refreshButton.snack(f.getString(com.lannotix.chat.R.string.refresh_contacts), -1, com.lannotix.chat.R.color.color_4C4C50)
                // hasLoaded is set to true before loadContacts runs.
                f.contactsViewModel.clearContactsDatabase(); f.hasLoaded = true
                f.chatAnalytics.trackChatSyncContactTap()
                f.loadContacts()
            }
            // Clears focus from the edit text, then shows the keyboard through CoreUtils, only
            // while the fragment is attached to an activity.
            22 -> { (target as AppCompatEditText).clearFocus()
                (payload as ContactsFragment).activity?.let { CoreUtils.showKeyboard(it) } }

            // Shares the group QR code with the String in payload; the null and true arguments are
            // passed as they are.
            23 -> { (target as GroupChatQrCodeFragment).share(null, payload as String, true) }
            // Toggles the group description between expanded and collapsed, using the current
            // label text as the state.
            24 -> { val b = target as FragmentGroupDetailBinding
                val view2 = payload as GroupDetailFragment
                val txt = b.descriptionTextView.text.toString()
                // The description text doubles as the toggle label, so matching the "see more"
                // string means the view is collapsed now.
                val sameAsSeeMore = (txt == view2.getString(com.lannotix.chat.R.string.account_see_more))
                val tvTitle = b.titleTextView
                val des = b.descriptionTextView
                // Example: when the text reads "see more", the title gets unlimited lines and the
                // label becomes "see less"; the next click limits the title to 2 lines with an end
                // ellipsis and restores "see more".
                if (sameAsSeeMore) { tvTitle.maxLines = Int.MAX_VALUE
                    des.text = view2.getString(com.lannotix.chat.R.string.desc_see_less)
                } else { tvTitle.maxLines = 2; tvTitle.ellipsize = TextUtils.TruncateAt.END
                    des.text = view2.getString(com.lannotix.chat.R.string.account_see_more) } }

            // Play and pause toggle; when the fragment has no player, nothing happens.
            25 -> { val player = (target as PlayerFragment).player
                if (player != null) {
                    val b = payload as FragmentPlayerBinding
                    // Pausing shows the video controller, and playing hides it.
                    if (player.isPlaying) {
                        player.pause()
                        b.videoView.showController()
                    } else {
                        player.play()
                        b.videoView.hideController()
                    }
                } }
            // When the args carry a new-user email that passes isSet, the activity signs out with
            // the payload view; otherwise it goes to the login screen.
            26 -> { val f = target as EmailActivationFragment
                if (f.args.newUserEmail.isSet()) {
                    (f.activity as MainActivity).SignOut(payload as View)
                } else {
                    f.findNavController().navigate(EmailActivationFragmentDirections.actionEmailActivationFragmentToLoginFragment())
                } }
            // Forgot-password submit: validates the email, then sends the reset request.
            27 -> { val f = target as ForgetPasswordFragment
                val analytics = f.analyticsWrapper
                analytics.trackForgetPasswordRestClick()
                val b = payload as FragmentForgetPasswordBinding
                val email = b.forgetPasswordEmail.text.toString()
                // An empty string also fails the pattern; the check is written out for both cases,
                // and either one shows the error message and tracks the empty-field event.
                if (email.isEmpty() || !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                    f.showErrorMessage(f.resources.getString(com.lannotix.mobile.R.string.error_forgetpass_email))
                    analytics.trackForgetPasswordEmailFieldEmpty()
                } else {
                    f.showLoadingDialog()
                    val request = ForgotPasswordRequest(email)
                    // The loading dialog is shown before the request; success results go to a
                    // CallbackDispatcher with kind 9, and failures go to another with kind 13,
                    // which also gets the request.
                    f.ssoClientManager.forgotPassword(ForgotPasswordRequestBody(request.email))
                        .onSuccessUI { chat.ui.callbacks.CallbackDispatcher(9, f, b)(it) }
                        .onFailureUI { app.api.request.CallbackDispatcher(f, 13, b, request)(it) }
                } }
            // The loading dialog is shown before the flags are checked, and each branch sends the
            // pin text from the binding.
            28 -> { val f = target as VerifyOtpFragment; f.showLoadingDialog()
                val b = payload as FragmentOtpVerifyBinding
                // The flags are tested in order and only the first true one runs, so email2FA wins
                // over the other flags.
                when {
                    f.args.email2FA -> {
                        f.ssoViewModel.loginBySSOClientSDKWithOtp(f.iPreferenceHelper.sharedPreference, f.args.username, f.args.password, b.pinEditText.text.toString())
                    }
                    f.args.emailOtpToPhoneNumber -> { f.ssoViewModel.verifyEmailOtpForPhoneNumberUpdate(b.pinEditText.text.toString()) }
                    f.args.phoneOtpToEmailUpdate -> { f.ssoViewModel.verifyOtpAtPhoneNumberEmailUpdate(b.pinEditText.text.toString()) }
                    f.args.updatePhoneNumber -> { f.ssoViewModel.verifyOtpAndUpdatePhoneNumber(b.pinEditText.text.toString()) }
                } }
            else -> { val adapter = target as FeatureDiscoveryAdapter
                // Fallback branch: passes the clicked Group to the adapter listener, if one is
                // set.
                adapter.listener?.onItemClicked(payload as Group) }
        }
    }
}
