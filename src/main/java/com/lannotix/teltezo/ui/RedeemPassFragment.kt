/*
 * Shows the redemption screen for one purchased pass and one widget category, both taken from
 * navigation args. It picks the pass offer whose category matches the widget title, then fills the
 * greeting, redeem-period and travel-period texts from the shared view model's sheet data, falling
 * back to string resources. After binding, it registers four observers on view-model LiveData and
 * only then requests the latest promo code and the user data, so results arrive through those
 * observers. The generate-code button asks the view model for a fresh code.
 */
package com.lannotix.teltezo.ui

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.screens.ClickHandler
import app.teltezo.listeners.RedeemPassObserver
import app.teltezo.listeners.RedeemPassLinkClickListener
import com.lannotix.analytics.AnalyticsWrapper
import com.lannotix.core.CoreManager
import com.lannotix.core.mvvm.Resource
import com.lannotix.core.ui.BaseFragment
import com.lannotix.core.utils.hide
import com.lannotix.core.utils.show
import com.lannotix.teltezo.R
import com.lannotix.teltezo.TelteZoHelperClass
import com.lannotix.teltezo.databinding.FragmentRedeemPassBinding
import com.lannotix.teltezo.model.SuperPlusGsheetResponse
import com.lannotix.teltezo.model.TncFaq
import com.lannotix.teltezo.model.WidgetRedeemItem
import com.lannotix.teltezo.utils.toRedeemValidDate
import com.lannotix.teltezo.utils.toUnlimitedPassValidDate
import com.lannotix.teltezo.viewmodel.TelteZoViewModel
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class RedeemPassFragment : BaseFragment<FragmentRedeemPassBinding>() {

    /**
     * Read on each access, so it is null whenever the binding is null.
     */
    override val toolbarView get() = binding?.toolbar


    override val layoutId: Int
        get() = R.layout.fragment_redeem_pass

    override val pressBackCallback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
                // Disabling first means that if the pop finds no home fragment on the stack, the
                // next back press goes to the next callback instead of retrying this one.
                isEnabled = false
                findNavController().popBackStack(R.id.TelteZoHomeFragment, false)
        }
    }

    override var customStyleId: Int? = R.style.MaterialTheme


    /**
     * Scoped to the host activity, so the sheet LiveData may already hold a value from an earlier
     * screen, which the read below relies on.
     */
    val viewModel by sharedViewModel<TelteZoViewModel>()

    val args: RedeemPassFragmentArgs by navArgs()

    val analyticsWrapper by inject<AnalyticsWrapper>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val category = args.extraLobWidget.title
        // A missing id becomes 0, and that 0 is sent to analytics and to both promo code requests.
        val passId = args.extraActivePass.id ?: 0
        val pass = args.extraActivePass
        // Null when passOffers is null or no offer matches, in which case offer ids fall back to 0
        // and the dates get null inputs.
        val passOffer =
            pass.passOffers?.filter { it.category == category }?.firstOrNull()
        val userName = args.extraUserName.ifEmpty {
            "${iPreferenceHelper.userFirstName} ${iPreferenceHelper.userLastName}"
        }

        binding?.run {
            // Read once at view creation; if the sheet has not loaded yet, every text below uses
            // its string-resource default.
            val gSheetResponse = viewModel.getSuperPlusGsheetLiveData().value?.data
            val redeemGreetingMessage = gSheetResponse?.sayHi
                ?: getString(R.string.ud_hi)


            redemptionGreetingMessage.text =
                redeemGreetingMessage.format(userName)
            toolbar.title = pass.passTitle ?: ""

            generateCodeLayout.setOnClickListener {
                // Logs the code currently shown, before it is replaced.
                analyticsWrapper.telteZoGenerateCodeClicked(
                    offerId = passOffer?.id.toString(),
                    offerCode = promoCode.text.toString(),
                    passId = passId.toString()
                )
                // A new code for this offer and pass; the assignment observer shows it.
                viewModel.requestNewPromoCode(passOffer?.id ?: 0, passId)
            }

            // With no context, the flag check, period texts and link listeners are all skipped,
            // though the retry listener below is still set.
            context?.let { context ->
                // Code generation is only offered when its feature flag is on
                if (CoreManager.isFlagEnabled("android_unlimited_deals_generate_code")) {
                    generateCodeLayout.show()
                } else {
                    generateCodeLayout.hide()
                }

                val date = toRedeemValidDate(
                    context = context,
                    bookingStartDate = passOffer?.bookingPeriodStartAt,
                    travelStartDate = passOffer?.travelPeriodStartAt
                )

                val gSheetRedeemPeriod = gSheetResponse?.redeemPeriorXDays
                    ?: getString(R.string.ud_redeem_noti_msg)
                // The chosen template gets the computed date as its only format argument.
                redeemPeriod.text = gSheetRedeemPeriod.format(date)


                val gSheetTimePeriod = gSheetResponse?.travelPeriod
                    ?: getString(R.string.ud_time_period)
                timePeriod.text =
                    gSheetTimePeriod.format(
                        passOffer?.travelPeriodStartAt?.let {
                            it.toUnlimitedPassValidDate(context)
                        },
                        passOffer?.travelPeriodEndAt?.let {
                            it.toUnlimitedPassValidDate(
                                context
                            )
                        })
                timePeriod.hide()

                // One TncFaq, built from the pass slug, country and lowercase locale, is shared by
                // all three listeners, which differ only in their last argument.
                TncFaq(
                    context = context,
                    slug = pass.slug,
                    country = iPreferenceHelper.countryCode,
                    language = viewModel.getLocaleLowerCase()
                ).let { tncFaq ->

                    redeemLayout.setOnClickListener(RedeemPassLinkClickListener(this@RedeemPassFragment, tncFaq, gSheetResponse, 0))

                    tnc.setOnClickListener(RedeemPassLinkClickListener(this@RedeemPassFragment, tncFaq, gSheetResponse, 1))

                    faqText.setOnClickListener(RedeemPassLinkClickListener(this@RedeemPassFragment, tncFaq, gSheetResponse, 2))
                }


            }

            noConnectionLayout.retryButton.setOnClickListener(ClickHandler(this@RedeemPassFragment, 10))
        }


        // Bound to the view lifecycle, so these registrations end when the view is destroyed and a
        // new view registers the same observer instances again.
        viewModel.getImmutableAssignRedeemPassLiveData().observe(
            viewLifecycleOwner, assignRedeemPassObserver
        )

        viewModel.getImmutableRedeemPassLiveData().observe(
            viewLifecycleOwner, redeemPassObserver
        )


        viewModel.getSuperPlusGsheetLiveData().observe(
            viewLifecycleOwner, superPlusGsheetObserver
        )

        viewModel.userLiveData.observe(
            viewLifecycleOwner, userDataObserver
        )

        // Uses offer id 0 when no offer matched the widget title.
        viewModel.getLatestPromoCode(
            offerId = passOffer?.id ?: 0,
            passPurchaseId = passId
        )


        // The user data this requests fills the greeting and the edit button.
        viewModel.callGetUserData()
    }


    /**
     * Property initializers run at construction, so these observers exist before onViewCreated
     * uses them, even though they are declared after it.
     */
    private val superPlusGsheetObserver = RedeemPassObserver(this, 0)

    /**
     * The user data fills the greeting and shows the edit button, which leads to pass activation.
     */
    private val userDataObserver = RedeemPassObserver(this, 1)

    private val assignRedeemPassObserver = RedeemPassObserver(this, 2)

    private val redeemPassObserver = RedeemPassObserver(this, 3)


    /**
     * The click is tracked first, so it is logged even when the context is detached or the bridge
     * is null and nothing opens; null url and title become empty strings.
     */
    fun openRedeemWidget(
        item: WidgetRedeemItem
    ) {
        analyticsWrapper.trackTelteZoRedeemWidgetClicked(item.title ?: "")
        context?.let {
            TelteZoHelperClass.bridge?.openDeeplink(
                context = it,
                urlDeeplink = item.url ?: "",
                title = item.title ?: ""
            )
        }
    }

    /**
     * Its retry button reloads the promo code and user data.
     */
    fun showEmptyState() {
        // Nothing here makes the main content visible again.
        binding?.mainContent?.hide()
        binding?.noConnectionLayout?.root?.show()
    }
}
