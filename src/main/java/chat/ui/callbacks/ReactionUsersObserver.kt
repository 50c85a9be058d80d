/*
 * Turns a resource of user entries into (emoji, users) pairs for the reaction bottom sheet. Kind 0
 * casts the fragment to ChatFragment and also shows or hides a Lottie loading animation; any other
 * kind casts it to ChatFragmentV6 and reacts only to success. Both success paths reset the
 * published list, rewrite "like" keys, group the reactions with users through
 * groupReactionsWithUsers, match each group to an emoji by id from emojisData, publish the result
 * and open the sheet when it is not empty. The reactions list passed in is changed in place.
 */
package chat.ui.callbacks

import androidx.lifecycle.Observer
import com.lannotix.chat.model.chat.cls.Message
import com.lannotix.chat.ui.fragment.ChatFragment
import com.lannotix.chat.ui.fragment.ChatFragmentV6
import com.lannotix.core.mvvm.Resource
import com.lannotix.core.ui.BaseFragment
import com.lannotix.core.utils.CrashlyticsHolder
import com.lannotix.phoenix.extensions.hide
import com.lannotix.phoenix.extensions.show

/**
 * Kind 0 requires a ChatFragment and other kinds a ChatFragmentV6; the cast runs before the try
 * block, so a mismatch is not caught by it.
 */
class ReactionUsersObserver<T>(
    val fragment: BaseFragment,
    val reactions: MutableList<Message.Reactions>?,
    val kind: Int
) : Observer<T> {
    override fun onChanged(it: T) {

        when (kind) {

            0 -> {

                val response = it as Resource<List<*>>
                with(fragment as ChatFragment) {
                    try {

                        when (response.status) {

                            Resource.Status.LOADING -> {
                                // The animation is shown while loading and hidden on error or
                                // after a success has been processed.
                                binding?.lottieAnimationView?.show()
                            }

                            Resource.Status.ERROR -> {
                                binding?.lottieAnimationView?.hide()
                            }

                            Resource.Status.SUCCESS -> {

                                // The published list is reset before the rebuild, and its value is
                                // read back below, copied and extended with this response's pairs.
                                chatActionBottomSheetViewModel.reactionBasedUsers(emptyList())

                                // distinct drops user entries that are equal, so repeated users
                                // are grouped only once.
                                val items = response.data?.distinct()

                                // Keys equal to "like", ignoring case, are rewritten in place to
                                // the literal "2764" so they can match an emoji id in the lookup
                                // below.
                                reactions?.forEach { reaction ->
                                    if (reaction.key?.lowercase()?.equals("like") == true) {
                                        reaction.key = "2764"
                                    }
                                }

                                val listOfReactionWithUsers =
                                    reactions?.let { reactions ->
                                        groupReactionsWithUsers(
                                            reactions,
                                            items
                                        )
                                    }

                                val updatedList =
                                    chatActionBottomSheetViewModel.reactionBasedUsers.value!!.toMutableList()

                                // For each group the emoji is the first one, across all
                                // collections flattened together, whose id equals the reaction
                                // key. When emojisData is missing or nothing matches, the pair is
                                // still added with a null emoji.
                                listOfReactionWithUsers?.forEach {
                                    updatedList.add(
                                        Pair(
                                            emojisData?.collection?.flatMap { emojiCollection ->
                                                emojiCollection?.list ?: emptyList()
                                            }?.find { it1 ->
                                                it.reaction?.key == it1.id
                                            },
                                            it.userDetailsList
                                        )
                                    )
                                }
                                chatActionBottomSheetViewModel.reactionBasedUsers(updatedList)

                                // The sheet opens only when at least one pair was published; an
                                // empty result leaves it closed.
                                if (chatActionBottomSheetViewModel.reactionBasedUsers.value!!.isNotEmpty()) {
                                    isReactionPickerShown = true
                                    chatActionBottomSheetViewModel.isShowBottomSheet(true)
                                }

                                binding?.lottieAnimationView?.hide()
                            }
                            else -> {
                                // Nothing
                            }
                        }

                    } catch (e: Exception) {
                        CrashlyticsHolder.logException(e)
                    }
                }

            }
            else -> {

                val response = it as Resource<List<*>>
                with(fragment as ChatFragmentV6) {
                    try {
                        // LOADING and ERROR fall to the empty else branch, so this path never
                        // changes a loading indicator.
                        when (response.status) {


                            Resource.Status.SUCCESS -> {

                                chatActionBottomSheetViewModel.reactionBasedUsers(emptyList())

                                val items = response.data?.distinct()

                                reactions?.forEach { reaction ->
                                    if (reaction.key?.lowercase()?.equals("like") == true) {
                                        reaction.key = "2764"
                                    }
                                }

                                val listOfReactionWithUsers =
                                    reactions?.let { reactions ->
                                        groupReactionsWithUsers(
                                            reactions,
                                            items
                                        )
                                    }

                                // As in the other branch, the freshly reset value is copied and
                                // then extended.
                                val updatedList =
                                    chatActionBottomSheetViewModel.reactionBasedUsers.value!!.toMutableList()

                                listOfReactionWithUsers?.forEach {
                                    updatedList.add(
                                        Pair(
                                            emojisData?.collection?.flatMap { emojiCollection ->
                                                emojiCollection?.list ?: emptyList()
                                            }?.find { it1 ->
                                                it.reaction?.key == it1.id
                                            },
                                            it.userDetailsList
                                        )
                                    )
                                }
                                chatActionBottomSheetViewModel.reactionBasedUsers(updatedList)

                                // The sheet opens only for a non-empty list, and
                                // isReactionPickerShown is set together with it.
                                if (chatActionBottomSheetViewModel.reactionBasedUsers.value!!.isNotEmpty()) {
                                    isReactionPickerShown = true
                                    chatActionBottomSheetViewModel.isShowBottomSheet(true)
                                }
                            }
                            else -> {
                                // Nothing
                            }
                        }
                    } catch (e: Exception) {
                        CrashlyticsHolder.logException(e)
                    }
                }
            }
        }
    }
}
