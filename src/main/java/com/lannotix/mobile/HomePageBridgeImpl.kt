/*
 * Implements the home page's bridge by forwarding each request to the host MainActivity2, its
 * payment and wallet view models, deep-link routing, remote config and feature flags. Most BriraZo
 * and consent calls come in sets: one call starts work in the payment view model, a getter hands
 * back the LiveData or StateFlow where the result appears, and a reset call clears it. A caller
 * therefore starts the work and then observes the returned stream. Most navigation methods take a
 * Context or NavController from the given fragment or the host and quietly do nothing when it is
 * null.
 */
package com.lannotix.mobile

import android.content.Context
import android.net.Uri
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import com.lannotix.core.CoreManager
import com.lannotix.core.mvvm.Resource
import com.lannotix.core.utils.CrashlyticsHolder
import com.lannotix.homepage.HomePageBridge
import com.lannotix.homepage.model.ProductTileDetail
import com.lannotix.payment.models.Balance
import com.lannotix.phoenix.extensions.safeNavigate
import com.lannotix.sso.otp.OtpModel
import com.lannotix.sso.userInfo.model.UpdateUserInfoRequest
import com.lannotix.ui.main.MainFragmentDirections
import com.lannotix.util.AppUtils
import com.lannotix.util.DeepLinkRouter
import com.lannotix.util.GlobalApplicationHelper
import com.lannotix.wallet.PaymentViewModel
import com.brirazo.libs.models.ResponseData
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.remoteConfig
import kotlinx.coroutines.flow.StateFlow

class HomePageBridgeImpl(val hostActivity: MainActivity2) : HomePageBridge {
    override fun getPermissionHolderLocation(): Int {
        return 5
    }

    override fun showNoInternetDialog() {
        hostActivity.displayGenericNetworkErrorDialog()
    }

    override fun getAdUnitId(): String {
        return hostActivity.getString(R.string.adUnitId)
    }

    override fun getRemoteProductTiles(): String {
        // The remote-config value is returned as a raw string, so any parsing of the tile data is
        // left to the caller.
        return Firebase.remoteConfig.getString("apps_exp_001_product_tiles_icon_comparison_android")
    }

    override fun newProductTileEnabled(): Boolean {
        return GlobalApplicationHelper.getProductTilesRevampEnabled()
    }

    override fun unLinkBriraZo() {
        hostActivity.paymentViewModel.performBpFullUnlink()
    }

    override fun getBriraZoUnlinkFlow(): StateFlow<ResponseData> {
        return hostActivity.paymentViewModel.briraZoFullUnlinkFlowData
    }

    override fun resetUnLinkBriraZo() {
        hostActivity.paymentViewModel.resetUnLinkBriraZo()
    }

    override fun updateUserWalletId(updateUserInfoRequest: UpdateUserInfoRequest) {
        hostActivity.walletViewModel
            .updateUserInfo(updateUserInfoRequest)
    }

    override fun fetchBriraZoBalance() {
        hostActivity.paymentViewModel.fetchBriraZoBalance()
    }

    /**
     * The cast is unchecked because generic types are erased at runtime, so a wrong element type
     * would only fail later, with a ClassCastException where a Balance is read.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getBriraZoBalanceLiveData(): LiveData<Resource<List<Balance>>> {
        return hostActivity.paymentViewModel.getBriraZoBalanceLiveData() as LiveData<Resource<List<Balance>>>
    }

    override fun getConsentId() {
        hostActivity.paymentViewModel.getConsentID()
    }

    override fun resetConsentId() {
        hostActivity.paymentViewModel.resetConsentId()
    }

    override fun getConsentResponseDataFlow(): StateFlow<ResponseData> {
        return hostActivity.paymentViewModel.consentIdFlowData
    }

    override fun getBrirazoToken() {
        hostActivity.paymentViewModel.getBriraZoUidToken()
    }

    @Suppress("UNCHECKED_CAST")
    override fun getBrirazoTokenFlow(): StateFlow<Resource<String>> {
        return hostActivity.paymentViewModel.brirazoTokenStateFlow as StateFlow<Resource<String>>
    }

    override fun resetBriraZoTokenLiveData() {
        hostActivity.paymentViewModel.resetBrirazoTokenLiveData()
    }

    override fun redirectToWallet(context: Context, uri: Uri?) {
        hostActivity.deepLinkRouter.redirectToWallet(context, uri)
    }

    override fun isBriraZoLinkingFlagEnabled(email: String): Boolean {
        return PaymentViewModel.isBriraZoLinkingFlagEnabled(email)
    }

    override fun navigateToBriraZoLinkingFlow(fragment: Fragment) {
        fragment.context?.let {
            // The deeplink is read from the brirazo_widget_deeplink key, with the permissions URL
            // passed alongside.
            val deeplink = CoreManager.getString(
                "brirazo_widget_deeplink",
                "travelapp://payment/brirazo/permissions"
            )
            // Routes to the configured deeplink with an empty string as the third argument.
            hostActivity.deepLinkRouter.route(
                it,
                deeplink,
                ""
            )
        }
    }

    override fun navigateToUniversalSearchPage(fragment: Fragment) {
        fragment.context?.let {
            if (CoreManager.isFlagEnabled("enable_rn_universal_search")) {
                DeepLinkRouter().openUniversalSearch(it,"")
            } else {
                DeepLinkRouter().route(it, "travelapp://search")
            }
        }
    }

    override fun navigateToOrdersPage(fragment: Fragment) {
        // requireContext throws IllegalStateException if the fragment is not attached, unlike the
        // sibling methods, which skip a null context.
        val context = fragment.requireContext()
        DeepLinkRouter().route(context, "travelapp://orders")
    }


    override suspend fun getDefaultTracker(): String? {
        // Starts as an empty string, so a failed lookup returns "" rather than null; null comes
        // back only when the lookup itself yields null.
        var cid: String? = ""
        try {
            cid = GlobalApplication.defaultTracker["&cid"]
        } catch (e: Throwable) {
            CrashlyticsHolder.logException(e)
        }
        return cid
    }

    override fun navigateToAccountFragment() {
        // Does nothing if the main activity or its NavController is not available.
        hostActivity.mainActivity()?.navController?.run {
            this.safeNavigate(MainFragmentDirections.actionMainFragmentToAccountV2Fragment())
        }
    }

    override fun navigateToAccountsPage(fragment: Fragment?) {
        fragment?.context?.let {
            DeepLinkRouter().openAccounts(it,null)
        }
    }

    override fun navigateToBrirazoSignUp(context: Context?, isSignUpDisabled: Boolean?) {
        // Only an explicit true opens the login route; false or null both open sign-up, and a null
        // context skips routing in both cases.
        if (isSignUpDisabled == true) {
            context?.let {
                DeepLinkRouter().route(it,"travelapp://bigpaylite/login")
            }
        } else {
            context?.let {
                DeepLinkRouter().route(it,"travelapp://bigpaylite/signup")
            }
        }
    }

    override fun navigateToRequestOtpPage(otpModel: OtpModel) {
        // With the SSO v4 client, the SSO navigation graph is inflated, given ssoFragment as its
        // start and added to the current graph before navigating.
        if(GlobalApplicationHelper.isSsoV4ClientEnabled()) {
            val inflater = hostActivity.mainActivity()?.navController?.navInflater
            val ssoGraph = inflater?.inflate(
                R.navigation.nav_graph_sso
            )
            ssoGraph?.setStartDestination(
                R.id.ssoFragment
            )
            val graph = hostActivity.mainActivity()?.navController?.graph
            if (graph != null) {
                ssoGraph?.let {
                    graph.addDestination(
                        it
                    )
                }
            }
            // Navigation happens only when both graphs exist; if either is null the call ends
            // without navigating.
            if (graph != null && ssoGraph != null) {
                // Assigning the modified graph back makes the controller use the graph that now
                // includes the SSO destinations, before the action is run.
                hostActivity.mainActivity()?.navController?.graph = graph
                hostActivity.mainActivity()?.navController
                    ?.safeNavigate(
                        MainFragmentDirections.actionMainFragmentToRequestOtpFragment(
                            otpModel,
                            true
                        )
                    )
            }
        } else {
            // Without the SSO v4 client, the graph is left as it is and the same action runs
            // directly.
            hostActivity.mainActivity()?.navController?.safeNavigate(MainFragmentDirections.actionMainFragmentToRequestOtpFragment(otpModel,true))
        }
    }

    override fun openDeeplink(fragment: Fragment?, deeplink: String?, title: String?) {
        fragment?.context?.let {
            DeepLinkRouter().route(it, deeplink, title)
        }
    }

    override fun trackBriraZoClick(value: String) {
        hostActivity.analyticsWrapper.trackBriraZoClick(value)
    }

    override fun linkBriraZoCanceled() {
        hostActivity.paymentViewModel.linkBriraZoCanceled()
    }

    override fun onProductTileItemClicked(
        fragment: Fragment?,
        productTile: ProductTileDetail,
        position: Int
    ) {
        // A null fragment makes the click a no-op; otherwise its main activity handles the tile
        // and its position.
        if (fragment != null) {
            val mainActivity = fragment.mainActivity()
            mainActivity?.handleHomeScreenProductTilesClick(productTile, position)
        }
    }

    override fun showLoadingDialog() {
        hostActivity.showProgress()
    }

    override fun hideLoadingDialog() {
        hostActivity.hideProgress()
    }

    override fun isBottomAppBarShown(fragment: Fragment?): Boolean {
        // Stays false unless the fragment, its activity and the main activity all exist and
        // isBottomBarScrolledUp is exactly true, so a null flag counts as not shown.
        var isBottomAppBarShown = false
        if (fragment != null) {
            if (fragment.activity != null) {
                fragment.activity?.let {
                    val mainActivity = it.mainActivity()
                    if (mainActivity != null) {
                        mainActivity.let {
                            isBottomAppBarShown = it.isBottomBarScrolledUp == true
                        }

                    }
                }
            }
        }
        return isBottomAppBarShown

    }

    override fun onBottomAppBarSlideUp(fragment: Fragment?) {
        if (fragment != null) {
            fragment.mainActivity()?.slideUpBottomAppBar()
        }
    }

    override fun onBottomAppBarSlideDown(fragment: Fragment?) {
        if (fragment != null) {
            fragment.mainActivity()?.slideDownBottomAppBar()
        }
    }

    override fun checkPlayServices(): Boolean {
        return AppUtils.checkPlayServices()
    }

    /**
     * The fragment argument is ignored here and in onBottomAppBarShow; both act on the host
     * activity's bottom navigation.
     */
    override fun onBottomAppBarHide(fragment: Fragment?) {
        hostActivity.bottomNavStatus(false)
    }

    override fun onBottomAppBarShow(fragment: Fragment?) {
        hostActivity.bottomNavStatus(true)
    }


    override fun signOut(v: View?) {
        hostActivity.mainActivity()?.SignOut(v)
    }
}
