/*
 * Handles LiveData emissions for the add-members screen, with type choosing how the untyped value
 * is cast: 0 takes a group result and leaves the screen on success, 1 takes the synced contact
 * list, and any other type takes a count plus a member list to fill the picker. Each branch casts
 * without checking, so an instance must only observe LiveData of the matching shape. Most branches
 * write back into the fragment's members, selectedCount and binding; a null binding skips the view
 * updates but not the field writes.
 */
package chat.ui.callbacks

import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.lannotix.chat.R
import com.lannotix.chat.databinding.FragmentAddGroupMembersBinding
import com.lannotix.chat.model.AddGroupMemberData
import com.lannotix.chat.model.ChannelPrivateGroupData
import com.lannotix.chat.ui.fragment.AddGroupMembersFragment
import com.lannotix.chat.viewmodel.ContactsViewModel
import com.lannotix.core.mvvm.Resource
import com.lannotix.core.utils.snack

/**
 * Observers for the LiveData of [AddGroupMembersFragment], selected by [type].
 */
class AddGroupMembersObserver(
    private val fragment: AddGroupMembersFragment,
    private val type: Int,
) : Observer<Any> {

    override fun onChanged(value: Any) {
        when (type) {
            0 -> {
                val resource = value as Resource<ChannelPrivateGroupData>
                when (resource.status) {
                    Resource.Status.SUCCESS -> {
                        // Loading and any other status are ignored, and a success whose data is
                        // null also stays on the screen.
                        val data = resource.data
                        if (data != null) {
                            fragment.findNavController().popBackStack()
                        }
                    }
                    Resource.Status.ERROR -> {
                        // A null message is shown as an empty string rather than skipped.
                        fragment.showError(resource.message.orEmpty())
                    }
                    else -> {}
                }
            }
            1 -> {
                val list = value as List<*>
                // An empty list while a search query is set does nothing, so the sync prompt
                // appears only when there is no query.
                if (list.isNotEmpty()) {
                    fragment.contactsViewModel.showResults()
                    fragment.binding?.requestContactImage?.snack(
                        fragment.getString(R.string.refresh_contacts_success),
                        -1,
                        R.color.color_4C4C50
                    )
                } else if (fragment.contactsViewModel.queryLiveData.value.isNullOrEmpty()) {
                    fragment.contactsViewModel.showRequestContactsView(
                        true,
                        ContactsViewModel.ControlFlags.CallToActionStatus.SYNC
                    )
                }
            }
            else -> {
                val resource = value as Resource<Pair<Int, List<AddGroupMemberData>>>
                when (resource.status) {
                    Resource.Status.SUCCESS -> {
                        val pair = resource.data
                        // The count in first, later also used as the current member count, seeds
                        // selectedCount, which then grows by the selected members: 40 plus 3
                        // selected gives 43.
                        val listSize = pair?.first ?: 0
                        fragment.selectedCount = listSize
                        val memberList = resource.data?.second ?: arrayListOf()
                        // Entries with no id or nickname are dropped, and the rest are sorted by
                        // nickname and deduplicated before the header row goes in.
                        val appUsers = memberList
                            .filter { it.id != null && !it.nickname.isNullOrEmpty() }
                            .sortedBy { it.nickname }
                            .distinct()
                            .toMutableList()
                        // Index 0 always holds a header item with viewType 1, so appUsers is never
                        // empty and the size checks below allow for this extra row.
                        appUsers.add(0, AddGroupMemberData(contactSource = "APP_USER", viewType = 1))
                        // Selected rows, one per nickname, become the chips in the horizontal
                        // list.
                        fragment.members = appUsers
                            .filter { it.isSelected == true }
                            .distinctBy { it.nickname }
                        fragment.binding?.let { binding: FragmentAddGroupMembersBinding ->
                            binding.contactsList.setItems(appUsers)
                            // A new group (groupChannelUrl null) needs at least two selected
                            // members to enable the button, and an existing group needs at least
                            // one, so a single pick for a new group leaves it disabled.
                            if (fragment.members.size > if (fragment.groupChannelUrl.value == null) 1 else 0) {
                                binding.setSetGroupEnabled(true)
                                binding.memberHorizontalList.setItems(fragment.members)
                                fragment.selectedCount = fragment.selectedCount + fragment.members.size
                                // The cast requires totalMaxMemberCount to hold an Int; with a max
                                // of 100 and 40 current members, 3 picks label the button with 3
                                // and 60 remaining.
                                val totalMaxMemberCount = fragment.totalMaxMemberCount.value as Int
                                val resData = resource.data?.first
                                val currentMemberCount = if (resData != null) resData else 0
                                val remainingCount = totalMaxMemberCount - currentMemberCount
                                binding.createGroupButton.text = fragment.getString(
                                    R.string.add_participants_with_count,
                                    fragment.members.size.toString(),
                                    remainingCount.toString()
                                )
                            } else {
                                binding.setSetGroupEnabled(false)
                            }
                        }
                        // A size of 1 means only the header row survived the filtering.
                        val listEmpty = appUsers.size <= 1
                        fragment.binding?.let { binding ->
                            binding.setShowEmptyAppContacts(listEmpty && binding.searchEditText.text.toString().isEmpty())
                        }
                        // While results are shown during a search, the empty-action listener is
                        // left unset; otherwise it is attached whether or not the empty layout is
                        // visible.
                        if (!listEmpty && fragment.binding?.searchEditText?.text.toString().isNotEmpty()) {
                            return
                        }
                        fragment.binding?.emptyAppContactsLayout?.emptyAction?.setOnClickListener(
                            AddGroupMembersClickListener(fragment, 1)
                        )
                    }
                    else -> {}
                }
            }
        }
    }
}
