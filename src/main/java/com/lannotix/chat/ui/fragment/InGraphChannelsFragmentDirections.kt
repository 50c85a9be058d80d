/*
 * Builds the navigation actions that leave the in-graph channels screen. Each companion function
 * returns a NavDirections whose actionId picks the navigation edge and whose arguments bundle
 * carries the values the target screen reads. Actions without parameters return
 * ActionOnlyNavDirections, which has an empty bundle. Actions with parameters return one of the
 * nested classes: it keeps the inputs as read-only properties and writes them under fixed string
 * keys into a new Bundle each time arguments is read. The nested classes also define equals,
 * hashCode and toString over those same properties, and nothing here keeps shared or mutable
 * state.
 */
package com.lannotix.chat.ui.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.lannotix.chat.R
import com.lannotix.chat.model.Game
import com.lannotix.chat.model.chat.cls.GroupChannel
import com.lannotix.sso.account.models.CommunityChannels
import java.io.Serializable
import java.util.Arrays

/**
 * The private constructor keeps outside code from creating or subclassing this class, so it serves
 * only as a namespace for the companion factories and the nested action classes.
 */
abstract class InGraphChannelsFragmentDirections private constructor() {
    companion object {
        /**
         * Every parameter is forwarded unchanged and in the same order. channelId is the only
         * non-null text parameter. Null tabIndex, imageUri or textMessage values are still written
         * to the bundle as keys mapped to null, so a reader sees the key present but empty.
         */
        fun actionStartChatFragment(
            channelId: String,
            tabIndex: String?,
            groupChannel: GroupChannel?,
            isBirthdayToday: Boolean,
            imageUri: String?,
            textMessage: String?,
            groupAutoJoin: Boolean,
            openTransferPoints: Boolean
        ): NavDirections =
            ActionStartChatFragment(
                channelId,
                tabIndex,
                groupChannel,
                isBirthdayToday,
                imageUri,
                textMessage,
                groupAutoJoin,
                openTransferPoints
            )

        /**
         * Takes the same eight parameters and builds an identically keyed bundle as
         * actionStartChatFragment; only the action id differs, so choosing between the two picks
         * the navigation edge, not the payload.
         */
        fun actionStartChatFragmentV6(
            channelId: String,
            tabIndex: String?,
            groupChannel: GroupChannel?,
            isBirthdayToday: Boolean,
            imageUri: String?,
            textMessage: String?,
            groupAutoJoin: Boolean,
            openTransferPoints: Boolean
        ): NavDirections =
            ActionStartChatFragmentV6(
                channelId,
                tabIndex,
                groupChannel,
                isBirthdayToday,
                imageUri,
                textMessage,
                groupAutoJoin,
                openTransferPoints
            )

        /**
         * ActionOnlyNavDirections carries just the action id and an empty arguments bundle, so
         * this and the other parameterless factories below pass no values to their targets.
         */
        fun actionToContactsFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_to_contacts_fragment)

        /**
         * Every value except isPublic may be null. The communities array is handed on as-is and
         * only becomes bundle content when arguments is read.
         */
        fun actionToAllCommunitiesFragment(
            channelId: String?,
            userId: String?,
            nickname: String?,
            isPublic: Boolean,
            communities: Array<CommunityChannels>?
        ): NavDirections =
            ActionToAllCommunitiesFragment(
                channelId,
                userId,
                nickname,
                isPublic,
                communities
            )

        fun actionToSearchUserFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_to_search_user_fragment)

        fun actionToChannelsTabFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_to_channelsTabFragment)

        fun actionToMessageRequestsFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_to_message_requests_fragment)

        /**
         * Both values are non-null Strings, so the interstitial bundle always maps receiver_id and
         * receiver_name to text rather than null.
         */
        fun actionToChatInterstitialFragment(receiverId: String, receiverName: String):
                NavDirections = ActionToChatInterstitialFragment(receiverId, receiverName)

        /**
         * A null themeId still produces a theme_id key, mapped to null, in the bundle.
         */
        fun actionToChatThemeSelectionFragment(themeId: String?): NavDirections =
            ActionToChatThemeSelectionFragment(themeId)

        /**
         * All four values are nullable. channel_id is the same key string that the chat and
         * communities actions use, so a reader expecting that key finds it under one name across
         * these actions.
         */
        fun actionToChatWallpaperPreviewFragment(
            wallpaperId: String?,
            bubbleColor: String?,
            channelId: String?,
            wallpaperUrl: String?
        ): NavDirections = ActionToChatWallpaperPreviewFragment(
            wallpaperId,
            bubbleColor,
            channelId,
            wallpaperUrl
        )

        /**
         * Reduced form of actionToAllCommunitiesFragment: it carries only the channel id and the
         * communities array, without user, nickname or visibility values.
         */
        fun actionToCommunitiesListV2Fragment(
            channelId: String?,
            communities: Array<CommunityChannels>?
        ): NavDirections =
            ActionToCommunitiesListV2Fragment(channelId, communities)

        fun actionToProfileQrCodeV2Fragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_to_profileQrCodeV2Fragment)

        fun actionToNewChatMoreOptions(): NavDirections =
            ActionOnlyNavDirections(R.id.action_to_newChatMoreOptions)

        fun actionJoinFlightChannel(): NavDirections =
            ActionOnlyNavDirections(R.id.action_join_flight_channel)

        fun actionToScannerFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_to_scannerFragment)

        fun actionToObreLiaFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_to_obreLiaFragment)

        /**
         * All three values are nullable and are stored under mixed-style keys: game_id in snake
         * case, gameName and additionalView in camel case.
         */
        fun actionToCommunities(
            gameId: String?,
            gameName: String?,
            additionalView: String?
        ): NavDirections =
            ActionToCommunities(gameId, gameName, additionalView)

        /**
         * Both defaults are null, so a call with no arguments yields a bundle whose title and
         * games keys both map to null.
         */
        fun actionToGameListFragment(title: String? = null, games: Array<Game>? = null): NavDirections =
            ActionToGameListFragment(title, games)

        /**
         * The defaults give a bundle with null text keys, biggie_game false and orientation 0. The
         * orientation Int is passed on without any range check.
         */
        fun actionToGameConsentPageFragment(
            gameId: String? = null,
            title: String? = null,
            categoryName: String? = null,
            biggieGame: Boolean = false,
            orientation: Int = 0
        ): NavDirections =
            ActionToGameConsentPageFragment(gameId, title, categoryName, biggieGame, orientation)
    }

    /**
     * Holds the payload for opening a chat through R.id.action_start_chat_fragment. Equality and
     * hashing cover all eight properties in declaration order.
     */
    class ActionStartChatFragment(
        val channelId: String,
        val tabIndex: String?,
        val groupChannel: GroupChannel?,
        val isBirthdayToday: Boolean,
        val imageUri: String?,
        val textMessage: String?,
        val groupAutoJoin: Boolean,
        val openTransferPoints: Boolean
    ) : NavDirections {
        /**
         * Fixed per class, so every instance targets the same navigation edge whatever its
         * arguments.
         */
        override val actionId: Int = R.id.action_start_chat_fragment

        override val arguments: Bundle
            get() {
                // A new Bundle is built on every read of arguments, so changing one returned
                // bundle never changes the action or later reads.
                val result = Bundle()
                result.putString("tabIndex", this.tabIndex)
                // The reflective test depends only on the GroupChannel class, so the same branch
                // runs on every call. Parcelable is tested first, so a class implementing both
                // interfaces is stored as a Parcelable.
                if (Parcelable::class.java.isAssignableFrom(GroupChannel::class.java)) {
                    result.putParcelable("group_channel", this.groupChannel as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(GroupChannel::class.java)) {
                    result.putSerializable("group_channel", this.groupChannel as Serializable?)
                }

                // Keys mix snake case (channel_id, group_channel) and camel case (tabIndex,
                // isBirthdayToday). Code reading this bundle must use these exact strings.
                result.putString("channel_id", this.channelId)
                result.putBoolean("isBirthdayToday", this.isBirthdayToday)
                result.putString("imageUri", this.imageUri)
                result.putString("textMessage", this.textMessage)
                result.putBoolean("groupAutoJoin", this.groupAutoJoin)
                result.putBoolean("openTransferPoints", this.openTransferPoints)
                return result
            }

        /**
         * Checks identity first, then the type, then each property in declaration order, returning
         * false at the first mismatch. Kotlin != on nullable values treats two nulls as equal, and
         * groupChannel falls back to GroupChannel's own equals.
         */
        override fun equals(other: Any?): Boolean =
            if (this === other) {
                true
            } else if (other !is ActionStartChatFragment) {
                false
            } else if (this.channelId != other.channelId) {
                false
            } else if (this.tabIndex != other.tabIndex) {
                false
            } else if (this.groupChannel != other.groupChannel) {
                false
            } else if (this.isBirthdayToday != other.isBirthdayToday) {
                false
            } else if (this.imageUri != other.imageUri) {
                false
            } else if (this.textMessage != other.textMessage) {
                false
            } else if (this.groupAutoJoin != other.groupAutoJoin) {
                false
            } else {
                this.openTransferPoints == other.openTransferPoints
            }

        /**
         * Folds the properties with the usual 31-multiplier scheme: a null value adds 0, and a
         * Boolean adds 1231 for true or 1237 for false. Int arithmetic wraps on overflow, which is
         * harmless for a hash.
         */
        override fun hashCode(): Int {
            var result = this.channelId.hashCode()
            result = 31 * result + (this.tabIndex?.hashCode() ?: 0)
            result = 31 * result + (this.groupChannel?.hashCode() ?: 0)
            result = 31 * result + this.isBirthdayToday.hashCode()
            result = 31 * result + (this.imageUri?.hashCode() ?: 0)
            result = 31 * result + (this.textMessage?.hashCode() ?: 0)
            result = 31 * result + this.groupAutoJoin.hashCode()
            // Writing result * 31 instead of 31 * result gives the same number; it is simply the
            // last fold, for openTransferPoints.
            return result * 31 + this.openTransferPoints.hashCode()
        }

        /**
         * String templates print null properties as the text "null", and groupChannel appears
         * through its own toString.
         */
        override fun toString(): String = "ActionStartChatFragment(channelId=${this.channelId}, " +
                "tabIndex=${this.tabIndex}, groupChannel=${this.groupChannel}, " +
                "isBirthdayToday=${this.isBirthdayToday}, imageUri=${this.imageUri}, " +
                "textMessage=${this.textMessage}, groupAutoJoin=${this.groupAutoJoin}, " +
                "openTransferPoints=${this.openTransferPoints})"
    }

    /**
     * Same payload and behaviour as ActionStartChatFragment, but bound to
     * R.id.action_start_chat_fragmentV6. Changes to keys or properties here need matching changes
     * there if both screens are to read the same bundle.
     */
    class ActionStartChatFragmentV6(
        val channelId: String,
        val tabIndex: String?,
        val groupChannel: GroupChannel?,
        val isBirthdayToday: Boolean,
        val imageUri: String?,
        val textMessage: String?,
        val groupAutoJoin: Boolean,
        val openTransferPoints: Boolean
    ) : NavDirections {
        override val actionId: Int = R.id.action_start_chat_fragmentV6

        /**
         * Writes the same keys, in the same order and with the same GroupChannel type test, as
         * ActionStartChatFragment.arguments.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("tabIndex", this.tabIndex)
                if (Parcelable::class.java.isAssignableFrom(GroupChannel::class.java)) {
                    result.putParcelable("group_channel", this.groupChannel as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(GroupChannel::class.java)) {
                    result.putSerializable("group_channel", this.groupChannel as Serializable?)
                }

                result.putString("channel_id", this.channelId)
                result.putBoolean("isBirthdayToday", this.isBirthdayToday)
                result.putString("imageUri", this.imageUri)
                result.putString("textMessage", this.textMessage)
                result.putBoolean("groupAutoJoin", this.groupAutoJoin)
                result.putBoolean("openTransferPoints", this.openTransferPoints)
                return result
            }

        /**
         * Same field-by-field comparison as ActionStartChatFragment, except that only another
         * ActionStartChatFragmentV6 can match, so a V6 action never equals the non-V6 one.
         */
        override fun equals(other: Any?): Boolean =
            if (this === other) {
                true
            } else if (other !is ActionStartChatFragmentV6) {
                false
            } else if (this.channelId != other.channelId) {
                false
            } else if (this.tabIndex != other.tabIndex) {
                false
            } else if (this.groupChannel != other.groupChannel) {
                false
            } else if (this.isBirthdayToday != other.isBirthdayToday) {
                false
            } else if (this.imageUri != other.imageUri) {
                false
            } else if (this.textMessage != other.textMessage) {
                false
            } else if (this.groupAutoJoin != other.groupAutoJoin) {
                false
            } else {
                this.openTransferPoints == other.openTransferPoints
            }

        override fun hashCode(): Int {
            var result = this.channelId.hashCode()
            result = 31 * result + (this.tabIndex?.hashCode() ?: 0)
            result = 31 * result + (this.groupChannel?.hashCode() ?: 0)
            result = 31 * result + this.isBirthdayToday.hashCode()
            result = 31 * result + (this.imageUri?.hashCode() ?: 0)
            result = 31 * result + (this.textMessage?.hashCode() ?: 0)
            result = 31 * result + this.groupAutoJoin.hashCode()
            return result * 31 + this.openTransferPoints.hashCode()
        }

        override fun toString(): String = "ActionStartChatFragmentV6(channelId=${this.channelId}, " +
                "tabIndex=${this.tabIndex}, groupChannel=${this.groupChannel}, " +
                "isBirthdayToday=${this.isBirthdayToday}, imageUri=${this.imageUri}, " +
                "textMessage=${this.textMessage}, groupAutoJoin=${this.groupAutoJoin}, " +
                "openTransferPoints=${this.openTransferPoints})"
    }

    /**
     * Payload for the all-communities screen. It is the only action here that carries both user
     * details (userId, nickname) and a visibility flag.
     */
    class ActionToAllCommunitiesFragment(
        val channelId: String?,
        val userId: String?,
        val nickname: String?,
        val isPublic: Boolean,
        val communities: Array<CommunityChannels>?
    ) : NavDirections {
        override val actionId: Int = R.id.action_to_all_communities_fragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("channel_id", this.channelId)
                result.putString("userId", this.userId)
                result.putString("nickname", this.nickname)
                result.putBoolean("isPublic", this.isPublic)
                // This call compiles only because CommunityChannels is a Parcelable type. A null
                // array stores the communities key mapped to null.
                result.putParcelableArray("communities", this.communities)
                return result
            }

        override fun equals(other: Any?): Boolean =
            if (this === other) {
                true
            } else if (other !is ActionToAllCommunitiesFragment) {
                false
            } else if (this.channelId != other.channelId) {
                false
            } else if (this.userId != other.userId) {
                false
            } else if (this.nickname != other.nickname) {
                false
            } else if (this.isPublic != other.isPublic) {
                false
            } else {
                this.communities == other.communities
            }

        override fun hashCode(): Int {
            var result = this.channelId?.hashCode() ?: 0
            result = 31 * result + (this.userId?.hashCode() ?: 0)
            result = 31 * result + (this.nickname?.hashCode() ?: 0)
            result = 31 * result + this.isPublic.hashCode()
            // Arrays.hashCode hashes element by element. A null array contributes 0, while an
            // empty array contributes 1, so null and empty give different hashes.
            return result * 31 + if (this.communities != null) Arrays.hashCode(this.communities) else 0
        }

        /**
         * Arrays.toString lists each element, prints "null" for a null array and prints "[]" for
         * an empty one.
         */
        override fun toString(): String = "ActionToAllCommunitiesFragment(channelId=" +
                "${this.channelId}, userId=${this.userId}, nickname=${this.nickname}, " +
                "isPublic=${this.isPublic}, communities=" +
                "${java.util.Arrays.toString(this.communities)})"
    }

    /**
     * Payload for the interstitial shown before a chat with a specific receiver. Both fields are
     * required.
     */
    class ActionToChatInterstitialFragment(
        val receiverId: String,
        val receiverName: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_to_chatInterstitialFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Unlike the chat actions, both keys here are snake case.
                result.putString("receiver_id", this.receiverId)
                result.putString("receiver_name", this.receiverName)
                return result
            }

        override fun equals(other: Any?): Boolean =
            if (this === other) {
                true
            } else if (other !is ActionToChatInterstitialFragment) {
                false
            } else if (this.receiverId != other.receiverId) {
                false
            } else {
                this.receiverName == other.receiverName
            }

        /**
         * Example: receiverId "a" and receiverName "b" give 31 * 97 + 98 = 3105, using the String
         * hash codes of the single characters.
         */
        override fun hashCode(): Int {
            var result = receiverId.hashCode()
            return 31 * result + receiverName.hashCode()
        }

        override fun toString(): String =
            "ActionToChatInterstitialFragment(receiverId=$receiverId, receiverName=$receiverName)"
    }

    /**
     * Single-field payload for theme selection. Equality and hash depend on themeId alone.
     */
    class ActionToChatThemeSelectionFragment(
        val themeId: String?
    ) : NavDirections {
        override val actionId: Int = R.id.action_to_chatThemeSelectionFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("theme_id", this.themeId)
                return result
            }

        override fun equals(other: Any?): Boolean =
            if (this === other) {
                true
            } else if (other !is ActionToChatThemeSelectionFragment) {
                false
            } else {
                this.themeId == other.themeId
            }

        /**
         * A null themeId hashes to 0, so every instance built with null shares that hash.
         */
        override fun hashCode(): Int = this.themeId?.hashCode() ?: 0

        override fun toString(): String =
            "ActionToChatThemeSelectionFragment(themeId=${this.themeId})"
    }

    /**
     * Payload for previewing a wallpaper. All four strings are optional, and channel_id ties the
     * preview to a chat.
     */
    class ActionToChatWallpaperPreviewFragment(
        val wallpaperId: String?,
        val bubbleColor: String?,
        val channelId: String?,
        val wallpaperUrl: String?
    ) : NavDirections {
        override val actionId: Int = R.id.action_to_chatWallpaperPreviewFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // All four keys are snake case and are written even when their values are null.
                result.putString("wallpaper_id", this.wallpaperId)
                result.putString("bubble_color", this.bubbleColor)
                result.putString("channel_id", this.channelId)
                result.putString("wallpaper_url", this.wallpaperUrl)
                return result
            }

        override fun equals(other: Any?): Boolean =
            if (this === other) {
                true
            } else if (other !is ActionToChatWallpaperPreviewFragment) {
                false
            } else if (this.wallpaperId != other.wallpaperId) {
                false
            } else if (this.bubbleColor != other.bubbleColor) {
                false
            } else if (this.channelId != other.channelId) {
                false
            } else {
                this.wallpaperUrl == other.wallpaperUrl
            }

        /**
         * With all four values null, every step adds 0 and the hash is 0.
         */
        override fun hashCode(): Int {
            var result = this.wallpaperId?.hashCode() ?: 0
            result = 31 * result + (this.bubbleColor?.hashCode() ?: 0)
            result = 31 * result + (this.channelId?.hashCode() ?: 0)
            return result * 31 + (this.wallpaperUrl?.hashCode() ?: 0)
        }

        override fun toString(): String =
            "ActionToChatWallpaperPreviewFragment(wallpaperId=${this.wallpaperId}, " +
                    "bubbleColor=${this.bubbleColor}, channelId=${this.channelId}, " +
                    "wallpaperUrl=${this.wallpaperUrl})"
    }

    /**
     * Payload for the second communities list: a channel id plus the communities array, both
     * optional.
     */
    class ActionToCommunitiesListV2Fragment(
        val channelId: String?,
        val communities: Array<CommunityChannels>?
    ) : NavDirections {
        override val actionId: Int = R.id.action_to_communities_list_v2_fragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("channel_id", this.channelId)
                // As in ActionToAllCommunitiesFragment, the array is stored under the communities
                // key and needs CommunityChannels to be Parcelable.
                result.putParcelableArray("communities", this.communities)
                return result
            }

        override fun equals(other: Any?): Boolean =
            if (this === other) {
                true
            } else if (other !is ActionToCommunitiesListV2Fragment) {
                false
            } else if (this.channelId != other.channelId) {
                false
            } else {
                this.communities == other.communities
            }

        override fun hashCode(): Int {
            val result = this.channelId?.hashCode() ?: 0
            // The if expression is the right operand of +, so the code computes 31 * result +
            // (array hash or 0).
            return 31 * result + if (this.communities != null) Arrays.hashCode(this.communities) else 0
        }

        override fun toString(): String =
            "ActionToCommunitiesListV2Fragment(channelId=${this.channelId}, " +
                    "communities=${java.util.Arrays.toString(this.communities)})"
    }

    /**
     * Payload for the communities screen of one game. All three strings are optional.
     */
    class ActionToCommunities(
        val gameId: String?,
        val gameName: String?,
        val additionalView: String?
    ) : NavDirections {
        override val actionId: Int = R.id.action_to_communities

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // game_id is snake case while the two other keys are camel case, so readers must
                // match each key's spelling exactly.
                result.putString("game_id", this.gameId)
                result.putString("gameName", this.gameName)
                result.putString("additionalView", this.additionalView)
                return result
            }

        override fun equals(other: Any?): Boolean =
            if (this === other) {
                true
            } else if (other !is ActionToCommunities) {
                false
            } else if (this.gameId != other.gameId) {
                false
            } else if (this.gameName != other.gameName) {
                false
            } else {
                this.additionalView == other.additionalView
            }

        override fun hashCode(): Int {
            var result = this.gameId?.hashCode() ?: 0
            result = 31 * result + (this.gameName?.hashCode() ?: 0)
            return result * 31 + (this.additionalView?.hashCode() ?: 0)
        }

        override fun toString(): String = "ActionToCommunities(gameId=${this.gameId}, " +
                "gameName=${this.gameName}, additionalView=${this.additionalView})"
    }

    /**
     * Payload for a titled list of games. Both properties default to null through the factory.
     */
    class ActionToGameListFragment(
        val title: String?,
        val games: Array<Game>?
    ) : NavDirections {
        override val actionId: Int = R.id.action_to_gameListFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("title", this.title)
                // Compiles only because Game is a Parcelable type. A null games array stores the
                // key mapped to null.
                result.putParcelableArray("games", this.games)
                return result
            }

        override fun equals(other: Any?): Boolean =
            if (this === other) {
                true
            } else if (other !is ActionToGameListFragment) {
                false
            } else if (this.title != other.title) {
                false
            } else {
                this.games == other.games
            }

        override fun hashCode(): Int {
            val result = this.title?.hashCode() ?: 0
            // A null games array adds 0 and an empty one adds 1, as with the communities arrays
            // above.
            return 31 * result + if (this.games != null) Arrays.hashCode(this.games) else 0
        }

        override fun toString(): String = "ActionToGameListFragment(title=${this.title}, " +
                "games=${java.util.Arrays.toString(this.games)})"
    }

    /**
     * Payload for the game consent page. It is the only action here that carries an Int argument.
     */
    class ActionToGameConsentPageFragment(
        val gameId: String?,
        val title: String?,
        val categoryName: String?,
        val biggieGame: Boolean,
        val orientation: Int
    ) : NavDirections {
        override val actionId: Int = R.id.action_to_gameConsentPageFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("game_id", this.gameId)
                result.putString("title", this.title)
                result.putString("category_name", this.categoryName)
                result.putBoolean("biggie_game", this.biggieGame)
                // The orientation value is stored with putInt as given, including the default 0.
                result.putInt("orientation", this.orientation)
                return result
            }

        override fun equals(other: Any?): Boolean =
            if (this === other) {
                true
            } else if (other !is ActionToGameConsentPageFragment) {
                false
            } else if (this.gameId != other.gameId) {
                false
            } else if (this.title != other.title) {
                false
            } else if (this.categoryName != other.categoryName) {
                false
            } else if (this.biggieGame != other.biggieGame) {
                false
            } else {
                this.orientation == other.orientation
            }

        /**
         * Example with the factory defaults (all strings null, biggieGame false, orientation 0):
         * 0, 0, 0, then 31 * 0 + 1237 = 1237, then 1237 * 31 + 0 = 38347. An Int's hashCode is its
         * own value.
         */
        override fun hashCode(): Int {
            var result = this.gameId?.hashCode() ?: 0
            result = 31 * result + (this.title?.hashCode() ?: 0)
            result = 31 * result + (this.categoryName?.hashCode() ?: 0)
            result = 31 * result + this.biggieGame.hashCode()
            return result * 31 + this.orientation.hashCode()
        }

        /**
         * Prints all five properties in declaration order, with null strings shown as "null".
         */
        override fun toString(): String = "ActionToGameConsentPageFragment(gameId=${this.gameId}, " +
                "title=${this.title}, categoryName=${this.categoryName}, " +
                "biggieGame=${this.biggieGame}, orientation=${this.orientation})"
    }
}
