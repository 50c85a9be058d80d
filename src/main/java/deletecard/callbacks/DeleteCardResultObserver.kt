/*
 * Observes the two delete-card requests and reacts to each Resource update as it arrives, with
 * kind choosing the request. Both kinds show the loading dialog for status ordinal 3 and hide it
 * for the others. Kind 0 treats a non-null Pair payload as a finished deletion. Any other kind
 * reads a Data and message Pair and either opens a redirect, reports success, or shows the
 * message.
 */
package deletecard.callbacks

import android.view.View
import android.widget.Toast
import com.lannotix.core.mvvm.Resource
import com.lannotix.core.ui.fregments.CoreWebViewFragment
import com.lannotix.core.utils.onBackPressed
import com.lannotix.mobile.R
import com.lannotix.sso.bigclick.model.Data
import com.lannotix.ui.menu.views.DeleteCardFragment

class DeleteCardResultObserver(val deleteCardFragment: DeleteCardFragment, val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // This cast is unchecked against null, so a null update throws here, unlike the
                // nullable cast in the other branch.
                val result = p1 as Resource<*>
                // Dispatches on the ordinal of the resource status
                when (result.status.ordinal) {
                    // Ordinal 1 only hides the loader, with no toast and no navigation.
                    1 -> {
                        deleteCardFragment.hideLoadingDialog()
                    }

                    3 -> {
                        deleteCardFragment.showLoadingDialog()
                    }

                    else -> {
                        // Every ordinal other than 1 and 3, such as 0 or 2, lands here, so the
                        // success path depends only on whether data holds a non-null Pair.
                        deleteCardFragment.hideLoadingDialog()
                        (result.data as Pair<*, *>?)?.let {
                            Toast.makeText(deleteCardFragment.activity, deleteCardFragment.getString(R.string.card_delete_msg), Toast.LENGTH_LONG).show()
                            // The flag is set on the shared list view model before leaving, so it
                            // is already true once this fragment is popped.
                            deleteCardFragment.creditCardListViewModel.isDeleted = true
                            deleteCardFragment.onBackPressed()
                        }
                    }
                }
            }

            else -> {
                // A null update is ignored entirely, leaving the loader in its current state.
                val result = p1 as Resource<*>?
                if (result != null) {
                    // Dispatches on the ordinal of the resource status
                    when (result.status.ordinal) {
                        1 -> {
                            deleteCardFragment.hideLoadingDialog()
                            // The form is shown again, so the user can retry after the error
                            // toast.
                            deleteCardFragment.binding?.formLayout?.visibility = View.VISIBLE
                            Toast.makeText(deleteCardFragment.activity, "Having some issue , please try later", Toast.LENGTH_SHORT).show()
                        }

                        3 -> {
                            deleteCardFragment.showLoadingDialog()
                        }

                        else -> {
                            deleteCardFragment.hideLoadingDialog()
                            (result.data as Pair<*, *>?)?.let {
                                val type = (it.first as Data?)?.type
                                // The type string is compared exactly, so any other value, or a
                                // missing Data, falls to the last branch.
                                if (type == "REDIRECT") {
                                    // Nothing opens if the fragment has no context or the Data
                                    // carries no redirect URL, and the loader has already been
                                    // hidden.
                                    deleteCardFragment.context?.let { context ->
                                        (it.first as Data?)?.let { first ->
                                            first.redirectUrl?.let { redirectUrl ->
                                                CoreWebViewFragment.webViewModulesBridge?.open(
                                                    context, redirectUrl.toString(), "  ", null, false, it.second as String?, false
                                                )
                                            }
                                        }
                                    }
                                } else if (type == "NON-REDIRECT") {
                                    // A success resource is posted rather than set, so the list
                                    // screen can pick it up even when this runs off the main
                                    // thread.
                                    deleteCardFragment.creditCardListViewModel.statusCheckLiveData.postValue(Resource.success("SAVED_SUCCESSFULLY"))
                                    deleteCardFragment.onBackPressed()
                                } else {
                                    // The Pair's second element serves as the message, with a
                                    // generic text shown when it is null.
                                    deleteCardFragment.showToast((it.second as String?) ?: "Having some issue , please try later")
                                }
                            }
                        }
                    }
                }
            }
        }
    }

}
