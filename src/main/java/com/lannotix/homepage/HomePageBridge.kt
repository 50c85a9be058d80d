/*
 * Defines the contract that the home page code calls into for work it does not do itself:
 * navigation, bottom app bar control, deeplinks, the BriraZo wallet linking flow with its consent
 * and token requests, loading and no-internet dialogs, and product tiles. Several calls return
 * Unit and are paired with an observable getter, so a caller must subscribe to the matching
 * LiveData or StateFlow to see the outcome.
 */
package com.lannotix.homepage

import android.content.Context
import android.net.Uri
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import com.lannotix.core.mvvm.Resource
import com.lannotix.homepage.model.ProductTileDetail
import com.lannotix.payment.models.Balance
import com.lannotix.sso.otp.OtpModel
import com.lannotix.sso.userInfo.model.UpdateUserInfoRequest
import com.brirazo.libs.models.ResponseData
import kotlinx.coroutines.flow.StateFlow

interface HomePageBridge {

    suspend fun getDefaultTracker(): String?
    fun getAdUnitId(): String
    fun signOut(v: View?)
    fun navigateToAccountFragment()
    fun checkPlayServices(): Boolean
    fun isBottomAppBarShown(fragment: Fragment?): Boolean
    fun onBottomAppBarSlideUp(fragment: Fragment?)
    fun onBottomAppBarSlideDown(fragment: Fragment?)
    fun onBottomAppBarHide(fragment: Fragment?)
    fun onBottomAppBarShow(fragment: Fragment?)
    fun navigateToUniversalSearchPage(fragment: Fragment)
    fun navigateToOrdersPage(fragment: Fragment)
    fun navigateToAccountsPage(fragment: Fragment?)
    fun navigateToRequestOtpPage(otpModel: OtpModel)
    fun openDeeplink(fragment: Fragment?, deeplink: String?, title: String?)
    fun getPermissionHolderLocation(): Int

    /**
     * isSignUpDisabled is nullable and defaults to false when omitted.
     */
    fun navigateToBrirazoSignUp(context: Context?,  isSignUpDisabled: Boolean? = false)
    fun redirectToWallet(context: Context, uri: Uri?)

    // brirazo linking
    fun navigateToBriraZoLinkingFlow(fragment: Fragment)
    /**
     * Read after fetchBriraZoBalance, which returns nothing; the Resource wraps the load state
     * together with the list of balances.
     */
    fun getBriraZoBalanceLiveData(): LiveData<Resource<List<Balance>>>
    fun fetchBriraZoBalance()
    fun isBriraZoLinkingFlagEnabled(email: String): Boolean
    fun linkBriraZoCanceled()
    fun showLoadingDialog()
    fun hideLoadingDialog()
    /**
     * getConsentId and getBrirazoToken return nothing; their results arrive through the matching
     * StateFlow getters.
     */
    fun getConsentId()
    fun getConsentResponseDataFlow(): StateFlow<ResponseData>
    fun resetConsentId()
    fun getBrirazoTokenFlow(): StateFlow<Resource<String>>
    fun getBrirazoToken()
    fun updateUserWalletId(updateUserInfoRequest: UpdateUserInfoRequest)
    /**
     * Returns nothing; its outcome is observed through getBriraZoUnlinkFlow.
     */
    fun unLinkBriraZo()
    fun getBriraZoUnlinkFlow(): StateFlow<ResponseData>
    fun resetBriraZoTokenLiveData()
    fun resetUnLinkBriraZo()
    fun trackBriraZoClick(value: String)
    fun showNoInternetDialog()
    /**
     * Returns the tile data as a raw nullable String rather than as parsed tiles.
     */
    fun getRemoteProductTiles(): String?
    fun onProductTileItemClicked(fragment: Fragment?, productTile: ProductTileDetail, position: Int)
    fun newProductTileEnabled(): Boolean
}
