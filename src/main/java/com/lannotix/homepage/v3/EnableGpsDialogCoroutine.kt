/*
 * Builds a location-permission dialog after a half-second pause and hands it to the view model
 * through onDisplayDialog, but only if the fragment is still attached. The secondary button closes
 * the dialog by passing null to the same method. The primary button launches askToEnableLocation
 * in the fragment's view lifecycle scope.
 */
package com.lannotix.homepage.v3

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.lifecycle.lifecycleScope
import com.lannotix.core.utils.getRemoteString
import com.lannotix.homepage.R
import com.lannotix.homepage.v3.model.DialogViewUiState
import com.lannotix.phoenix.components.ButtonView
import com.lannotix.phoenix.components.ImageView
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Waits 500ms, then shows the enable-GPS dialog through the ViewModel
 * if the fragment is still added.
 */
internal class EnableGpsDialogCoroutine(
    private val fragment: HomeFragmentV3
) {
    suspend fun run() {
        // The fragment can be detached during this 500 ms suspension, which is why the isAdded
        // check comes right after it.
        delay(500)
        // Returning early here keeps requireContext below from throwing IllegalStateException on a
        // fragment that is no longer attached.
        if (!fragment.isAdded) return
        val viewModel = fragment.homePageViewModel
        viewModel.onDisplayDialog(
            DialogViewUiState(
                modifier = Modifier,
                image = ImageView.Model(
                    modifier = Modifier.fillMaxWidth().height(144.dp),
                    imageId = R.drawable.dialog_location_permission,
                    scale = ContentScale.Fit
                ),
                title = fragment.requireContext().getRemoteString(R.string.homepage_gps_dialog_text_title),
                subtitle = fragment.requireContext().getRemoteString(R.string.homepage_gps_dialog_text_desc),
                rightButton = ButtonView.ButtonModel(
                    text = fragment.requireContext().getRemoteString(R.string.homepage_gps_dialog_negative_button_text),
                    modifier = Modifier.width(280.dp),
                    styles = ButtonView.Styles.SECONDARY,
                    onClick = {
                        viewModel.onDisplayDialog(null)
                    }
                ),
                leftButton = ButtonView.ButtonModel(
                    text = fragment.requireContext().getRemoteString(R.string.homepage_gps_dialog_positive_button_text),
                    modifier = Modifier.width(280.dp),
                    styles = ButtonView.Styles.PRIMARY,
                    onClick = {
                        fragment.viewLifecycleOwner.lifecycleScope.launch {
                            // Launched in the view lifecycle owner's scope, so the suspend call is
                            // cancelled when the fragment's view is destroyed. This button does
                            // not close the dialog itself; only the secondary button passes null
                            // to onDisplayDialog.
                            viewModel.askToEnableLocation()
                        }
                    }
                )
            )
        )
    }
}
