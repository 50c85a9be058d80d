/*
 * Routes a view click to one of many screen actions, picked by the integer kind given at
 * construction. onClick casts target to the type that kind expects. It then closes, dismisses or
 * navigates that target, fires its callbacks, or opens a dialog on it. A target of the wrong type
 * makes the cast throw ClassCastException. Kind 0 just invokes target as a function, which is how
 * CallbackAdapter wires its retry button. Kind 13 opens a date picker bounded by the field's past
 * and future flags.
 */
package app.ui.lambdas

import android.app.DatePickerDialog
import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import com.lannotix.account.creditAccount.viewModel.CreditAccountViewModel
import com.lannotix.chat.ui.custom.ChatErrorMessageView
import com.lannotix.chat.ui.dialog.AlertDialogDOBSheet
import com.lannotix.chat.ui.dialog.ChatAlertDialogFragment
import com.lannotix.analytics.AnalyticsWrapper
import com.lannotix.core.databinding.FragmentSplashBinding
import com.lannotix.core.ui.BaseFragment
import com.lannotix.core.ui.FormDateTextField
import com.lannotix.core.ui.fregments.DynamicInterstitialFallbackFragment
import com.lannotix.core.ui.fregments.MoreActionBottomSheet
import com.lannotix.core.ui.fregments.MoreInfoBottomSheet
import com.lannotix.core.utils.GenericDialogUtils
import com.lannotix.core.utils.hide
import com.lannotix.core.utils.onBackPressed
import com.lannotix.core.utils.safeNavigate
import com.lannotix.core.utils.show
import com.lannotix.dialog.generic.ui.GenericDialog
import com.lannotix.inappfeedback.ui.InAppFeedbackConfirmationFragment
import com.lannotix.miniapps.ui.naluri.MiniAppFirstFragment
import com.lannotix.miniapps.ui.naluri.MiniAppFirstFragmentDirections
import com.lannotix.mobile.AvaAdaEmbedActivity
import com.lannotix.postbooking.boardingPass.BoardingPassQRCodeFragmentV2
import com.lannotix.postbooking.boardingPass.passengers.BoardingPassPassengersTabFragment
import com.lannotix.postbooking.boardingPass.segments.BoardingPassSegmentTabFragment
import com.lannotix.postbooking.checkin.fragments.CheckInBottomSheet
import com.lannotix.postbooking.checkin.fragments.CheckInFragmentV2
import com.lannotix.sso.R
import com.lannotix.sso.account.delete.AccountDeletionHelper
import com.lannotix.sso.account.delete.dialogs.PasswordAuthFragmentDialog
import com.lannotix.sso.account.delete.ui.DeleteAccountFragment
import com.lannotix.sso.account.delete.ui.DeleteAccountFragmentDirections
import com.lannotix.sso.account.delete.ui.DeleteAccountTnCFragment
import com.lannotix.sso.account.delete.ui.ShowPasswordPopupListener
import com.lannotix.sso.account.valleLia.ValleLiaViewModel
import com.lannotix.ui.menu.AddCardFragment
import com.lannotix.ui.menu.bigClick.CreditCardAdapter
import com.lannotix.ui.menu.creditAccount.CreditAccountFragment
import com.lannotix.wallet.fragment.UnlinkDialogueListener
import com.lannotix.wallet.fragment.WalletBriraZoSettingFragment
import com.lannotix.wallet.fragment.WalletSplashFragment
import app.screenshot.DatePickerListener
import java.util.Calendar
import java.util.Date
import org.koin.android.ext.android.get

class ClickActionListener(
    val target: Any?,
    val kind: Int
) : View.OnClickListener {
    /**
     * Kinds not matched below fall to the else branch and must carry a ChatAlertDialogFragment.
     * These include 4, 11, 16 and any value above 28 or below 0.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onClick(v: View) { when (kind) {
        //Boarding
            1 -> (target as BoardingPassQRCodeFragmentV2).onBackPressed()
            // activity is nullable, so a fragment without an activity makes this a no-op.
            21 -> (target as AddCardFragment).activity?.finish()
            22 -> (target as AvaAdaEmbedActivity).finish()
            // The close event is sent before dismiss, and is skipped when events is null.
            23 -> {
                  (target as CheckInBottomSheet).events?.onCloseAction()
                  (target).dismiss()
            }
            // Runs only when the static checkInBridge is set; the chat opens on the fragment's
            // activity with the label "CHECKIN".
            24 -> CheckInFragmentV2.checkInBridge?.let { it.openAskBoChat((target as CheckInFragmentV2).requireActivity(), "CHECKIN") }

            // Does nothing when no refresh handler is set.
            27 -> (target as ChatErrorMessageView).onRefreshButtonClicked?.invoke()
            //DoB
            28 -> (target as AlertDialogDOBSheet).dismiss()
            13 -> {
                  (target as FormDateTextField).requestFocus()
                  val canEdit = (target).shouldAllowEdit
                  // A missing shouldAllowEdit counts as editable; only a lambda returning false
                  // blocks the picker.
                  val isReadable = canEdit?.invoke() ?: true
                  if (isReadable) {
                      val currentDate = (target).date
                      // With no date set, the picker starts on today.
                      val date = currentDate ?: Date()
                      val calendar = Calendar.getInstance()
                      calendar.time = date
                      // Calendar.MONTH is zero-based, as DatePickerDialog expects, so no offset is
                      // applied; for 5 March it passes 2.
                      val datePickerDialog =
                          DatePickerDialog(
                              (target).context,
                              DatePickerListener(target, 0),
                              calendar.get(Calendar.YEAR),
                              calendar.get(Calendar.MONTH),
                              calendar.get(Calendar.DAY_OF_MONTH),
                          )
                      // Both bounds use the current time, so disallowing future dates caps the
                      // picker at now and disallowing past dates starts it at now.
                      if (!(target).allowFutureDates) {
                          datePickerDialog.datePicker.maxDate = Date().time
                      }
                      if (!(target).allowPastDates) {
                          datePickerDialog.datePicker.minDate = Date().time
                      }
                      datePickerDialog.show()
                  }
            }
            25 -> {
                // Forwards the click to the adapter listener's add handler.
                val onAddClick  = (target as CreditCardAdapter)
                onAddClick.listener.onAddClick()
            }
            // The fragment's viewModel is cast again to CreditAccountViewModel before the fetch.
            26->((target as CreditAccountFragment).viewModel as CreditAccountViewModel).fetchCreditHistoryDetails()
            0 -> (target as () -> Any?)()
            // Shows the animation and hides the error stub's root; each step is skipped when
            // binding, or the stub's binding, is null.
            3 -> {
                  (target as WalletSplashFragment).binding?.let { (it as FragmentSplashBinding).animationView?.show() }
                  target.binding?.let { (it as FragmentSplashBinding).stubSomethingWentWrong.binding?.root?.hide() }
            }
            // The result is set under the key "InAppFeedBack" with an empty Bundle before the
            // fragment pops itself off the back stack.
            17 -> {
                (target as InAppFeedbackConfirmationFragment).setFragmentResult("InAppFeedBack",
                        Bundle())
                target.findNavController().popBackStack()

            }
            2 -> {
                // The unlink listener is put on the view model before the dialog opens; with no
                // context, newInstance receives null.
                val viewModel = (target as WalletBriraZoSettingFragment).viewModel
                viewModel.genericDialogListener = UnlinkDialogueListener(target)
                GenericDialog.newInstance(target.context?.let { GenericDialogUtils.getBrirazoUnlinkDialogue(it) })
                    .show(target.childFragmentManager, GenericDialog.TAG)

            }
            // Tracks the cancel tap, then closes the password dialog.
            5 -> {
                    (target as PasswordAuthFragmentDialog).analyticsWrapper.trackAccountDeletionEmailAuthButtonClicked("cancel")
                    (target as PasswordAuthFragmentDialog).dismiss()
            }
            // The click is tracked before navigating to the terms screen.
            6 -> {
                     (target as DeleteAccountFragment).get<AnalyticsWrapper>().trackAccountDeletionDeleteAccountClicked()
                     (target as DeleteAccountFragment).findNavController().navigate(DeleteAccountFragmentDirections.actionToDeleteAccountTnCFragment())
            }
            7 -> {
                (target as DeleteAccountTnCFragment).analytics.trackAccountDeletionIAgreeClicked()
                // Email logins confirm with a password. Google and Facebook logins get their own
                // popup. Apple only shows a toast. Any other value opens the popup with no tip.
                when (AccountDeletionHelper.getUserLoginType()) {
                    "email" ->
                    {
                        // Tracks the view, then shows a password dialog in the child fragment
                        // manager with a ShowPasswordPopupListener wrapping target.
                        target.analytics.trackAccountDeletionEmailAuthView()
                        val fragment = PasswordAuthFragmentDialog()
                        fragment.setListener(ShowPasswordPopupListener(target))
                        fragment.show(target.childFragmentManager, "PasswordAuthFragment")
                    }
                    "google" -> target.showSocialLoginTypePopup("google")
                    "facebook" -> target.showSocialLoginTypePopup("facebook")
                    "apple" -> {
                        target.showToast(target.getString(R.string.sc_apple_account_deletion_is_not_supported))
                        target.analytics.trackAccountDeletionAppleNotSupported()
                    }
                    else -> target.showSocialLoginTypePopup("")
                }
            }
            // Any BaseFragment works here; the back press goes to its activity, and
            // requireActivity throws if the fragment is not attached.
            12 -> (target as BaseFragment<*>).requireActivity().onBackPressed()
            // Always navigates to the terms screen; the game-snack event is tracked only when
            // args.id is 2.
            20 -> (target as MiniAppFirstFragment).run {
                        findNavController().safeNavigate(MiniAppFirstFragmentDirections.actionNaluMiniAppFragmentToFragmentTermsAndCondition())
                        if(args.id == 2){
                            analyticsWrapper.trackMiniAppGetStartedGameSnack()
                        }
                    }
            // Accepts any Dialog, not one particular subclass.
            18 -> (target as Dialog).dismiss()
            19 -> (target as BoardingPassSegmentTabFragment).onBackPressed()
            8 -> (target as DynamicInterstitialFallbackFragment).fallBackAction()
            // Uses the same close-then-dismiss order as kind 23.
            9 -> {
                  (target as MoreActionBottomSheet).events?.onCloseAction()
                  (target).dismiss()
            }
            10 -> (target as MoreInfoBottomSheet).dismiss()
            14 -> (target as BoardingPassPassengersTabFragment).onBackPressed()
            // Here target is a view model, not a fragment; the list fetch uses the clicked view's
            // context.
            15 -> (target as ValleLiaViewModel).fetchValleLiaList(v.context)
            else -> (target as ChatAlertDialogFragment).dismiss()
    }
} }
