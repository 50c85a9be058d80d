/*
 * Reacts to LiveData updates for GroupDetailFragment, with the constructor's type code deciding
 * how the value is read. Code 0 handles the outcome of group changes such as leaving, admin
 * updates and member removal, refreshing the channel and members or showing an error snackbar.
 * Code 1 rebuilds the member list with the current user first and decides whether an admin
 * hand-over is pending. Any other code applies channel data to the header views and sets
 * isGroupFull. The branches coordinate through fields on the fragment (isAdminUpdateDone,
 * pendingAdminUpdate, pendingAdminUserId, groupChannel, isGroupFull), and the Resource isHandled
 * flag makes sure each member or channel payload is applied only once.
 */
package chat.ui.callbacks

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import app.clicklisteners.ClickDispatcher
import app.ui.postactions.ViewActionRunnable
import com.lannotix.chat.R
import com.lannotix.chat.model.chat.cls.GroupChannel
import com.lannotix.chat.model.members.Member
import com.lannotix.chat.ui.fragment.ChannelObserverLinkAction
import com.lannotix.chat.ui.fragment.ChatFragment
import com.lannotix.chat.ui.fragment.GroupDetailFragment
import com.lannotix.core.helper.ViewUtils
import com.lannotix.core.mvvm.Resource
import com.lannotix.core.utils.hide
import com.lannotix.core.utils.loadImage
import com.lannotix.core.utils.show

/**
 * The type code is fixed at construction; any code other than 0 or 1 is treated as a channel-state
 * update.
 */
class GroupDetailObserver(private val fragment: GroupDetailFragment, private val type: Int) :
    Observer<Any?> {
    override fun onChanged(_t: Any?) {
        when (type) {
            0 -> {
                val resource = _t as Resource<*>
                when (resource.status) {
                    Resource.Status.LOADING -> {
                        fragment.binding?.lottieAnimationView?.show()
                    }

                    Resource.Status.SUCCESS -> {
                        // On success, fresh channel and member data are requested first, then the
                        // current destination is left and the loader hidden.
                        fragment.chatViewModel.fetchChannel(fragment.navArgs.channelId)
                        fragment.chatMembersViewModel.fetchMembers(fragment.navArgs.channelId)
                        fragment.findNavController().navigateUp()
                        fragment.binding?.lottieAnimationView?.hide()
                        // The channel is left only when the fragment has flagged a finished admin
                        // update, so leaving follows a successful admin change.
                        if (fragment.isAdminUpdateDone) {
                            fragment.chatViewModel.leaveChannel()
                        }
                    }

                    Resource.Status.ERROR -> {
                        // Only the three listed messages show a snackbar; any other error message
                        // still hides the loader and navigates up.
                        when (resource.message) {
                            "error_leave" -> {
                                fragment.showErrorSnackbar("error_leave")
                            }

                            "error_admin_update" -> {
                                fragment.showErrorSnackbar("error_admin_update")
                            }

                            "error_remove_user_from_group" -> {
                                fragment.showErrorSnackbar("error_remove_user_from_group")
                            }
                        }
                        fragment.binding?.lottieAnimationView?.hide()
                        fragment.findNavController().navigateUp()
                    }

                    else -> {
                        // Covers every status other than LOADING, SUCCESS and ERROR: the loader is
                        // hidden and nothing else changes.
                        fragment.binding?.lottieAnimationView?.hide()
                    }
                }
            }

            1 -> {
                val resourceMembers = _t as Resource<List<Member>>
                when (resourceMembers.status) {
                    Resource.Status.SUCCESS -> {
                        // The handled flag is set once the list is built, so the same Resource
                        // delivered again, for example on re-observation, does not rebuild it.
                        if (!resourceMembers.isHandled) {
                            val membersList = resourceMembers.data?.toMutableList() ?: mutableListOf()
                            val adminCount = membersList.count { it.isOperator == true }
                            // An admin update is pending only when exactly one operator exists: 1
                            // operator among 5 members gives true, while 0 or 2 operators give
                            // false.
                            fragment.pendingAdminUpdate = adminCount == 1
                            // The current user is found by matching member id against the SSO user
                            // id; if absent, no renamed copy is made and no admin pick happens.
                            val oldAdminMember = membersList.firstOrNull { member: Member -> member.id == fragment.chatViewModel.currentSsoUserId() }
                            // The copy differs only in its name, which becomes the localized "you"
                            // label.
                            val newAdminMember = oldAdminMember?.copy(
                                name = fragment.getString(R.string.groupChatYou)
                            )
                            oldAdminMember?.let {
                                membersList.remove(element = oldAdminMember)
                            }
                            newAdminMember?.let { member ->
                                val duplicateIndex = membersList.indexOf(member)
                                // Any remaining entry equal to the renamed copy is removed before
                                // the copy is inserted at index 0, so the current user appears
                                // once and first.
                                if (duplicateIndex != -1) {
                                    membersList.remove(membersList.get(duplicateIndex))
                                }
                                membersList.add(0, newAdminMember)
                            }
                            // A successor is picked only when the current user is the sole
                            // operator and at least one other member exists. With 4 members, a
                            // random index from 1 to 3 is used; with 2 members, index 1 is taken
                            // directly.
                            if (fragment.pendingAdminUpdate && newAdminMember?.isOperator == true && membersList.size > 1) {
                                // pick a random member (not current admin)
                                fragment.pendingAdminUserId = if (membersList.size > 2) (1..membersList.lastIndex).random()
                                    .let { membersList[it].id } else membersList[1].id
                            }
                            // The adapter receives the whole rebuilt list and is told everything
                            // changed, so no item-level diff is computed.
                            fragment.membersAdapter.apply {
                                setItems(membersList)
                                notifyDataSetChanged()
                            }
                            resourceMembers.setHandled(true)
                        }
                    }

                    else -> {

                    }
                }

            }

            else -> {
                val resource = _t as Resource<*>
                when (resource.status) {
                    Resource.Status.LOADING -> {
                        fragment.binding?.lottieAnimationView?.show()
                    }

                    Resource.Status.SUCCESS -> {
                        // success_leave pops the back stack and sets a static flag on ChatFragment
                        // that outlives this screen. The two mute messages only navigate up.
                        when (resource.message) {
                            "success_leave" -> {
                                fragment.findNavController().popBackStack()
                                ChatFragment.HAS_LEFT_THE_GROUP_CHAT = true
                            }

                            "success_mute" -> {
                                fragment.findNavController().navigateUp()
                            }

                            "success_un_mute" -> {
                                fragment.findNavController().navigateUp()
                            }
                        }
                        // The channel is applied once per Resource, but the navigation above and
                        // the loader and toolbar updates below run on every SUCCESS delivery.
                        if (!resource.isHandled) {
                            // A null payload skips all view updates, yet the Resource is still
                            // marked handled.
                            val channel = resource.data as GroupChannel?
                            channel?.let {
                                fragment.groupChannel = it
                                fragment.binding?.apply {
                                    val cover = channel.coverUrl
                                    // With no cover URL, the image view keeps whatever it showed
                                    // before.
                                    if (cover != null) {
                                        coverUrl.loadImage(
                                            cover,
                                            R.drawable.ic_move_placeholder, true
                                        )
                                    }

                                    footerTextView.text = channel.name
                                    val description = channel.data
                                    // A null or empty description shows an "add description" link
                                    // that opens group editing through listener code 4.
                                    if (description.isNullOrEmpty()) {
                                        titleTextView.apply {
                                            text = fragment.getString(
                                                R.string.add_group_description
                                            )
                                            setTextColor(
                                                ContextCompat.getColor(
                                                    fragment.requireContext(),
                                                    R.color.color_interactive_link
                                                )
                                            )
                                            setOnClickListener(
                                                GroupDetailClickListener(fragment, 4)
                                            )
                                        }
                                        tvExpandDesc.hide()
                                        // Only an explicit false hides the prompt, so a null
                                        // operator result leaves it visible.
                                        if (fragment.chatViewModel.isCurrentUserIsOperator() == false) {
                                            titleTextView.hide()
                                        }
                                    } else {
                                        titleTextView.apply {
                                            text = description
                                            // The description is set again with URLs turned into
                                            // links, and ChannelObserverLinkAction handles link
                                            // taps.
                                            ViewUtils.setTextWithUrl(
                                                this,
                                                description,
                                                "",
                                                ChannelObserverLinkAction(fragment),
                                                ResourcesCompat.getColor(resources, R.color.color_interactive_link, null)
                                            )
                                        }
                                        fragment.binding?.apply {
                                            // post queues the runnable on the UI thread, so it
                                            // runs after the text set above has been applied to
                                            // the view.
                                            titleTextView.post(
                                                ViewActionRunnable(this, 5)
                                            )
                                            tvExpandDesc.setOnClickListener(
                                                ClickDispatcher(24, this, fragment)
                                            )
                                        }
                                    }

                                    // The group is full unless the member count is null or below
                                    // the maximum: with a maximum of 50, a count of 50 gives true
                                    // and 49 gives false.
                                    fragment.isGroupFull = !(channel.memberCount == null || channel.memberCount!!.toInt() < fragment.groupDetailsViewModel.getMaximumGroupMembersCount())
                                    subtitleTextView.text = "${channel.memberCount} ${
                                        fragment.getString(
                                            R.string.groupMembers
                                        )
                                    }"

                                }
                                // The add-member button is shown only to operators and uses
                                // listener code 5, which checks isGroupFull before adding anyone.
                                fragment.binding?.apply {
                                    val condition =
                                        fragment.chatViewModel.isCurrentUserIsOperator() == true
                                    if (condition) {
                                        btnAddNewMember.show()
                                        btnAddNewMember.setOnClickListener(
                                            GroupDetailClickListener(fragment, 5),
                                        )
                                    } else {
                                        btnAddNewMember.hide()
                                    }
                                }
                            }
                            resource.setHandled(true)
                        }
                        // The loader stays visible while the member adapter is still empty.
                        if (fragment.membersAdapter.itemCount > 0) {
                            fragment.binding?.lottieAnimationView?.hide()
                        }
                    }

                    else -> {
                        // Handles ERROR and any other non-LOADING status by hiding the loader
                        // without changing the views.
                        fragment.binding?.lottieAnimationView?.hide()
                    }
                }
                // Runs for every status in this branch, so the edit icon always tracks the
                // operator state and the action button always opens the more-actions sheet
                // (listener code 0).
                fragment.binding?.apply {
                    val condition =
                        fragment.chatViewModel.isCurrentUserIsOperator() == true
                    if (condition) {
                        toolbarBinding.ivEditGroupDetails.show()
                    } else {
                        toolbarBinding.ivEditGroupDetails.hide()
                    }
                    val actionClickListener = GroupDetailClickListener(fragment, 0)
                    actionButton.setOnClickListener(actionClickListener)
                }
            }


        }
    }
}
