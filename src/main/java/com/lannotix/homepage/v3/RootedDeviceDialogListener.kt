package com.lannotix.homepage.v3

import com.lannotix.dialog.generic.ui.GenericDialog

/**
 * Listener of the rooted-device dialog; tracks the button click.
 */
internal class RootedDeviceDialogListener(
    private val fragment: HomeFragmentV3
) : GenericDialog.GenericDialogListener() {
    /**
     * The button action and URL are ignored, so every button click tracks the same event.
     */
    override fun onGenericDialogButtonClicked(
        buttonAction: String?,
        buttonActionURL: String?
    ) {
        fragment.analyticsWrapper.trackBriraZoRootedDeviceClick()
    }
}
