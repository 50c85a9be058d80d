/*
 * Handles three buttons on the ValleLia screen by mode. Modes 0 and 1 clear the shared form and
 * open the details screen with a null argument; mode 1 does so only while fewer than 15 favourite
 * members exist. Any other mode reloads the list when online, or shows a no-connection toast.
 */
package app.vallelia

import android.view.View
import androidx.navigation.fragment.findNavController
import com.lannotix.core.mvvm.Resource
import com.lannotix.core.utils.NetWorkManager
import com.lannotix.sso.R
import com.lannotix.sso.account.valleLia.ValleLiaFragment
import com.lannotix.sso.account.valleLia.ValleLiaFragmentDirections
import com.lannotix.sso.account.valleLia.ValleLiaResponse

class ValleLiaClickListener(val fragment: ValleLiaFragment,
                             val mode: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when(mode) {
            0 -> {
                fragment.valleLiaViewModel.formLiveData.value = null
                fragment.findNavController().navigate(ValleLiaFragmentDirections.actionValleLiaFragmentToValleLiaDetailsFragment(null))
            }
            1 -> {
                fragment.valleLiaViewModel.formLiveData.value = null
                // Without a loaded resource, data or list, the count is 0, so navigation is
                // allowed. The form is cleared even when the limit blocks navigation.
                val size = (fragment.valleLiaViewModel.mediatorLiveData.value as Resource<ValleLiaResponse>?)?.data?.favoriteMembers?.size ?: 0
                // At most 15 favourite members can be added
                if(size < 15) {
                    fragment.findNavController().navigate(ValleLiaFragmentDirections.
                        actionValleLiaFragmentToValleLiaDetailsFragment(null))
                }
            }
            else ->{
                if (!NetWorkManager.isDisconnected()) {
                    // The list is fetched only when NetWorkManager reports a connection.
                    fragment.valleLiaViewModel.fetchValleLiaList(context = fragment.requireContext())
                } else {
                    fragment.showToast(fragment.getString(R.string.error_no_internet_Connection))
                }
            }
        }
    }


}
