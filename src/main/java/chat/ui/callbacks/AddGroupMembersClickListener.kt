/*
 * Turns a click into one action of the add-group-members fragment, chosen by the integer `which`
 * fixed at construction, so one class can serve several views. Cases 0 to 5 hide the keyboard,
 * share a text built from two string resources, go back, ask for contacts permission, or open the
 * system settings. Any other value, negative ones included, finishes the selection. It adds
 * members to the channel when the fragment has a channel URL, and otherwise moves on to the
 * group-details destination.
 */
package chat.ui.callbacks

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import androidx.navigation.fragment.findNavController
import com.lannotix.chat.R
import com.lannotix.chat.ui.fragment.AddGroupMembersFragment
import com.lannotix.chat.ui.fragment.NewChatOptionsFragmentDirections
import com.lannotix.chat.viewmodel.AddGroupMembersViewModel
import com.lannotix.chat.viewmodel.ContactsViewModel
import com.lannotix.core.ui.views.UiUtils
import com.lannotix.core.utils.ShareUtils
import com.lannotix.core.utils.onBackPressed

class AddGroupMembersClickListener(
    val fragment: AddGroupMembersFragment,
    val which: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (which) {
            0 -> UiUtils.hideKeyBoard(fragment.requireContext())
            1 -> ShareUtils.shareText(
                fragment.requireContext(),
                fragment.getString(R.string.contact_share_text) + " " +
                        fragment.getString(R.string.share_link)
            )
            2 -> UiUtils.hideKeyBoard(fragment.requireContext())
            3 -> fragment.onBackPressed()
            4 -> {
                fragment.requestContactsPermission()
                UiUtils.hideKeyBoard(fragment.requireContext())
            }
            5 -> {
                fragment.contactsViewModel.showRequestContactsView(true,
                    ContactsViewModel.ControlFlags.CallToActionStatus.SYNC)
                // The URI carries this app's package name, so the settings page opens on this
                // app's details. NEW_TASK with CLEAR_TASK starts it in a fresh task.
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", fragment.requireActivity().packageName, null))
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                fragment.startActivity(intent)
            }
            else -> {
                if (fragment.groupChannelUrl.value != null) {
                    // Only members with a non-null ssoUserId end up in the list. For example,
                    // members (id=1, ssoUserId=null) and (id=null, ssoUserId="a") give ["a"].
                    val members = fragment.members
                    (fragment.addGroupMembersViewModel.value as AddGroupMembersViewModel).addParticipantsIntoChannel(
                        fragment.groupChannelUrl.value.toString(),
                        members.filter { it.id != null || it.ssoUserId != null }
                            .mapNotNull { it.ssoUserId }.toMutableList())
                } else fragment.findNavController()
                    .navigate(NewChatOptionsFragmentDirections.actionToSetGroupDetails())
            }
        }
    }


}
