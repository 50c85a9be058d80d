/*
 * Supplies a value on demand to the add-group-members fragment, with `which` picking the value. It
 * can be the channel URL or the toolbar flag from the fragment arguments, the maximum group member
 * count from the view model, or a newly built DebouncingQueryTextListener bound to the fragment
 * lifecycle.
 */
package chat.ui.callbacks

import com.lannotix.chat.ui.fragment.AddGroupMembersFragment
import com.lannotix.chat.viewmodel.AddGroupMembersViewModel
import com.lannotix.core.utils.DebouncingQueryTextListener
import handlers.FragmentCallback
import listeners.QueryCallback

class AddGroupMembersValueProvider(
    val fragment: AddGroupMembersFragment,
    val which: Int
) : () -> Any? {
    override operator fun invoke(): Any? =
        when (which) {
            // This is null when the fragment has no arguments. For the toolbar branch, a bundle
            // that lacks the key gives false.
            0 -> fragment.arguments?.getString("ARGS_CHANNEL_URL")
            1 -> (fragment.addGroupMembersViewModel.value as AddGroupMembersViewModel).maximumGroupMembersCount
            2 -> DebouncingQueryTextListener(
                fragment.lifecycle,
                QueryCallback(2),
                QueryCallback(3),
                FragmentCallback(fragment, 23),
                300L
            )
            else -> fragment.arguments?.getBoolean("ARGS_SHOW_TOOLBAR")
        }
}
