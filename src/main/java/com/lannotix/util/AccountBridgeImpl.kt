/*
 * Implements AccountHelper's AccountBridge by turning each call into app-level navigation, a deep
 * link, or a flag or preference lookup. Most methods take a nullable Fragment, resolve its main
 * activity or context, and do nothing when either comes back null. Navigation goes one of three
 * ways: through the activity's NavController with generated directions, through a new
 * DeepLinkRouter built for each call, or through helper methods on the main activity. Flags and
 * shared objects are read at call time from Koin, CoreManager and global helpers, and the class
 * itself holds no fields.
 */
package com.lannotix.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.fragment.app.Fragment
import com.lannotix.account.AccountHelper.Companion.AccountBridge
import com.lannotix.core.CoreManager
import com.lannotix.core.holder.ConstantHolder
import com.lannotix.core.ui.fregments.MoreActionModel
import com.lannotix.core.utils.prefrences.IPreferenceHelper
import com.lannotix.core.utils.replaceOrAddUriParameter
import com.lannotix.core.utils.safeNavigate
import com.lannotix.inappfeedback.models.InAppFeedbackWidget
import com.lannotix.miniapps.NaluriHelperClass
import com.lannotix.mobile.NavGraphDirections
import com.lannotix.mobile.R
import com.lannotix.mobile.mainActivity
import com.lannotix.postbooking.myorders.LandingPageFragment
import com.lannotix.sso.account.models.CommunityChannels
import com.lannotix.sso.menu.dao.model.menu.DynamicMenuData
import com.lannotix.ui.main.MainFragmentDirections
import com.lannotix.ui.menu.BriraZoCheckoutActivity
import com.lannotix.teltezo.viewmodel.TelteZoViewModel
import org.koin.java.KoinJavaComponent.get

class AccountBridgeImpl : AccountBridge {
    /**
     * A null fragment is ignored, and so is a fragment whose mainActivity() yields null; otherwise
     * status goes straight to the activity's own bottomNavStatus.
     */
    override fun bottomNavStatus(fragment: Fragment?, status: Boolean) {
        fragment?.let {
            it.mainActivity()?.bottomNavStatus(status)
        }
    }

    /**
     * Not an interface member; returns null whenever the fragment's main activity cannot be
     * resolved.
     */
    fun getBottomAppBar(fragment: Fragment): View? {
        return fragment.mainActivity()?.bottomAppBar
    }

    /**
     * Both a context and a url are required; if either is null nothing opens, and the url string
     * is parsed into a Uri as is.
     */
    override fun openDeeplinkToWallet(fragment: Fragment?, url: String?) {
        fragment?.context?.also { context ->
            url?.let {
                DeepLinkRouter().redirectToWallet(
                    context,
                    Uri.parse(it)
                )
            }
        }
    }

    /**
     * The literal "Account" is passed as the router's second argument.
     */
    override fun openDeeplinkToFaces(fragment: Fragment?) {
        fragment?.context?.also { context ->
            DeepLinkRouter().redirectToFaces(context, "Account")
        }
    }

    override fun openAccountProfile(fragment: Fragment?) {
        // The action depends on the current destination: from the web view the global account
        // action is used, and from the social profile editor the global personal-info action is
        // used. Each branch returns, so the MainFragmentDirections action below runs only from
        // other destinations.
        if (fragment?.mainActivity()?.navController?.currentDestination?.id == R.id.webViewFragment) {
            fragment?.mainActivity()?.navController?.safeNavigate(
                NavGraphDirections.actionGlobalToAccount()
            )
            return
        } else if (fragment?.mainActivity()?.navController?.currentDestination?.id == R.id.editSocialProfileV2Fragment) {
            fragment?.mainActivity()?.navController?.safeNavigate(
                NavGraphDirections.actionGlobalAccountV2PersonalInfo()
            )
            return
        }
        // Reached from any destination other than the two checked above, including the main
        // fragment.
        fragment?.mainActivity()?.navController?.safeNavigate(
            MainFragmentDirections.actionMainFragmentToAccountV2Fragment()
        )
    }

    override fun openAddresses(fragment: Fragment?) {
        // Uses plain navigate rather than safeNavigate, so NavController throws
        // IllegalArgumentException if this action is unknown from the current destination.
        fragment?.mainActivity()?.navController?.navigate(
            MainFragmentDirections.actionMainFragmentToNavGraphAddressesBook()
        )
    }

    override fun openBoardingPass(fragment: Fragment?) {
        fragment?.mainActivity()?.navController?.safeNavigate(
            NavGraphDirections.actionGlobalBoardingPassFlightFragment()
        )
    }

    override fun openCheckIn(fragment: Fragment?) {
        // The check-in screen gets fromAccount = true as its navigation argument.
        fragment?.mainActivity()?.navController?.safeNavigate(
            MainFragmentDirections.actionMainFragmentToCheckInAccountV2(
                fromAccount = true
            )
        )
    }
    /**
     * Read at each call, so a change to the debug flag shows on the next call.
     */
    override fun isDeveloperEnabled(): Boolean {
        return DebugUtil.isDeveloperMode
    }
    fun isMoveAppEnabled(): Boolean {
        return GlobalApplicationHelper.moveAppEnabled
    }

    override fun openAaRide(fragment: Fragment?) {
        // Passes null, so the ride deep link opens with no extra data.
        fragment?.mainActivity()?.openAirAsiaRidedeeplink(null)
    }
    fun isNaluriEnabled(): Boolean {
        // The helper is fetched from Koin on every call; Koin throws if NaluriHelperClass has no
        // definition.
        return get<NaluriHelperClass>(NaluriHelperClass::class.java).isNaluriFlagEnabled()
    }
    fun openAaRadio(fragment: Fragment?,url: String?) {
        fragment?.mainActivity()?.openAaRadio(url)
    }

    override fun openGift(fragment: Fragment?, url: String?) {
        // url may be null and is forwarded unchanged, with an empty string as the third argument.
        fragment?.context?.also { context ->
            DeepLinkRouter().redirectToGiftWidget(context, url, "")
        }
    }

    fun openNaluri(fragment: Fragment?, url: String?) {
        fragment?.context?.also { context ->
            DeepLinkRouter().redirectToNaluri(context, url, "")
        }
    }

    override fun openObreLia(fragment: Fragment?) {
        fragment?.context?.also { context ->
            DeepLinkRouter().redirectToObreLia(context, "")
        }
    }

    override fun openBooking(fragment: Fragment?) {
        // Delegates to the static postBookingBridge on LandingPageFragment; while that bridge is
        // null, nothing happens, and the fragment is passed on even when null.
        LandingPageFragment.postBookingBridge?.navigateToBottomNavOrdersPage(fragment)
    }

    override fun openVisitedCountries(fragment: Fragment?) {
        // Passes true, whereas openPublicVisitedCountries calls the same activity method with its
        // default argument.
        fragment?.mainActivity()?.openSocialProfileCountryVisited(true)
    }

    override fun openFavourites(fragment: Fragment?,lob: String?,latitude: String?,longitude: String?,countryCode: String?) {
        // All four optional arguments are forwarded unchanged, nulls included, to the global
        // favourites action.
        fragment?.mainActivity()?.navController?.navigate(
            NavGraphDirections.actionGlobalToFavouritesFragment(lob,latitude,longitude,countryCode)
        )
    }

    override fun openGifts(fragment: Fragment?) {
        fragment?.mainActivity()?.navController?.navigate(
            MainFragmentDirections.actionMainFragmentToVoucherFragment()
        )
    }

    override fun openFamilyFriends(fragment: Fragment?) {
        fragment?.mainActivity()?.navController?.navigate(
            MainFragmentDirections.actionMainFragmentToValleLiaFragmentv2()
        )
    }

    override fun openCreditAccount(fragment: Fragment?) {
        fragment?.mainActivity()?.navController?.safeNavigate(
            MainFragmentDirections.actionMainFragmentToCreditAccountFragment()
        )
    }

    override fun openDeveloperOptions(fragment: Fragment?) {
        fragment?.mainActivity()?.navController?.navigate(
            NavGraphDirections.actionGlobalDebugFragment()
        )
    }

    override fun openSolleBex(fragment: Fragment?) {
        fragment?.mainActivity()?.navController?.navigate(
            MainFragmentDirections.actionMainFragmentToSolleBexV2Fragment()
        )
    }

    override fun openSecurity(fragment: Fragment?) {
        fragment?.mainActivity()?.navController?.navigate(
            MainFragmentDirections.actionGlobalToSecurityAndConnections()
        )
    }

    override fun openGiftPage(fragment: Fragment?) {
        // Unlike openGift, this uses requireContext, which throws IllegalStateException when the
        // fragment is not attached, and it always passes a null url.
        fragment?.requireContext()?.also { context ->
            DeepLinkRouter().redirectToGiftWidget(context, null, "")
        }
    }

    override fun openBriraZoCheckout(fragment: Fragment?) {
        // The main activity itself is the Context for the Intent, and no extras are added.
        fragment?.mainActivity()?.let { context ->
            val intent = Intent(context, BriraZoCheckoutActivity::class.java)
            context.startActivity(intent)
        }
    }
    override fun appVersion(): String {
        // A single space is prepended to the version, so "5.1" is returned as " 5.1".
        return " " + ConstantHelper.getAppVersion()
    }

    override fun route(fragment: Fragment?, url: String?, title: String?) {
        // Unlike the other methods, the router is called even for a null fragment, receiving a
        // null context.
        DeepLinkRouter().route(fragment?.context, url, title)
    }

    override fun openWebView(fragment: Fragment?, url: String?, title: String?) {
        // Null url or title become empty strings before reaching the web view arguments.
        fragment?.mainActivity()?.navController?.safeNavigate(
            MainFragmentDirections.actionMainFragmentToWebViewFragment(url ?: "", title ?: "")
        )
    }

    override fun openCurrency(fragment: Fragment?, title: String?) {
        // Currency and language share the child menu destination and are told apart only by the
        // type argument.
        fragment?.mainActivity()?.navController?.navigate(
            MainFragmentDirections.actionMainFragmentToChildMenuFragment(
                title = title ?: "",
                type = ConstantHolder.MENU_ITEM_TYPE.CURRENCY
            )
        )
    }

    override fun openLanguage(fragment: Fragment?, title: String?) {
        fragment?.mainActivity()?.navController?.navigate(
            MainFragmentDirections.actionMainFragmentToChildMenuFragment(
                title = title ?: "",
                type = ConstantHolder.MENU_ITEM_TYPE.LANGUAGE
            )
        )
    }

    fun openChildMenu(
        fragment: Fragment?,
        headline: String?,
        dynamicMenu: ConstantHolder.MENU_ITEM_TYPE,
        menu: DynamicMenuData?
    ) {
        // General form of openCurrency and openLanguage that also passes a menu item, which may be
        // null.
        fragment?.mainActivity()?.navController?.navigate(
            MainFragmentDirections.actionMainFragmentToChildMenuFragment(
                title = headline ?: "",
                type = dynamicMenu,
                item = menu
            )
        )
    }

    override fun selectedLocalString(context: Context?): String? {
        // The context parameter is not used; the locale string comes from the preferences object
        // resolved from Koin.
        return ConstantHelper.getSelectedLocalString(get<IPreferenceHelper>(IPreferenceHelper::class.java).sharedPreference)
    }

    override fun openCommunitiesTabFragment(fragment: Fragment?) {
        // Uses the activity's own deepLinkRouter instance, not a new one, with a fixed deep link
        // string.
        fragment?.mainActivity()?.deepLinkRouter?.route(fragment?.context, "airasia://life/engage")
    }

    override fun openAllCommunities(fragment: Fragment?,filteredCommunities: Array<CommunityChannels>?) {
        fragment?.mainActivity()?.openAllCommunitiesFragment(filteredCommunities)
    }

    override fun openChatFragment(fragment: Fragment?, groupChannelUrl: String,isBirthdayToday: Boolean,textMessage: String,imageUri: String) {
        fragment?.mainActivity()?.openChatFragment(groupChannelUrl,isBirthdayToday,textMessage,imageUri)
    }

    override fun openChatThemeSelectionFragment(fragment: Fragment?, themeId: String) {
        fragment?.mainActivity()?.openChatThemeSelectionPage(themeId)
    }

    override fun openChatPreviewFragment(fragment: Fragment?, channelId: String?,wallpaperId: String,wallpaperUrl: String,bubbleColor: String?) {
        // The activity method takes its arguments in a different order: wallpaperId and
        // wallpaperUrl first, then channelId and bubbleColor.
        fragment?.mainActivity()?.openChatPreviewPage(wallpaperId,wallpaperUrl,channelId,bubbleColor)
    }

    override fun openMoreActionBottomSheetFragment(fragment: Fragment?, model: MoreActionModel) {
        fragment?.mainActivity()?.openActionBottomSheetFragment(model)
    }

    override fun openAccountFeedbackSurvey(fragment: Fragment?, url: String?) {
        val uri = url?.let { Uri.parse(it) }
        val inAppFeedbackWidget =  InAppFeedbackWidget(
            gsheetName = uri?.getQueryParameter("gsheetName")?:"",
            screenName = uri?.getQueryParameter("screenName")?:"",
            product = uri?.getQueryParameter("product")?:"",
            spacesKey = uri?.getQueryParameter("spacesKey")?:"",
            spacesToken = uri?.getQueryParameter("spacesToken")?:""
        )

        fragment?.mainActivity()?.openInAppFeedbackSurvey(inAppFeedbackWidget)
    }

    override fun openPublicSocialProfile(fragment: Fragment?, loyaltyId: String,nickname: String,chatMessage: String?,imageUri: String?) {
        fragment?.mainActivity()?.openPublicSocialProfile(loyaltyId,nickname,chatMessage,imageUri)
    }

    override fun openPointTransactionHistory(fragment: Fragment?,) {
        // Opens the activity's point transfer fragment.
        fragment?.mainActivity()?.openPointTransferFragment()
    }

    override fun openEditVisitedCountries(fragment: Fragment?,) {
        fragment?.mainActivity()?.openEditVisitedCountries()
    }

    override fun openEditSocialProfile(fragment: Fragment?) {
        fragment?.mainActivity()?.openEditSocialProfile()
    }
    override fun openPublicVisitedCountries(fragment: Fragment?) {
        fragment?.mainActivity()?.openSocialProfileCountryVisited()
    }

    override fun openRecommendedPost(fragment: Fragment?) {
        fragment?.mainActivity()?.openRecommendedPost()
    }

    override fun openProfileQRCode(fragment: Fragment?) {
        fragment?.mainActivity()?.openProfileQrFragment()
    }


    fun openNickNameScreen(fragment: Fragment?) {
        // The literal "menu" is passed to the nickname screen.
        fragment?.mainActivity()?.openNicknameFragment("menu")
    }

    override fun openSuperPlus(fragment: Fragment?,url: String?,title: String?) {
        // Reads the current LiveData value once; an unset value counts as no pass.
        val userHasUnlimitedPass = get<TelteZoViewModel>(TelteZoViewModel::class.java).getUserHasUnlimitedPass().value ?: false
        // The web flow is chosen only when the user has no unlimited pass and the remote flag is
        // on; otherwise the native destination below is opened.
        if (!userHasUnlimitedPass && CoreManager.isFlagEnabled("enable_superplus_web_flow")) {
            val requiredUri = Uri.parse(url)
                .replaceOrAddUriParameter("isMobile", "true", true)
            fragment?.mainActivity()?.navController?.safeNavigate(
                MainFragmentDirections.actionMainFragmentToWebViewFragment(requiredUri.toString(), extraTitle = title ?: "Unlimited")
            )
        }else{
            fragment?.mainActivity()?.navController?.navigate(NavGraphDirections.actionGlobalToTelteZo())
        }
    }

    override fun openInterestsFragment(fragment: Fragment?, comingFrom: String) {
        fragment?.mainActivity()?.openInterestsFragment(comingFrom)
    }

    /**
     * Must be called from a coroutine, since the repository lookup suspends.
     */
    suspend fun getCachedDynamicMenu(): String? {
        // The cache key is the user's language, as the splash stores the menu. Null is returned
        // when there is no entry or when the stored data is not a String.
        return SqlHelperViewModel.keyValueRepository
            .get(ConstantHolder.getDynamicApiKeyForLocalCache(get<IPreferenceHelper>(
                IPreferenceHelper::class.java).languageOrDefault)
            )?.value?.data as? String?
    }

    override fun navigateUp(fragment: Fragment) {
        // The Boolean result of navigateUp is discarded.
        fragment.mainActivity()?.navController?.navigateUp()
    }

    /**
     * Both React Native entry points below reuse the native screens of the methods they call.
     */
    override fun openRNSocialEditFragment(fragment: Fragment?) = openEditSocialProfile(fragment)

    override fun openRNSocialQRFragment(fragment: Fragment?) = openProfileQRCode(fragment)

    /** The social profile's React Native screen, opened at [url] (its deep link). */
    override fun openRNSocialMainFragment(fragment: Fragment?, url: String?) {
        // url is passed as the deeplink argument of the global React Native destination, and may
        // be null.
        fragment?.mainActivity()?.navController?.safeNavigate(
            NavGraphDirections.actionGlobalToRnFragment(deeplink = url)
        )
    }

    override fun isSSO4Enabled(): Boolean = CoreManager.isFlagEnabled("enable_sso_client_v4", 1)

    /**
     * Delegates to the global helper on each call, so the result follows its current state.
     */
    override fun isPasskeyEnabled(): Boolean = GlobalApplicationHelper.isPasskeyEnabled()

    override fun openPasskey(fragment: Fragment?) {
        fragment?.mainActivity()?.navController?.safeNavigate(
            MainFragmentDirections.actionMainFragmentToPasskeysManagementFragment()
        )
    }

    override fun openPersonalInfoPage(fragment: Fragment?, onProfileInfoClosed: (Any?) -> Unit) {
        fragment?.mainActivity()?.navController?.safeNavigate(
            NavGraphDirections.actionGlobalAccountV2PersonalInfo()
        )
    }
}
