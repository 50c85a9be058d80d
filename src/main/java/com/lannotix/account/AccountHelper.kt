/*
 * Declares the navigation and settings contract that account screens call through, without
 * depending on the code that implements it. A single nullable bridge slot is held in a companion
 * object and shared by all users of the class. Code elsewhere assigns an AccountBridge
 * implementation to it, and callers then reach it through AccountHelper.bridge. Until that
 * assignment happens the slot is null, so every call site has to handle a missing bridge.
 */
package com.lannotix.account

import android.content.Context
import androidx.fragment.app.Fragment
import com.lannotix.core.ui.fregments.MoreActionModel
import com.lannotix.sso.account.models.CommunityChannels

/**
 * Holds no members of its own; the class only serves as a namespace for the companion's bridge
 * slot and interface.
 */
abstract class AccountHelper {
    companion object{
        /**
         * Mutable and shared process-wide, so the last assignment replaces any earlier bridge; it
         * starts as null.
         */
        var bridge: AccountBridge? = null
        /**
         * Most members take a nullable Fragment as the origin of the navigation; navigateUp is the
         * only one that requires a non-null one.
         */
        interface AccountBridge{
            fun openRNSocialEditFragment(fragment: Fragment?)
            fun openRNSocialMainFragment(fragment: Fragment?, url: String? )
            fun openCommunitiesTabFragment(fragment: Fragment?)
            fun openRNSocialQRFragment(fragment: Fragment?)
            fun openRecommendedPost(fragment: Fragment?)
            fun openPublicSocialProfile(fragment:Fragment?, loyaltyId: String,nickname:String,textMessage:String?,imageUri : String?)
            /**
             * Kotlin overriding functions inherit these defaults and cannot declare their own, so
             * a caller passing only the channel URL gets false and two empty strings.
             */
            fun openChatFragment(fragment: Fragment?, groupChannelUrl: String, isBirthdayToday : Boolean =false, textMessage : String = "", imageUri : String = "")
            fun openEditSocialProfile(fragment: Fragment?)
            fun openFavourites(
                fragment: Fragment?,
                lob: String?,
                latitude: String?,
                longitude: String?,
                countryCode: String?
            )
            fun openEditVisitedCountries(fragment: Fragment?)
            fun openAccountProfile(fragment: Fragment?)
            fun openVisitedCountries(fragment: Fragment?)
            fun openPublicVisitedCountries(fragment: Fragment?)
            fun openProfileQRCode(fragment: Fragment?)
            fun openFamilyFriends(fragment: Fragment?)
            /**
             * Besides navigation, the bridge also answers queries such as version, feature flags
             * and locale.
             */
            fun appVersion(): String?
            fun isSSO4Enabled(): Boolean
            /**
             * Unlike the two flag queries around it, this one may return null, so callers must
             * choose a fallback.
             */
            fun isDeveloperEnabled(): Boolean?
            fun isPasskeyEnabled(): Boolean
            fun openCheckIn(fragment: Fragment?)
            fun openSolleBex(fragment: Fragment?)
            fun openBoardingPass(fragment: Fragment?)
            fun openBooking(fragment: Fragment?)
            fun openGift(fragment: Fragment?, url: String?)
            fun openCreditAccount(fragment: Fragment?)
            fun openAddresses(fragment: Fragment?)
            fun openPointTransactionHistory(fragment: Fragment?)
            fun openPasskey(fragment: Fragment?)
            fun openSuperPlus(fragment: Fragment?, url: String?, title: String?)
            fun openInterestsFragment(fragment: Fragment?, comingFrom: String)
            fun openAllCommunities(fragment: Fragment?, filteredCommunities : Array<CommunityChannels>?)
            fun openMoreActionBottomSheetFragment(fragment: Fragment?, model: MoreActionModel)
            fun openBriraZoCheckout(fragment: Fragment?)
            fun openSecurity(fragment: Fragment?)
            fun openGifts(fragment: Fragment?)
            fun openWebView(fragment: Fragment?, url: String?, title: String?)
            fun openGiftPage(fragment: Fragment?)
            fun openCurrency(fragment: Fragment?, title: String?)
            fun openLanguage(fragment: Fragment?, title: String?)
            fun navigateUp(fragment: Fragment)
            fun selectedLocalString(context: Context?) : String?
            fun openChatThemeSelectionFragment(fragment: Fragment?, themeId: String)
            fun openDeeplinkToWallet(fragment: Fragment?, url : String?)
            fun openDeeplinkToFaces(fragment: Fragment?)
            /**
             * The callback defaults to a no-op, so callers that don't care when the profile screen
             * closes can omit it.
             */
            fun openPersonalInfoPage(fragment: Fragment?, onProfileInfoClosed : (Any?) -> Unit = {} )
            fun openChatPreviewFragment(
                fragment: Fragment?,
                channelId: String?,
                wallpaperId: String,
                wallpaperUrl: String,
                bubbleColor: String?
            )
            fun route(fragment: Fragment?, url: String?, title: String?)
            fun openObreLia(fragment: Fragment?)
            /**
             * Takes a plain flag rather than opening a screen.
             */
            fun bottomNavStatus(fragment: Fragment?, status: Boolean)
            fun openAaRide(fragment: Fragment?)
            fun openAccountFeedbackSurvey(fragment: Fragment?,url:String?)
            fun openDeveloperOptions(fragment: Fragment?)
        }
    }
}
