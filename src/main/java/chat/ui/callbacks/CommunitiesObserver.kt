/*
 * Routes updates for CommunitiesFragment through one of four handlers chosen by returnEarly. Modes
 * 0 and 1 ignore the value and only hide the loading view and refresh the controller data. Mode 2
 * reads an encrypted response and, if the fragment has an AVA chat marked as pending, passes the
 * ciphertext to the static bridge to open the chat activity; isAvaChatPending is the state it
 * shares with the fragment. Any other mode treats the value as a list-load Resource and stops the
 * swipe-refresh indicator on LOADING, ERROR and SUCCESS.
 */
package chat.ui.callbacks

import androidx.lifecycle.Observer
import com.lannotix.chat.ava.model.AVAEncryptedAPIResponse
import com.lannotix.chat.ui.fragment.CommunitiesFragment
import com.lannotix.core.mvvm.Resource
import com.lannotix.core.utils.hide

class CommunitiesObserver(val fragment: CommunitiesFragment, val returnEarly: Int) : Observer<Any?> {

    /**
     * Only modes 2 and above read t, and there it must be a Resource; modes 0 and 1 accept any
     * value, including null.
     */
    override fun onChanged(t: Any?) {
        when (returnEarly) {
            0 -> {
                fragment.binding?.loadingView?.hide()
                fragment.updateControllerData()

                // never true: the compared section is null here
                if (null == "allgames")
                    fragment.adapterCallbacks.onMoreGamesClicked()

            }
            1 -> {
                fragment.binding?.loadingView?.hide()
                fragment.updateControllerData()
            }
            2 ->          when ((t as Resource<*>).status) {
                // A null payload or a missing ciphertext skips this whole block, so
                // isAvaChatPending keeps its value.
                Resource.Status.SUCCESS -> (t.data as AVAEncryptedAPIResponse?)?.ciphertext?.let { ciphertext ->
                    // only open the chat when it was requested
                    if (fragment.isAvaChatPending) {
                        // bridge is a nullable static; when it is null, the chat is not opened,
                        // but the flag below is still cleared.
                        CommunitiesFragment.bridge?.openAvaChatActivity(
                            fragment.requireActivity(),
                            ciphertext,
                            fragment.avaChatExtra
                        )
                    }
                    // The flag is cleared after each SUCCESS that carries a ciphertext, so a
                    // repeated emission of the same response does not open the chat again.
                    fragment.isAvaChatPending = false
                }
                // ERROR clears the flag; LOADING leaves it so a SUCCESS that follows can open the chat.
                Resource.Status.ERROR -> fragment.isAvaChatPending = false
                else -> {}
            }
            else ->          when ((t as Resource<*>).status) {
                // LOADING stops the swipe indicator but leaves the loading view as it is.
                Resource.Status.LOADING -> {
                    fragment.binding?.swipeRefreshLayout?.isRefreshing = false
                    fragment.updateControllerData()
                }
                Resource.Status.ERROR -> {
                    fragment.binding?.loadingView?.hide()
                    fragment.updateControllerData()
                    fragment.binding?.swipeRefreshLayout?.isRefreshing = false
                }
                // ERROR and SUCCESS do the same three things in a different order: hide the
                // loading view, stop refreshing and update the controller.
                Resource.Status.SUCCESS -> {
                    fragment.binding?.loadingView?.hide()
                    fragment.binding?.swipeRefreshLayout?.isRefreshing = false
                    fragment.updateControllerData()
                }
                else -> {}
            }
        }
    }
}
