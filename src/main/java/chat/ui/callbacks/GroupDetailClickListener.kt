/*
 * Turns clicks on the group-detail screen into GroupDetailFragment actions, with the constructor's
 * type code choosing the action. Code 0 builds the more-actions list, trimmed or extended by the
 * current user's operator status, and shows it in a bottom sheet. Codes 2 and 4 both open the edit
 * screen. Any code above 4 tries to add a member, but only when the fragment's isGroupFull flag,
 * set by GroupDetailObserver, is false.
 */
package chat.ui.callbacks

import android.view.View
import androidx.navigation.fragment.findNavController
import com.lannotix.chat.NavGraphChatDirections
import com.lannotix.chat.R
import com.lannotix.chat.ui.fragment.GroupDetailFragment
import com.lannotix.core.ui.fregments.ActionModel
import com.lannotix.core.ui.fregments.MoreActionModel
import com.lannotix.core.utils.onBackPressed

@Suppress("KotlinConstantConditions", "NAME_SHADOWING")
class GroupDetailClickListener(private val fragment: GroupDetailFragment, private val type: Int) :
    View.OnClickListener {
    override fun onClick(p0: View?) {
        when (type) {
            0 -> {
                // The ids identify each action to the more-actions sheet. Before any operator
                // check, the ids appear in the order 7, 8, 14, 11.
                val list = mutableListOf(
                    ActionModel(
                        id = 7,
                        title = fragment.getString(R.string.invite_via_link)
                    ), ActionModel(
                        id = 8,
                        title = fragment.getString(R.string.edit_group_details)
                    ), ActionModel(
                        id = 14,
                        title = fragment.getString(R.string.channel_detail_settings)
                    ), ActionModel(
                        id = 11,
                        title = fragment.getString(R.string.leave_group)
                    )
                )
                // Only an explicit true counts as operator, so a null result is treated like a
                // non-operator. An operator gets ids 6, 7, 8, 14, 11, and anyone else gets 7, 14,
                // 11.
                if (fragment.chatViewModel.isCurrentUserIsOperator() == true) {
                    list.add(
                        0,
                        ActionModel(
                            id = 6, title = fragment.getString(
                                R.string.add_new_member
                            )
                        )
                    )
                } else
                    // members who are not operators cannot edit the group details
                    list.removeAll { it.id == 8 }

                // The sheet receives an empty string as its first argument, together with the
                // assembled list.
                fragment.findNavController().navigate(
                    NavGraphChatDirections.actionToMoreActionBottomSheet(
                        MoreActionModel("", list)
                    )
                )
            }

            1 -> {
                fragment.onBackPressed()
            }

            2 -> {
                fragment.openEditGroupDetails()
            }

            3 -> {
                fragment.openGroupInviteLink()
            }

            4 -> {
                fragment.openEditGroupDetails()
            }

            else -> {
                // When isGroupFull is true, only a snackbar is shown. Otherwise, a null
                // sharedBridge means the click does nothing.
                if (fragment.isGroupFull)
                    fragment.showSnackBar(fragment.getString(R.string.group_is_full))
                else
                    GroupDetailFragment.sharedBridge?.openNewChatOptionToAddNewMember(
                        fragment,
                        fragment.navArgs.channelId
                    )
            }
        }
    }

}
