/*
 * Handles the interests screen's buttons: modes 0 and 1 pop back, with 0 also logging a cancel,
 * and any other mode either reloads interests or saves the selected chips, depending on the save
 * button's label.
 */
package app.account

import android.view.View
import androidx.navigation.fragment.findNavController
import com.lannotix.account.R
import com.lannotix.account.fragments.InterestsChipFragment
import com.lannotix.core.utils.SsoManager
import com.lannotix.phoenix.adapters.ChipsViewAdapter

class InterestsChipClick(
    private val fragment: InterestsChipFragment,
    private val mode: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (mode) {
            0 -> with(fragment) {
                analytics.trackSocialCancelAddInterestTap()
                findNavController().popBackStack()
            }
            1 -> with(fragment) {
                findNavController().popBackStack()
            }
            else -> with(fragment) {
                // When the button shows the edit label, it reloads the interests and relabels
                // itself as save; otherwise it acts as save.
                if (binding?.saveBtn?.text?.equals(context?.getString(R.string.chat_btn_edit)) == true) {
                    accountViewModelV2.getInterests()
                    binding?.saveBtn?.text = context?.getString(R.string.save_btn_text)
                } else {
                    // Collects only the ids of chips marked selected, reading them from the list's
                    // adapter as a ChipsViewAdapter.
                    val chipList =
                        (binding?.chipList?.adapter as ChipsViewAdapter).getItemList().filter { it.isSelected }
                            .map { it.id }
                    // The save request is sent before the save tap is logged, using the current
                    // user id.
                    accountViewModelV2.updateUserInterests(ssoId = SsoManager.userId,interestsList = chipList)
                    analytics.trackSocialSaveInterestTap()
                }
            }
        }
    }
}
