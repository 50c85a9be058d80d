/*
 * Acts as a routing stop inside a navigation graph, not as a screen. It reads its startDestination
 * navigation argument, picks one outgoing action from a fixed set of string values, and forwards
 * the matching subset of its other arguments to that action. Most branches navigate at once while
 * the view is being created. The "chat" branch defers navigation to a coroutine and chooses
 * between two chat destinations by a feature flag. The "social_profile" branch hands off to the
 * static bridge instead of the NavController. A startDestination outside the listed strings
 * triggers no navigation.
 */
package com.lannotix.chat.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.lannotix.chat.manager.ChatManager
import com.lannotix.chat.util.Utils
import com.lannotix.core.utils.DispatchersProvider
import com.lannotix.core.utils.safeNavigate
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.getKoinScope

class InGraphChannelsFragment:MainChatFragmentV2() {

  /**
   * navArgs parses the fragment's argument Bundle lazily on first access. args must therefore not
   * be read before the fragment has its arguments set.
   */
  private val argsLazy = navArgs<InGraphChannelsFragmentArgs>()

  val args:InGraphChannelsFragmentArgs get() = argsLazy.value

  private val chatManager: ChatManager by lazy { getKoinScope().get<ChatManager>() }
  /**
   * Routing happens inside onCreateView, so navigation starts as soon as the fragment is asked for
   * its view.
   */
  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    // Forwards to the screen named by the startDestination argument; this fragment has no view of its own
    when(args.startDestination) {
      "chat_interstitial" -> findNavController().navigate(
        InGraphChannelsFragmentDirections.actionToChatInterstitialFragment(args.receiver ?: "",
          args.receiverName ?: "")
      )
      "chat" -> {
        // The coroutine starts on IO but immediately switches to main, where the flag check and
        // the NavController call run. Because it is launched in lifecycleScope, this navigation
        // happens after onCreateView returns and is cancelled if the fragment is destroyed first.
        lifecycleScope.launch(DispatchersProvider.IO) {
          withContext(DispatchersProvider.main) {
            // Both actions receive identical arguments; only the target destination differs. A
            // missing channelId is sent as an empty string because these actions take a non-null
            // id.
            val navDirections =
              if (Utils.isChatroomV6Enabled()) InGraphChannelsFragmentDirections.actionStartChatFragmentV6(
                channelId = args.channelId ?: "",
                tabIndex = args.tabIndex,
                groupChannel = args.groupChannel,
                isBirthdayToday = args.isBirthdayToday,
                imageUri = args.imageUri,
                textMessage = args.textMessage,
                groupAutoJoin = args.groupAutoJoin,
                openTransferPoints = args.openTransferPoints
              )
              else InGraphChannelsFragmentDirections.actionStartChatFragment(
                channelId = args.channelId ?: "",
                tabIndex = args.tabIndex,
                groupChannel = args.groupChannel,
                isBirthdayToday = args.isBirthdayToday,
                imageUri = args.imageUri,
                textMessage = args.textMessage,
                groupAutoJoin = args.groupAutoJoin,
                openTransferPoints = args.openTransferPoints
              )
          // Unlike the other branches, this one navigates through safeNavigate, the core utility
          // extension, rather than calling navigate directly.
          findNavController().safeNavigate(navDirections)
        }
      }
      }
      "new_chat_options" -> findNavController().navigate(InGraphChannelsFragmentDirections.actionToNewChatMoreOptions())
      "contacts" -> findNavController().navigate(InGraphChannelsFragmentDirections.actionToContactsFragment())
      "message_request" -> findNavController().navigate(InGraphChannelsFragmentDirections.actionToMessageRequestsFragment())
      "channels_tab_fragment" -> findNavController().navigate(InGraphChannelsFragmentDirections.actionToChannelsTabFragment())
      "wallpaper_preview"->{
        // Here channelId is forwarded as-is, including null, unlike the chat branch, which
        // substitutes an empty string.
        findNavController().navigate(InGraphChannelsFragmentDirections.actionToChatWallpaperPreviewFragment(args.wallpaperId,args.bubbleColor,args.channelId,args.wallpaperUrl))
      }
      "search_user" -> findNavController().navigate(InGraphChannelsFragmentDirections.actionToSearchUserFragment())
      "theme_selection" -> findNavController().navigate(InGraphChannelsFragmentDirections.actionToChatThemeSelectionFragment(args.themeId))
      "game_list"->{
        findNavController().navigate(InGraphChannelsFragmentDirections.actionToGameListFragment())
      }
      "red_games"->{
        findNavController().navigate(InGraphChannelsFragmentDirections.actionToObreLiaFragment())
      }
      "join_flight_channel" -> {
        findNavController().navigate(InGraphChannelsFragmentDirections.actionJoinFlightChannel())
      }
      "community_list_v2" -> {
        // Forwards the channel id and the communities argument unchanged to the v2 communities
        // list.
        findNavController().navigate(
          InGraphChannelsFragmentDirections.actionToCommunitiesListV2Fragment(
            args.channelId,args.communities
          )
        )
      }
      "all_communities"-> {
        findNavController().navigate(
         InGraphChannelsFragmentDirections.actionToAllCommunitiesFragment(
           args.channelId,
           args.userId,
           args.nickname.toString(),
           args.isPublic,
           args.communities
         )
        )
      }
      "todak_consent" -> {
        // Only the game id is passed; the other arguments are ignored for this destination.
        findNavController().navigate(
         InGraphChannelsFragmentDirections.actionToGameConsentPageFragment(args.gameId)
        )
      }
      "social_profile" -> MainChatFragmentV2.bridge?.let {
        it.openPublicSocialProfile(this, args.userId ?: "", args.nickname ?: "")
      }
      "communities_fragment" -> {
        findNavController().navigate(
          InGraphChannelsFragmentDirections.actionToCommunities(
            args.gameId, args.gameName, args.additionalView
          ))
      }
      "qr_profile_v2"->{
        findNavController().navigate(InGraphChannelsFragmentDirections.actionToProfileQrCodeV2Fragment())
      }
      "qr_scanner"->{
        findNavController().navigate(InGraphChannelsFragmentDirections.actionToScannerFragment())
      }
    }
    // A null view is returned in every branch, including the unmatched case, so the fragment never
    // shows any UI itself.
    return null
  }

  companion object
}
