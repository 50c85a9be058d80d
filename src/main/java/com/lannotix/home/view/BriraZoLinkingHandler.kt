/*
 * Each balance result becomes button and toolbar state. The BRIRAZO entry is looked up in the
 * action widget data, and the call stops if there is no binding. A click listener is then built
 * whose routing depends on whether the balance carries an amount. A LOADING status shows a
 * placeholder button with inert clicks. Every other status, ERROR included, renders the amount or
 * a link prompt and wires the button and the third toolbar icon to the same listener. Nothing is
 * kept between calls, so each result redraws everything it touches.
 */
package com.lannotix.home.view

import android.net.Uri
import com.lannotix.core.CoreManager
import com.lannotix.core.mvvm.Resource
import com.lannotix.core.utils.getRemoteString
import com.lannotix.core.utils.isSet
import com.lannotix.homepage.model.ActionWidgetV3
import com.lannotix.mobile.R
import com.lannotix.payment.models.Balance
import com.lannotix.phoenix.models.TilesModel
import com.lannotix.phoenix.widgets.ActionButtonListener
import com.lannotix.phoenix.widgets.ActionButtonView
import listeners.HeaderIconClickListener
import listeners.InboxClickListener

/**
 * Renders the home action button and the third toolbar icon from a balance result. It does nothing
 * without a BRIRAZO widget or binding.
 */
class BriraZoLinkingHandler(private val actionWidget: ActionWidgetV3,
                           private val fragment: HomeFragmentV2) : (Resource<Balance>) -> Unit {
    override fun invoke(balanceResource: Resource<Balance>) {
        // find returns the first entry with this widget name; with no match, or with null data,
        // the let block below is skipped and nothing is drawn.
        val actionWidgetItem = actionWidget.data?.find {
            it.heading.widgetName == "ACTION_WIDGET_BRIRAZO"
        }
        // Every update below writes through the binding, so without one the call ends before any
        // listener is built or any dialog is shown.
        if (fragment.binding == null) {
            return
        }
        actionWidgetItem?.let {
            // Linked means the balance has an amount value; data with a null amount counts as
            // unlinked, and so does null data.
            val isBriraZoLinked = balanceResource.data?.amount?.amount != null
            val buttonListener = object : ActionButtonListener {
                override fun onActionButtonClicked(model: ActionButtonView.Model) {
                    if (isBriraZoLinked) {
                        fragment.analyticsWrapper.trackBriraZoClick("ACTION_WIDGET_BRIRAZO|linked")
                        // A set wallet id opens the BriraZo wallet screen directly.
                        if (fragment.iPreferenceHelper.walletId.isSet()) {
                            fragment.context?.let { fragment.deepLinkRouter.redirectToWallet(it, Uri.parse("airasia://aapocket?screen=briraZoWallet")) }
                        } else {
                            fragment.context?.let { fragment.deepLinkRouter.redirectToWallet(it) }
                        }
                    } else {
                        // In the unlinked branch the permissions deep link is routed only when
                        // data is null, because the empty let yields a non-null Unit that stops
                        // the elvis whenever data exists.
                        balanceResource.data?.let {
                        } ?: fragment.deepLinkRouter.route(fragment.context, CoreManager.Companion.getString("brirazo_widget_deeplink", "airasia://payment/brirazo/permissions"), "")
                    }
                }

                override fun onItemClicked(tilesModel: TilesModel) {
                }

            }
            when (balanceResource.status) {
                // LOADING shows the updating label with no-op clicks, and the third icon switches
                // to InboxClickListener.
                Resource.Status.LOADING -> {
                    val actionButtonModel = fragment.buildActionButtonModel(actionWidgetItem,
                            fragment.getRemoteString(R.string.wallet_home_button_brirazo_updating),
                            "",
                            isUpdating = true)
                    fragment.binding?.actionButton?.setData(actionButtonModel)
                    fragment.binding?.actionButton?.setListener(actionButtonModel, object : ActionButtonListener {
                        override fun onActionButtonClicked(model: ActionButtonView.Model) {
                        }

                        override fun onItemClicked(tilesModel: TilesModel) {
                        }

                    })
                    fragment.binding?.toolbarHome?.thirdIcon?.setOnClickListener(InboxClickListener(0))

                }
                else -> {
                    // ERROR shows the dialog but still falls through to render the button from
                    // whatever data is present.
                    if (balanceResource.status == Resource.Status.ERROR) {
                        fragment.paymentViewModel.showErrorDialog(fragment.context, fragment.childFragmentManager)
                    }
                    // Example: a null amount gives the link label, an empty value and a green text
                    // background. A currency with an amount gives the currency as the label, the
                    // amount as the value and no green background. The discount suffix is passed
                    // in both cases.
                    val actionButtonModel = fragment.buildActionButtonModel(actionWidgetItem, balanceResource.data?.amount?.currency
                            ?: fragment.getRemoteString(R.string.wallet_home_button_brirazo_link), balanceResource.data?.amount?.amount
                            ?: "", hasGreenTextBg = !isBriraZoLinked, textSuffix = fragment.getRemoteString(R.string.wallet_home_button_brirazo_discount))

                    fragment.binding?.actionButton?.setData(actionButtonModel)
                    fragment.binding?.actionButton?.setListener(actionButtonModel, buttonListener)
                    // The toolbar icon gets the same listener as the button, which replaces the
                    // InboxClickListener set while loading.
                    fragment.binding?.toolbarHome?.thirdIcon?.setOnClickListener(HeaderIconClickListener(fragment, buttonListener, 0))
                }
            }
        }
    }
}
