/*
 * Routes a nickname screen button tap by kind: 0 goes back, and any other kind saves the nickname
 * held in the view model's status LiveData.
 */
package listeners

import android.view.View
import com.lannotix.chat.ui.fragment.NickNameFragment
import com.lannotix.core.utils.onBackPressed

/** The nickname screen's buttons: 0 closes it, 1 saves the typed name. */
class FragmentClickListener(private val fragment: NickNameFragment, private val kind: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        // With no status value or a null nickname, a non-zero kind does nothing.
        when (kind) {
            0 -> fragment.onBackPressed()
            else -> fragment.viewModel.statusLiveData.value?.nickname?.let { fragment.viewModel.saveNickname(it) }
        }
    }
}
