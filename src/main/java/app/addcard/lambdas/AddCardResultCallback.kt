/*
 * Handles results delivered to the add-card screen, with one of two behaviours fixed by kind. Kind
 * 0 takes a card-list result, moves the preferred card to the front, gives the list to the
 * fragment's adapter and may show a success banner that a delayed runnable later hides. Any other
 * kind reacts to a card-status string: it refreshes the card list, shows an error, or checks the
 * status again while the view model's statusCount stays above zero. The pennyDropRef extra on the
 * activity's intent is shared state: the repeat-check branch reads it and the final outcomes
 * remove it.
 */
package app.addcard.lambdas

import com.lannotix.core.mvvm.Resource
import com.lannotix.core.utils.SsoManager
import com.lannotix.core.utils.hide
import com.lannotix.core.utils.show
import com.lannotix.sso.account.models.BriraZo
import com.lannotix.ui.menu.AddCardFragment

class AddCardResultCallback(
    val fragment: AddCardFragment,
    val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // Kind 0 expects a Resource whose data pairs the card list with a flag that, when
                // true, shows the success banner.
                val resp = value as Resource<Pair<MutableList<BriraZo>?, Boolean?>>

                // A "deleted" message hides any banner left from an earlier add.
                if (resp.message == "deleted") {
                    fragment.binding?.notificationMessage?.hide()
                }
                resp.data?.let { pair ->
                    val cards = pair.first
                    // Only the first preferred card moves. For [A, B, P] with P preferred, the
                    // removal and reinsertion give [P, A, B]. The list is changed in place.
                    val card = cards?.find { it.preferredCard }
                    if (card != null) {
                        val cardIndex = cards.indexOf(card)
                        cards.removeAt(cardIndex)
                        cards.add(0, card)
                    }
                    // A copy of the reordered list goes to the adapter. A null list passes null.
                    fragment.creditCardAdapter.setDataWithHeader(cards?.toMutableList())
                    if (pair.second == true) {
                        // Show the success banner
                        fragment.binding?.apply {
                            notificationMessage.show()
                            successLayout.show()
                            errorCard.hide()
                            root.postDelayed(AddCardHideRunnable(fragment, 1), 5000)
                        }
                    }
                }
                // Status ordinal 3 shows the loading dialog. Every other status stops the
                // pull-to-refresh spinner and hides the dialog.
                when (resp.status.ordinal) {
                    3 -> {
                        fragment.showLoadingDialog()
                    }

                    else -> {
                        fragment.binding?.refreshLayout?.isRefreshing = false
                        fragment.hideLoadingDialog()
                    }
                }
            }

            else -> {
                // A null value does nothing.
                val resp = value as Resource<String>?
                resp?.let {
                    when (resp.status.ordinal) {
                        1 -> {
                            fragment.hideLoadingDialog()
                        }

                        3 -> {
                            fragment.showLoadingDialog()
                        }

                        else -> {
                            fragment.hideLoadingDialog()
                            // Codes not matched below only leave the dialog hidden.
                            when (resp.data) {
                                "CARD_NOT_FOUND", "FAILED_TO_SAVE" -> {
                                    fragment.showErrorMessage()
                                    fragment.activity?.intent?.removeExtra("pennyDropRef")
                                }

                                "SAVED_SUCCESSFULLY" -> {
                                    fragment.viewModel.fetchAllCards(SsoManager.userId, true, false)
                                    fragment.activity?.intent?.removeExtra("pennyDropRef")
                                }

                                "STILL_PENDING" -> {
                                    // statusCount limits the repeat checks. With statusCount 2,
                                    // two pending replies each start a check and decrement it, and
                                    // a third shows the error. If the reference extra is missing,
                                    // nothing runs and the count stays the same.
                                    if (fragment.viewModel.statusCount > 0) {
                                        fragment.activity?.intent?.getStringExtra("pennyDropRef")?.let { reference ->
                                            fragment.viewModel.checkCardStatus(reference)
                                            fragment.viewModel.statusCount--
                                        }
                                    } else {
                                        fragment.showErrorMessage()
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
