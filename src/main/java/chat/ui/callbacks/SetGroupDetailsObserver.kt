/*
 * Observes emitted Resource values for the set-group-details fragment, with `which` picking the
 * handler. Case 0 applies an uploaded avatar URL. Case 1 fills the form from an existing group
 * channel, and case 2 shows the selected members. Case 3 either flags the group name or opens the
 * chat. Any other value navigates up on success. Cases 0 and 1 set isHandled after acting, so a
 * Resource delivered again to the observer is not applied twice. Every branch writes through
 * fragment.binding with safe calls, so it does nothing when the binding is null.
 */
package chat.ui.callbacks

import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.lannotix.chat.R
import com.lannotix.chat.model.AddGroupMemberData
import com.lannotix.chat.model.ChannelPrivateGroupData
import com.lannotix.chat.model.chat.cls.GroupChannel
import com.lannotix.chat.ui.fragment.SetGroupDetailsFragment
import com.lannotix.chat.ui.fragment.SetGroupDetailsFragmentDirections
import com.lannotix.chat.util.Utils
import com.lannotix.core.mvvm.Resource
import com.lannotix.core.utils.hide
import com.lannotix.core.utils.show
import com.lannotix.core.utils.loadImage
import com.lannotix.sso.account.models.Sticker
import timber.log.Timber

class SetGroupDetailsObserver(val fragment: SetGroupDetailsFragment, val which: Int) : Observer<Any?> {
    override fun onChanged(data: Any?) {
        when (which) {
            0 -> {
                // A null emission fails at the !! below. Only a SUCCESS for which isNotHandled()
                // is true gets applied.
                val resource = data as Resource<Sticker>?
                if (resource!!.status == Resource.Status.SUCCESS && resource.isNotHandled()) {
                    val imageUrl = resource.data?.url
                    // A success with no URL is still marked handled, so it is not retried later.
                    imageUrl?.let {
                        fragment.binding?.ivAvatar?.setAvatarImage(it)
                        // postValue sets the value later on the main thread. Observers of
                        // filePhotoUploadLiveData see it only after this callback has returned.
                        fragment.addGroupMembersViewModel.filePhotoUploadLiveData.postValue(it)
                        fragment.showEditModeViews()
                    }
                    resource.isHandled = true
                }
            }

            1 -> {
                val resource = data as Resource<GroupChannel>?
                when (resource!!.status) {
                    Resource.Status.LOADING -> fragment.binding?.loadingView?.show()
                    Resource.Status.SUCCESS -> {
                        if (!resource.isHandled) {
                            // A success with null data still hides the loading view and is marked
                            // handled, and it leaves the form untouched.
                            resource.data?.let { groupChannel ->
                                fragment.groupChannel = groupChannel
                                fragment.binding?.run {
                                    groupChannel.coverUrl?.let { url ->
                                        ivAvatar.loadImage(
                                            url,
                                            R.drawable.ic_move_placeholder,
                                            true
                                        )
                                    }
                                    // orEmpty turns a null name or description into blank text.
                                    groupNameField.setText(groupChannel.name.orEmpty())
                                    groupDescriptionField.setText(groupChannel.data.orEmpty())
                                }
                            }
                            fragment.binding?.loadingView?.hide()
                            resource.isHandled = true
                        }
                    }
                    else -> fragment.binding?.loadingView?.hide()
                }
            }
            2 -> {
                val resource = data as Resource<Pair<*, List<AddGroupMemberData>>>?
                when (resource!!.status) {
                    Resource.Status.SUCCESS -> {
                        // Keeps members that have an ssoUserId and whose isSelected is exactly
                        // true, sorted by name with null names first, and removes entries that
                        // equals() treats as the same. For example, B(selected), A(selected),
                        // C(unselected) and D(no ssoUserId) give [A, B]. Null data gives an empty
                        // list. Statuses other than SUCCESS leave the list and the views
                        // unchanged.
                        fragment.groupMembers = resource.data?.second?.let { data ->
                            data.filter { it.ssoUserId != null }
                                .sortedBy { it.name }
                                .filter { it.isSelected == true }
                                .distinct()
                        } ?: mutableListOf()

                        fragment.binding?.rvContacts?.setItems(fragment.groupMembers)
                        // The count shown is the size of the filtered list, not of the raw data.
                        fragment.binding?.tvMemberCount?.text = fragment.getString(R.string.member_list_with_count,
                            fragment.groupMembers.size)
                    }
                    else -> {
                    }
                }
            }
            3 -> {
                // There is no !! here, so a null emission throws at this cast because the target
                // type is non-null.
                val resource = data as Resource<ChannelPrivateGroupData?>
                when (resource.status) {
                    Resource.Status.SUCCESS -> {
                        val groupData = resource.data
                        // An exist value of exactly true puts an error on the name field and stays
                        // on the screen. A false or null value navigates to the chat, picking the
                        // V6 destination when Utils.isChatroomV6Enabled() is true. The string
                        // template turns a null channelUrl into the text "null".
                        groupData?.let { groupData ->
                            if (groupData.exist == true) fragment.binding
                                ?.groupNameField?.setError(fragment.getString(R.string.group_name_error))
                            else {
                                if (Utils.isChatroomV6Enabled()) {
                                    fragment.findNavController().navigate(
                                        SetGroupDetailsFragmentDirections.actionToChatFragmentV6("${groupData.channelUrl}")
                                    )
                                } else {
                                    fragment.findNavController().navigate(
                                        SetGroupDetailsFragmentDirections.actionToChatFragment("${groupData.channelUrl}")
                                    )
                                }
                            }
                        }
                    }
                    Resource.Status.ERROR -> fragment.showError(resource.message.orEmpty())
                    else -> Timber.d(resource.message)
                }
                // The loading view is hidden after every emission, LOADING included. The last
                // branch behaves differently and shows the loading view on LOADING.
                fragment.binding?.loadingView?.hide()
            }
            else -> {
                val resource = data as Resource<ChannelPrivateGroupData?>
                when (resource.status) {
                    Resource.Status.SUCCESS -> {
                        // The fragment navigates up only when the success carries data. A success
                        // with null data just hides the loading view.
                        resource.data?.let { fragment.findNavController().navigateUp() }
                        fragment.binding?.loadingView?.hide()
                    }
                    Resource.Status.ERROR -> {
                        fragment.showError(resource.message.orEmpty())
                        fragment.binding?.loadingView?.hide()
                    }
                    Resource.Status.LOADING -> fragment.binding?.loadingView?.show()
                    else -> {
                        Timber.d(resource.message)
                        fragment.binding?.loadingView?.hide()
                    }
                }
            }
        }
    }


}
