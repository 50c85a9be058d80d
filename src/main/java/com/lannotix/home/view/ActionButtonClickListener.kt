package com.lannotix.home.view

import com.lannotix.core.CoreManager
import com.lannotix.core.utils.CrashlyticsHolder
import com.lannotix.core.utils.GenericDialogUtils
import com.lannotix.dialog.generic.ui.GenericDialog
import com.lannotix.phoenix.models.TilesModel
import com.lannotix.phoenix.widgets.ActionButtonListener
import com.lannotix.phoenix.widgets.ActionButtonView

class ActionButtonClickListener(private val fragment: HomeFragmentV2): ActionButtonListener {

    override fun onActionButtonClicked(model: ActionButtonView.Model) {

        // Only the BriraZo action is blocked on a rooted device. Every other id, and BriraZo on a
        // device that is not rooted, goes on to click tracking and deep-link routing.
        if (model.id == "ACTION_WIDGET_BRIRAZO" && CoreManager.isDeviceRooted()){

            fragment.analyticsWrapper.trackBriraZoRootedDeviceView()
            fragment.genericDialogViewModel.apply {
                genericDialogListener = RootedDeviceDialogListener(fragment)
            }.also {
                CrashlyticsHolder.logException("Device is rooted")

                GenericDialog.newInstance(
                    fragment.context?.let {
                        GenericDialogUtils.getRootedDeviceDialog(
                            context = it
                        )
                    }
                ).also { dialog ->
                    dialog.show(fragment.childFragmentManager, "ROOTED_BRIRAZO")
                }
            }
            // Returning here means a blocked BriraZo tap is neither tracked as a click nor routed.
            return
        }

        fragment.analyticsWrapper.trackActionButtonClicked(model.id)
        fragment.deepLinkRouter.route(fragment.context, model.deeplink)
    }

    override fun onItemClicked(tilesModel: TilesModel) {
        fragment.analyticsWrapper.trackActionButtonTileClicked(tilesModel.id)
        fragment.deepLinkRouter.route(fragment.context, tilesModel.deeplink)
    }

}

/**
 * Listener of the rooted-device dialog that the BriraZo action opens on HomeFragmentV2.
 */
class RootedDeviceDialogListener(private val fragment: HomeFragmentV2) : GenericDialog.GenericDialogListener() {
    override fun onGenericDialogButtonClicked(
        buttonAction: String?,
        buttonActionURL: String?
    ) {
        // Every button click is tracked alike; action and URL are ignored.
        fragment.analyticsWrapper.trackBriraZoRootedDeviceClick()
    }

}
