/*
 * Shows a list of unlimited passes under a toolbar and turns the user's choices into view-model
 * updates, analytics events and web pages. When the view is created it observes three LiveData
 * sources from the activity-shared view model. The active passes and widget go to a dispatcher,
 * and the purchase and sheet results go to observers built when the fragment is constructed. The
 * adapter callbacks record a selected plan or open an FAQ or terms page. Payment results come back
 * through the launcher registered at construction.
 */
package com.lannotix.teltezo.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import app.teltezo.listeners.PlanListingObserver
import app.callbacks6.CallbackDispatcher
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.lannotix.analytics.AnalyticsWrapper
import com.lannotix.core.mvvm.Resource
import com.lannotix.core.ui.BaseFragment
import com.lannotix.core.ui.fregments.CoreWebViewFragment
import com.lannotix.teltezo.R
import com.lannotix.teltezo.databinding.FragmentTelteZoPlanListingBinding
import com.lannotix.teltezo.model.ActiveUnlimitedPasses
import com.lannotix.teltezo.model.SuperPlusGsheetResponse
import com.lannotix.teltezo.model.TncFaq
import com.lannotix.teltezo.model.buildFaqUrl
import com.lannotix.teltezo.model.buildTncUrl
import com.lannotix.teltezo.ui.adapters.PlanPassesListAdapter
import com.lannotix.teltezo.utils.toAnalyticsEcommerceEventModel
import com.lannotix.teltezo.viewmodel.PlanListingViewModel
import com.lannotix.teltezo.viewmodel.TelteZoViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class TelteZoPlanListingFragment :
    BaseFragment<FragmentTelteZoPlanListingBinding>(),
    PlanPassesListAdapter.PlanPassesListAdapterListener {

    /**
     * The Koin sharedViewModel is scoped to the host activity, so its state outlives this fragment
     * and is shared with the activity's other fragments; the plan listing view model below is
     * scoped to this fragment alone.
     */
    private val telteZoViewModelLazy: TelteZoViewModel by sharedViewModel()
    val planListingViewModelLazy: PlanListingViewModel by viewModel()
    private val analyticsLazy: AnalyticsWrapper by inject()
    override var customStyleId: Int? = R.style.MaterialTheme
    override val layoutId: Int get() = R.layout.fragment_unlimited_deals_plan_listing
    /**
     * Null whenever there is no binding.
     */
    override val toolbarView: Toolbar? get() {
        return binding?.toolbar
    }

    val navArgs: TelteZoPlanListingFragmentArgs by navArgs()


    val analytics: AnalyticsWrapper
        get() = analyticsLazy
    val telteZoViewModel: TelteZoViewModel
        get() = telteZoViewModelLazy


    /**
     * Registration happens in a property initializer because the Activity Result API only accepts
     * registration before the fragment reaches STARTED. Registering later, such as in a click
     * handler, throws. The payment page's result refreshes the passes and opens the pass home.
     */
    val activityResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), app.callbacks7.CallbackDispatcher(this, 13)::onActivityResult)


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observing with viewLifecycleOwner removes these observers when the view is destroyed, so
        // a recreated view does not stack duplicate observers.
        telteZoViewModel.userUnlimitedActivePassesAndWidget
            .observe(viewLifecycleOwner) {
                CallbackDispatcher(this, 24).invoke(it)
            }


        // Both observers are properties created at construction, so the same instances are
        // re-attached each time the view is recreated.
        telteZoViewModel.purchaseLiveData.observe(viewLifecycleOwner, purchaseObserver)
        telteZoViewModel.getSuperPlusGsheetLiveData().observe(
            viewLifecycleOwner,
            superPlusGsheetObserver
        )

    }

    /**
     * The plan is stored in the view model before tracking. A null currency is sent as an empty
     * string, and the period argument is the fixed text "Year".
     */
    override fun selectedPlan(item: ActiveUnlimitedPasses) {
        planListingViewModelLazy.setSelectedPlan(item)
        analytics.trackTelteZoSelectedPlan(
            item.toAnalyticsEcommerceEventModel(),
            item.priceCurrency.orEmpty(),
            item.priceCents,
            item.name,
            item.passType?.name,
            "Year",
            item.purchasableUntil
        )
    }

    /**
     * The order result opens the payment page; the sheet's texts fill the title and the button.
     */
    private val purchaseObserver = PlanListingObserver(this, 1)
    private val superPlusGsheetObserver = PlanListingObserver(this, 0)


    override fun onFaqClicked(slug: String?) {
        // Reads the sheet's current value without observing it; if the sheet hasn't loaded yet
        // this is null and the page title falls back to a string resource.
        val superPlusGsheetResponse: SuperPlusGsheetResponse? =
            telteZoViewModel.getSuperPlusGsheetLiveData().value?.data
        analytics.trackTelteZoFaqClicked("unlimited plans")
        // The analytics event is sent before this check, so a detached fragment with no context
        // still records the click but opens nothing.
        context?.let { context ->
            // mobile faq url
            val url = TncFaq(
                    context,
                    slug,
                    iPreferenceHelper.countryCode,
                    telteZoViewModel.getLocaleLowerCase()
                ).buildFaqUrl()
            // The bridge is a nullable static; when it is unset the click has no visible effect.
            CoreWebViewFragment.webViewModulesBridge?.open(
                context,
                url,
                superPlusGsheetResponse?.faq ?: getString(R.string.ud_title_faq)
            )
        }
    }

    /**
     * Follows the same steps as the FAQ handler but builds the terms URL and takes its title from
     * the sheet's tnc text.
     */
    override fun onTermsAndConditionClicked(slug: String?) {
        val superPlusGsheetResponse: SuperPlusGsheetResponse? =
            telteZoViewModel.getSuperPlusGsheetLiveData().value?.data
        analytics.trackTelteZoTnCClicked("unlimited plans")
        context?.let { context ->
            val url = TncFaq(
                    context,
                    slug,
                    iPreferenceHelper.countryCode,
                    telteZoViewModel.getLocaleLowerCase()
                ).buildTncUrl()
            CoreWebViewFragment.webViewModulesBridge?.open(
                context,
                url,
                superPlusGsheetResponse?.tnc ?: getString(R.string.ud_terms_and_conditions)
            )
        }
    }

}
