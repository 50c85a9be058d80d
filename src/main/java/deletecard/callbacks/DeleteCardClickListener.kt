/*
 * Handles a click on the delete-card screen, with the action chosen by the kind fixed at
 * construction: kind 0 navigates back, and any other kind opens a yes/no confirmation dialog that
 * reports its answer to the fragment.
 */
package deletecard.callbacks

import android.view.View
import com.lannotix.core.utils.onBackPressed
import com.lannotix.mobile.R
import com.lannotix.ui.menu.views.DeleteCardFragment
import com.lannotix.util.DialogUtils

class DeleteCardClickListener(val deleteCardFragment: DeleteCardFragment, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                deleteCardFragment.onBackPressed()
            }

            else -> {
                // The card number's string form needs at least four characters, or substring gets
                // a negative start; for example, 4111111111111111 yields the title suffix 1111.
                val card = deleteCardFragment.cardObject
                // Title is formatted with the last four digits of the card number
                DialogUtils.showConfirmationDialog(
                    deleteCardFragment.activity, java.lang.String.format(
                        deleteCardFragment.getString(R.string.delete_card_dialog_title), card.creditCardNumber.toString()
                            .substring(card.creditCardNumber.toString().length.minus(4))
                    ), deleteCardFragment.getString(R.string.delete_card_dialog_msg),
                    deleteCardFragment, deleteCardFragment.getString(R.string.yes), deleteCardFragment.getString(R.string.no), true
                )
            }
        }
    }

}
