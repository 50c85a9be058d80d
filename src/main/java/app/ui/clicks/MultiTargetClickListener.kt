/*
 * Routes clicks for many screens and list items through one listener, with the integer [action]
 * choosing a branch. Each branch casts [target], then runs that target's callback, navigation or
 * playback step. Most branches forward to a callback the target holds and pass the item's own
 * data, such as its channel, contact, game or user. The cast also smart-casts [target] for the
 * rest of its branch, so later uses need no second cast. Codes with no branch, such as 1 or
 * anything above 28, fall through the when, and the click does nothing.
 */
package app.ui.clicks

import android.view.View
import androidx.media3.ui.PlayerView
import androidx.navigation.fragment.findNavController
import com.lannotix.chat.databinding.FragmentChatBinding
import com.lannotix.chat.ui.epoxy.CommunityItem
import com.lannotix.chat.ui.epoxy.EmptyMessageRequests
import com.lannotix.chat.ui.epoxy.GameItem
import com.lannotix.chat.ui.epoxy.GamesBanner
import com.lannotix.chat.ui.epoxy.ItemContact
import com.lannotix.chat.ui.epoxy.ItemConversation
import com.lannotix.chat.ui.epoxy.ItemErrorConversations
import com.lannotix.chat.ui.epoxy.ItemSearchUser
import com.lannotix.chat.ui.epoxy.JoinedCommunityItem
import com.lannotix.chat.ui.epoxy.MoreHeaderView
import com.lannotix.chat.ui.epoxy.RecentChannelItem
import com.lannotix.chat.ui.epoxy.SupportBanner
import com.lannotix.chat.ui.fragment.ChannelsTabFragment
import com.lannotix.chat.ui.fragment.ChatMembersFragment
import com.lannotix.chat.ui.fragment.ChatThemesSelectionFragment
import com.lannotix.chat.ui.fragment.ChatTutorialFragment
import com.lannotix.chat.ui.fragment.ChatWallpaperPreviewFragment
import com.lannotix.chat.ui.fragment.ChatWallpaperSelectionFragment
import com.lannotix.chat.ui.fragment.GroupChatQrCodeFragment
import com.lannotix.core.utils.onBackPressed
import com.lannotix.faces.ui.VerifiedFragment
import com.lannotix.faces.ui.VerifiedFragmentDirections
import com.lannotix.faces.ui.intro.FirstIntroFragment
import com.lannotix.faces.utils.Utils
import com.lannotix.mobile.R
import com.lannotix.mobile.mainActivity
import com.lannotix.galmero.GalmeroFragment
import com.lannotix.galmero.GalmeroMoreInfoFragment
import com.lannotix.ui.main.MainFragmentDirections
import com.lannotix.ui.menu.views.RequestCardDetailsFragment
import com.lannotix.ui.mmb.BookingSearchFragment
import com.lannotix.ui.mmb.BookingsHolderFragment
import com.lannotix.ui.mmb.BookingsHolderFragmentAccountDirections

/**
 * Shared click listener for many unrelated targets:
 * [action] decides what kind of object [target] is and what a click does.
 */
class MultiTargetClickListener(
    val target: Any,
    val action: Int
) : View.OnClickListener {

    /**
     * Each branch casts [target] to the type its code expects, so a mismatched pair throws
     * ClassCastException on click. Any code without a branch (1, or outside 0..28) is treated as
     * NewChatOptionsFragment.
     */
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                // A missing player counts as not playing, so the else branch runs: the controller
                // is hidden, and the safe call skips play().
                if ((target as PlayerView).player?.isPlaying == true) {
                    target.player?.pause()
                    target.showController()
                } else {
                    (target as PlayerView).hideController()
                    target.player?.play()
                }
            }
            2 -> {
                (target as VerifiedFragment).findNavController().navigate(
                    VerifiedFragmentDirections.actionVerifiedFragmentToPassportPreviewBottomSheet(
                        3
                    )
                )
            }

            // Branches 3, 23 and 28 call the core onBackPressed extension on the fragment itself,
            // while branch 20 goes through the activity.
            3 -> {
                (target as RequestCardDetailsFragment).onBackPressed()
            }



            4 -> {
                (target as CommunityItem).onJoinedCommunityClicked.invoke(target.groupChannel)
            }
            5 -> {
                (target as EmptyMessageRequests).onSearchClicked.invoke()
            }
            6 -> {
                (target as GameItem).onGameClickedListener.invoke(target.game)
            }
            7 -> {
                (target as GamesBanner).run {
                    // The banner tap is recorded before the callback runs, so it is tracked even
                    // if the callback navigates away.
                    obreLiaAnalytics.value.trackTapEventObreLiaBanner()
                    onGamesBannerClickedListener.invoke()
                }
            }
            8 -> {
                (target as ItemContact).onContactClicked.invoke(target.contact)
            }
            9 -> {
                (target as ItemConversation).onConversationClicked.invoke(target.groupChannel)

            }
            10 -> {
                (target as ItemErrorConversations).onReloadClicked.invoke()

            }
            11 -> {
                (target as ItemSearchUser).onUserClicked.invoke(target.user)
            }
            12 -> {
                (target as JoinedCommunityItem).onJoinedCommunityClicked.invoke(target.groupChannel)
            }
            13 -> {
                (target as MoreHeaderView).onMoreClickedCallback.invoke()

            }
            14 -> {
                (target as RecentChannelItem).onChannelClicked.invoke(target.groupChannel)
            }
            15 -> {
                (target as SupportBanner).onBannerClickedListener.invoke()

            }
            16 -> {
                // The event is tracked before the cast, so it is sent even when a wrong target
                // makes the cast throw.
                Utils.trackFacesTapEvent("EnrolmentStart","Skip Faces")
                (target as FirstIntroFragment).activity?.setResult(39)
                target.activity?.finish()
            }
            17 -> {
                (target as GalmeroFragment).viewModel.fetchHomepage(true)

            }
            // Branches 18, 21, 24, 26 and 27 only pop the navigation stack, and the boolean that
            // navigateUp returns is ignored.
            18 -> {
                (target as GalmeroMoreInfoFragment).findNavController().navigateUp()
            }
            19 -> {
                (target as BookingSearchFragment).run {
                    analyticsWrapper.trackMmbButtonTap("login button")
                    // The two SSO actions start from different destinations, so the check picks
                    // the one that exists where the user is. The account bookings destination uses
                    // the fragment's own controller, and anywhere else uses the main activity's
                    // controller. If mainActivity() or its controller is null, nothing navigates.
                    // Both pass isFromMmb = true.
                    if (findNavController().currentDestination?.id == R.id.bookingsHolderFragmentAccount) {
                        findNavController().navigate(
                            BookingsHolderFragmentAccountDirections.actionBookingsHolderFragmentAccountToNavGraphSso(
                                isFromMmb = true
                            )
                        )
                    } else
                        mainActivity()?.navController?.navigate(
                            MainFragmentDirections.actionMainFragmentToNavGraphSso(
                                isFromMmb = true
                            )
                        )
                }
            }
            // requireActivity throws IllegalStateException when the fragment is detached, unlike
            // the safe activity calls in branch 16.
            20 -> {
                (target as BookingsHolderFragment).requireActivity().onBackPressed()
            }


            21 -> {
                (target as ChannelsTabFragment).findNavController().navigateUp()
            }
            // Here the target is the chat binding, not a fragment. The list scrolls to position 0,
            // and the clicked view itself is then hidden, so it stays gone until other code shows
            // it again.
            22 -> {
                (target as FragmentChatBinding).messageListRecyclerview.smoothScrollToPosition(0)
                view.visibility =View.GONE
            }
            23 -> {
                (target as ChatMembersFragment).onBackPressed()
            }
            24 -> {
                (target as ChatThemesSelectionFragment).findNavController().navigateUp()
            }
            25 -> {
                (target as ChatTutorialFragment).run {
                    // The tutorial is marked acknowledged before tracking and dismissal. The label
                    // embeds the current carousel's id, so an id "intro" gives "tutorial|intro".
                    // currentPosition must be a valid index into carousels, or the lookup throws.
                    preferenceHelper.setChatTutorialAcknowledged(true)
                    chatAnalytics.trackChatTutorialTap(
                        "tutorial|${carousels[currentPosition].id}",
                        "skip"
                    )
                    dismiss()

                }
            }
            26 -> {
                (target as ChatWallpaperPreviewFragment).findNavController().navigateUp()
            }
            27 -> {
                (target as ChatWallpaperSelectionFragment).findNavController().navigateUp()
            }
            28 -> {
                (target as GroupChatQrCodeFragment).onBackPressed()
            }

        }

    }

}
