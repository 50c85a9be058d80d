/*
 * Adapts one object to many unrelated callback interfaces from Media3, React Native, Activity
 * Result, RxJava, Material tabs, Play services tasks, SwipeRefreshLayout and Fresco. Each override
 * casts target to the type that callback expects and forwards the call to it, so a dispatcher must
 * be built with a target that matches the interface it is registered under. Only onActivityResult
 * branches on kind, and the other overrides ignore it. A mismatched target or argument type fails
 * with ClassCastException when the callback fires.
 */
package app.callbacks7

import android.app.Activity
import android.net.Uri
import android.util.Log
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.camera.core.ImageProxy
import androidx.media3.common.Player
import androidx.media3.common.VideoSize
import androidx.media3.common.util.ListenerSet
import androidx.navigation.fragment.findNavController
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ui.actions2.ActionLambda
import com.lannotix.core.utils.hasDestination
import com.lannotix.fragment.DebugFragment
import com.lannotix.fragment.SettingsListFragment
import com.lannotix.genericcountrylisting.CountryListingModel
import com.lannotix.gift.voucher.VoucherFragment
import com.lannotix.sso.SSOFragment
import com.lannotix.teltezo.R
import com.lannotix.teltezo.ui.ActivatePassFragment
import com.lannotix.teltezo.ui.TelteZoHomeFragment
import com.lannotix.teltezo.ui.TelteZoOnboardingFragment
import com.lannotix.teltezo.ui.TelteZoPlanListingFragment
import com.lannotix.teltezo.ui.TelteZoPlanListingFragmentDirections
import com.facebook.cache.common.CacheKey
import com.facebook.common.internal.Predicate
import com.facebook.react.uimanager.NativeViewHierarchyManager
import com.facebook.react.uimanager.UIBlock
import com.google.android.gms.auth.api.Auth
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.mrousavy.camera.core.CodeScannerPipeline
import com.swmansion.rnscreens.ScreenContainer
import com.swmansion.rnscreens.ScreensShadowNode
import io.reactivex.functions.Consumer

/**
 * Shared callback object: [kind] selects which handler runs for [target].
 */
class CallbackDispatcher(
    val target: Any,
    val kind: Int
) : ListenerSet.Event<Any>, UIBlock, ActivityResultCallback<Any>, Consumer<Any>, TabLayoutMediator.TabConfigurationStrategy, OnSuccessListener<Any>, OnFailureListener, OnCompleteListener<Any>, SwipeRefreshLayout.OnRefreshListener, Predicate<Any> {
    /**
     * Forwards the stored VideoSize to each listener the set notifies, and the listener must be a
     * Player.Listener.
     */
    override fun invoke(listener: Any) {
        (listener as Player.Listener).onVideoSizeChanged(target as VideoSize)
    }

    /**
     * Resolved views that are not a ScreenContainer are ignored.
     */
    override fun execute(manager: NativeViewHierarchyManager) {
        val shadowNode = target as ScreensShadowNode
        manager.run {
            // The shadow node's reactTag is used to look up its native view in the manager.
            val screenContainer = resolveView(shadowNode.reactTag)
            if (screenContainer is ScreenContainer) screenContainer.performUpdates()
        }
    }

    /**
     * Returns true when the given cache key contains the Uri held as target.
     */
    override fun apply(value: Any): Boolean {
        return (value as CacheKey).containsUri(target as Uri)
    }

    /**
     * Every kind expects an ActivityResult; other kinds do nothing. A kind paired with the wrong
     * target or value type throws ClassCastException.
     */
    override fun onActivityResult(value: Any) {
        when (kind) {
            13 -> (target as TelteZoPlanListingFragment).run {
                value as ActivityResult
                // Only RESULT_OK changes anything, so a cancelled result leaves the plan listing
                // screen where it is.
                if (value.resultCode == Activity.RESULT_OK) {
                    // The subscription is reset and passes are reloaded with true before
                    // navigation leaves this screen.
                    telteZoViewModel.resetSubscription()
                    telteZoViewModel.getPasses(true)
                    with(this) {
                        // When the graph has an onboarding destination, the onboarding variant of
                        // the home route is taken, and otherwise the plain home route.
                        if (findNavController().hasDestination(R.id.TelteZoOnboardingFragment)) {
                            findNavController().navigate(
                                TelteZoPlanListingFragmentDirections
                                    .actionTelteZoPlanListingFragmentToTelteZoHomeFragmentOnboarding()
                            )
                        } else {
                            findNavController().navigate(
                                TelteZoPlanListingFragmentDirections.actionTelteZoPlanListingFragmentToTelteZoHomeFragment()
                            )
                        }
                    }
                }
            }
            10 -> (target as ActivatePassFragment).run {
                value as ActivityResult
                if (value.resultCode == Activity.RESULT_OK) {
                    val intent = value.data
                    // The picked country arrives under key_country_listing, and a missing extra
                    // yields null, which clears both the nationality and countryCode3cc.
                    val selectedCountryData = intent?.getParcelableExtra<CountryListingModel>("key_country_listing")
                    binding?.setNationality(selectedCountryData?.countryName)
                    countryCode3cc = selectedCountryData?.countryCode3C
                }
            }
            // Unlike the other kinds, this runs for any result code, and failure is read from the
            // sign-in task instead.
            9 -> (target as SSOFragment).run {
                value as ActivityResult
                val task = GoogleSignIn.getSignedInAccountFromIntent(value.data)
                // Signs out of the client, when one is present, after the task has been built from
                // the intent and before its outcome is examined.
                googleSignInClient?.let { Auth.GoogleSignInApi.signOut(it.asGoogleApiClient()) }
                task.isSuccessful.let {
                    if (it) {
                        val account = task.result
                        // Completes with the ID token, or an empty string when it is absent,
                        // paired with the account email.
                        googleSignInResult.complete(
                            Pair(
                                account.idToken ?: "",
                                account.email,
                            ),
                        )
                    } else {
                        // On failure the pending result is still completed, with an empty token
                        // and no email.
                        googleSignInResult.complete(Pair("", null))
                    }
                }
            }
            11 -> (target as TelteZoHomeFragment).run {
                value as ActivityResult
                if (value.resultCode == Activity.RESULT_OK) {
                    val intent = value.data
                    val selectedCountryData =
                        intent?.getParcelableExtra<CountryListingModel>("key_country_listing")
                    // Nothing changes when no country came back, and a null countryCode falls back
                    // to the stored countryCode before passes are refetched.
                    selectedCountryData?.let {
                        iPreferenceHelper.telteZoCountryCode = selectedCountryData.countryCode ?: iPreferenceHelper.countryCode
                        viewModel.getPasses(shouldRefresh = true)
                    }
                }
            }
            12 -> (target as TelteZoOnboardingFragment).run {
                value as ActivityResult
                if (value.resultCode == Activity.RESULT_OK) {
                    // An OK result with no data still marks country selection as shown and reloads
                    // passes, while with data only a present country extra updates the code and
                    // reloads.
                    if (value.data == null) {
                        countrySelectionShown = true
                        viewModel.getPasses(shouldRefresh = true)
                    } else {
                        value.data?.getParcelableExtra<CountryListingModel>("key_country_listing")?.let {
                            iPreferenceHelper.telteZoCountryCode = it.countryCode ?: iPreferenceHelper.countryCode
                            viewModel.getPasses(shouldRefresh = true)
                        }
                    }
                }
            }
            4 -> (target as DebugFragment).run {
                value as ActivityResult
                if (value.resultCode == Activity.RESULT_OK) {
                    val intent = value.data
                    val selectedCountryData =
                        intent?.getParcelableExtra<CountryListingModel>("key_country_listing")
                    val countryCode = selectedCountryData?.countryCode
                    // countryCode!! throws NullPointerException when the result lacks a country or
                    // its code.
                    iPreferenceHelper.setUserLocationDebug(countryCode!!)
                    binding?.debugGeoIdInput?.setText(countryCode)
                }
            }
        }
    }

    /**
     * Both branches invoke target as a function of value, so kind has no effect here.
     */
    override fun accept(value: Any) {
        when (kind) {
            5 -> (target as (Any) -> Unit).invoke(value)
            else -> (target as (Any) -> Unit).invoke(value)
        }
    }

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        val tabTitles = (target as SettingsListFragment).tabTitles
        // Positions beyond the end of tabTitles leave the tab text unchanged, for example position
        // 3 with three titles.
        if (tabTitles.size > position) {
            tab.text = tabTitles[position]
        }
    }

    /**
     * Each pull-to-refresh asks the voucher view model to reload the vouchers.
     */
    override fun onRefresh() {
        (target as VoucherFragment).viewModel.getVouchers()
    }

    /**
     * Passes the task result straight to the target ActionLambda.
     */
    override fun onSuccess(result: Any) {
        (target as ActionLambda).invoke(result)
    }

    /**
     * Logs the failure, then hands the exception to onError on the target pipeline's a.
     */
    override fun onFailure(error: Exception) {
        Log.e("CodeScannerPipeline", "Failed to process Image!", error)
        (target as CodeScannerPipeline).a.onError(error)
    }

    /**
     * Closes the ImageProxy when the task finishes, whether it succeeded or failed.
     */
    override fun onComplete(task: Task<Any>) {
        (target as ImageProxy).close()
    }
}
