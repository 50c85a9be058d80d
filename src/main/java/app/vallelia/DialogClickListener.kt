/*
 * Routes a dialog button press to a screen chosen by dialogMode, which also fixes the type that
 * target is cast to; a mismatch throws ClassCastException. Modes 5 and 8 reset a SolleBex form to
 * its stored initial value. Mode 9 leaves developer mode and signs out, and mode 2 picks a report
 * category. The other modes close the screen, redirect, or delete a shipping address.
 */
package app.vallelia

import android.content.DialogInterface
import androidx.navigation.fragment.findNavController
import com.lannotix.chat.R
import com.lannotix.chat.ui.dialog.ChatReportDialogFragment
import com.sendbird.android.BaseChannel.ReportCategory
import com.lannotix.faces.databinding.FragmentStepSolleBexConfirmBinding
import com.lannotix.faces.ui.steps.MatchStepFragment
import com.lannotix.faces.ui.steps.SolleBexConfirmStepFragment
import com.lannotix.faces.ui.stepsGuest.MatchStepGuestFragment
import com.lannotix.faces.ui.stepsGuest.SolleBexConfirmStepGuestFragment
import com.lannotix.fragment.DebugFragment
import com.lannotix.mobile.MainActivity
import com.lannotix.sso.account.addresses.AddressDetailsFragment
import com.lannotix.ui.splash.SplashFragment
import com.lannotix.util.DebugUtil
import com.lannotix.faces.R as FacesR

class DialogClickListener(val target: Any, val dialogMode: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when(dialogMode){
            1 -> {
                (target as MainActivity).deepLinkRouter.redirectToFaces(
                    target,"Homepage"
                )
            }
            2 -> {
                val fragment = target as ChatReportDialogFragment
                // which indexes both categoryArray and reportCategoryList, so the string array
                // must list its items in the same order as the four categories. For example, which
                // = 2 shows the third string and selects SPAM, and an index above 3 throws.
                val categoryArray = fragment.resources.getStringArray(R.array.report_categories)
                val reportCategoryList = arrayOf(ReportCategory.HARASSING,
                    ReportCategory.INAPPROPRIATE,ReportCategory.SPAM,ReportCategory.SUSPICIOUS)
                fragment.binding.formMenuField.setText(categoryArray[which])
                fragment.selectedCategory = reportCategoryList[which].name
                fragment.binding.submitButton.isEnabled = true
            }
            3 -> (target as SplashFragment).activity?.finish()
            4 -> {
                // The dialog must be non-null here, or !! throws before the activity is finished.
                dialog!!.dismiss()
                (target as MatchStepFragment).activity?.finish()
            }
            5 -> {
                val fragment = target as SolleBexConfirmStepFragment
                val solleBexFormLiveData = fragment.viewModel.solleBexFormStatusLiveData
                val valuesSolleBexStatusBean = solleBexFormLiveData.value
                // it is the stored initial value. A copy of it becomes its own initValue, so a
                // later reset still has a snapshot, and it then replaces the LiveData value and
                // the form view's state. If the bean or its initValue is null, only dismiss runs.
                valuesSolleBexStatusBean?.initValue?.also {
                    it.initValue = it.copy()
                    solleBexFormLiveData.value = it
                    (fragment.binding as? FragmentStepSolleBexConfirmBinding)?.solleBexForm?.setInitialState(it)
                }
                dialog!!.dismiss()
            }
            7 -> {
                dialog!!.dismiss()
                val fragment = target as MatchStepGuestFragment
                // popBackStack returns false when manageGuestFragment is not on the back stack,
                // and the activity is then finished instead.
                if (fragment.findNavController().popBackStack(FacesR.id.manageGuestFragment, false)
                        .not()) {
                    fragment.activity?.finish()
                }
            }
            8 -> {
                val fragment = target as SolleBexConfirmStepGuestFragment
                val solleBexFormLiveData = fragment.viewModel.solleBexFormStatusLiveData
                val valuesSolleBexStatusBean = solleBexFormLiveData.value
                valuesSolleBexStatusBean?.initValue?.also {
                    it.initValue = it.copy()
                    solleBexFormLiveData.value = it
                    (fragment.binding as? FragmentStepSolleBexConfirmBinding)?.solleBexForm?.setInitialState(it,fragment.viewModel.isForUpdateSolleBex.not(), fragment.viewModel.emailSuggestions)
                }
                dialog!!.dismiss()
            }
            9 -> {
                // Leaving developer mode clears the in-memory flag and the debug_mode preference,
                // and sets the application mode to normal, before signing out.
                DebugUtil.isDeveloperMode = false
                (target as DebugFragment).iPreferenceHelper.sharedPreference.edit().putBoolean("debug_mode", false).apply()
                target.iPreferenceHelper.setApplicationMode("normal")
                target.clearCacheAndSignOut()
                dialog!!.dismiss()
            }
            else ->{
                (target as AddressDetailsFragment).viewModel.deleteShippingAddress()
            }
        }
    }
}
