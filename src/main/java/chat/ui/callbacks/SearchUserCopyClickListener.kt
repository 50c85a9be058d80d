/*
 * Handles a click on the search-user screen in one of two ways, fixed at construction: it either
 * runs the fragment's back handling or passes the view model's nickname to CoreUtils.copyMessage
 * and shows a snackbar.
 */
package chat.ui.callbacks

import android.view.View
import com.lannotix.chat.R
import com.lannotix.chat.ui.fragment.SearchUserFragment
import com.lannotix.core.utils.CoreUtils
import com.lannotix.core.utils.onBackPressed
import com.lannotix.core.utils.snack
import com.google.android.material.snackbar.Snackbar

class SearchUserCopyClickListener (
        val fragment: SearchUserFragment,
        // 0 handles the back button, any other value copies the nickname
        val type: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                fragment.onBackPressed()
            }
            else -> {
                val nickName = fragment.viewModel.userNickName()
                // A null nickname skips the copy, but the snackbar below still appears because it
                // sits outside this check.
                if (nickName != null) {
                    CoreUtils.copyMessage(fragment.requireActivity(), nickName)
                }
                fragment.binding?.root?.snack(
                        message = fragment.getString(R.string.search_nickname_copied),
                        length = Snackbar.LENGTH_SHORT, colorResId = R.color.color_4C4C50
                )
            }
        }
    }
}
