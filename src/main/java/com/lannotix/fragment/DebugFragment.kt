/*
 * Fills in the debug page and routes each of its actions to a listener. onCreate registers an
 * activity-result launcher whose results go to a CallbackDispatcher, and that registration has to
 * happen before the fragment starts. onViewCreated then gets the SqlHelperViewModel and sets the
 * binding's three visibility flags. It gives each row its label and a listener that carries this
 * fragment and an integer kind, and sets the two switches and the geo code field from
 * iPreferenceHelper.
 */
package com.lannotix.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.callbacks4.ButtonClickHandler
import app.callbacks7.CallbackDispatcher
import app.fragment.actions.DebugCheckedListener
import app.fragment.actions.DebugClickListener
import com.lannotix.core.CoreManager
import com.lannotix.core.ui.BaseFragment
import com.lannotix.homepage.repository.HomeRepository
import com.lannotix.mobile.R
import com.lannotix.mobile.databinding.FragmentDebugBinding
import com.lannotix.mobile.mainActivity
import com.lannotix.payment.client.PaymentClientManager
import com.lannotix.postbooking.boardingPass.BoardingPassRepository
import com.lannotix.util.DebugUtil
import com.lannotix.util.SqlHelperViewModel
import kotlinx.coroutines.launch
import listeners.ClickDispatcher
import org.koin.android.ext.android.inject
import org.koin.java.KoinJavaComponent.get

/**
 * The debug info page, the first tab of the settings list outside production: its three flags show
 * the staging, dev-build and staging-or-prod-debug groups, and each action of the page runs through
 * the debug listeners.
 */
class DebugFragment : BaseFragment<FragmentDebugBinding>() {

    /**
     * Resolved from Koin on the first read of value, not when the fragment is built.
     */
    val paymentClientManager: Lazy<PaymentClientManager> = inject()
    val boardingPassRepo: Lazy<BoardingPassRepository> = inject()
    var sqlHelperViewModel: SqlHelperViewModel? = null

    /** Gets the country picked for the debug location back to the page (CallbackDispatcher kind 4). */
    var countryResultLauncher: ActivityResultLauncher<Intent>? = null

    override val layoutId: Int get() = R.layout.fragment_debug

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // One dispatcher is built per fragment instance, and every result the launcher gets,
        // whatever its result code, is passed to it.
        val countryResult = CallbackDispatcher(this, 4)
        countryResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            countryResult.onActivityResult(it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to this fragment, so the same view model is returned when the view is recreated
        // while the fragment lives.
        sqlHelperViewModel = ViewModelProvider(this)[SqlHelperViewModel::class.java]
        // If the binding is absent the method stops here, after the view model has already been
        // assigned.
        val views = binding ?: return
        views.setIsStagingServer(!CoreManager.isProduction)
        views.setIsDevBuild(CoreManager.isDev)
        views.setIsProdDebug(DebugUtil.isDeveloperMode)

        views.stagingHeader.setText(R.string.debug_staging_header)
        // The staging actions, in the order of DebugClickListener's kinds.
        listOf(
            views.stagingText8 to 0, views.stagingText11 to 1, views.stagingText12 to 2, views.stagingText13 to 4,
            views.stagingText14 to 6, views.stagingText15 to 7, views.stagingText16 to 8
        ).zip(resources.getStringArray(R.array.debug_staging_actions)).forEach { (viewKind, label) ->
            viewKind.first.text = label
            // zip stops at the shorter list: with seven views and, say, five labels, stagingText15
            // and stagingText16 get no label and no listener. Kinds 3 and 5 are left out here
            // because clearAll and clearDevMode use them.
            viewKind.first.setOnClickListener(DebugClickListener(this, viewKind.second))
        }
        views.stagingText17.setText(R.string.debug_clear_home_page)
        views.stagingText17.setOnClickListener(ClearHomePageClickListener(this))
        views.alwaysVisibleText10.setText(R.string.debug_test_crash)
        views.alwaysVisibleText10.setOnClickListener(ButtonClickHandler(4))

        views.clearAll.setText(R.string.debug_clear_all)
        views.clearAll.setOnClickListener(DebugClickListener(this, 3))
        views.clearDevMode.setText(R.string.debug_clear_dev_mode)
        views.clearDevMode.setOnClickListener(DebugClickListener(this, 5))
        views.debugLogs.setText(R.string.debug_client_logs)
        views.debugLogs.setOnClickListener(ButtonClickHandler(5))

        views.disableFaceMatchLabel.setText(R.string.debug_bypass_faces_match)
        // The switch state is set before its listener is attached, so restoring the saved value
        // does not reach DebugCheckedListener.
        views.toggleFacesBypassSwitch.isChecked = iPreferenceHelper.isBypassFacesMatch
        views.toggleFacesBypassSwitch.setOnCheckedChangeListener(DebugCheckedListener(this, 0))
        views.devBuildLabel.setText(R.string.debug_faces_check_in_point_to_reg)
        // Same order as above: state first, listener second.
        views.devBuildSwitch.isChecked = iPreferenceHelper.isFacesCheckInPointToReg
        views.devBuildSwitch.setOnCheckedChangeListener(DebugCheckedListener(this, 1))

        views.debugGeoIdInput.setText(iPreferenceHelper.geoCountryCode)
        // The code is read at view creation and passed into the listener, so a later change is
        // only seen after the view is rebuilt.
        views.debugArrowGeoId.setOnClickListener(ClickDispatcher(24, this, iPreferenceHelper.geoCountryCode))
    }

    /** Signs out through the main activity and drops the cached home page. */
    fun clearCacheAndSignOut() {
        // Skipped when no main activity is found; the cache is cleared either way.
        mainActivity()?.SignOut(null)
        // Runs in the fragment's lifecycle scope, so the clear is cancelled if the fragment is
        // destroyed first.
        lifecycleScope.launch { clearHomePageV2Table() }
    }

    suspend fun clearHomePageV2Table() {
        // HomeRepository is looked up from Koin on each call.
        get<HomeRepository>(HomeRepository::class.java).clearCache()
    }

    companion object {
        fun newInstance(): DebugFragment = DebugFragment()
    }
}
