/*
 * Gives fragments a Compose-based view that draws the subclass's FragmentContent and then, on top
 * of it, a loading overlay and an app-update dialog. showLoadingDialog and hideLoadingDialog flip
 * loadingState, and showBlockingLoader chooses whether the overlay gets a tinted background. These
 * values are MutableState objects read inside setContent, so each change recomposes the view.
 * onViewCreated reads the host activity's intent extras to decide whether the update dialog shows
 * and whether it offers a later button. The dialog's download button leads to
 * openPlayStoreForUpdate.
 */
package com.brirazo.libs.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.fragment.app.Fragment
import com.brirazo.libs.NetworkConnectivityObserver
import com.brirazo.libs.R
import com.brirazo.libs.ui.components.ButtonView
import com.brirazo.libs.ui.screens.DialogView
import com.brirazo.libs.utils.openGooglePlayStore

abstract class BaseFragment : Fragment() {

    /**
     * Set only from the showOptionalUpdate extra in onViewCreated; when it is false, the update
     * dialog gets a null secondary button text.
     */
    var isOptionalUpdateAvailable = false
        private set
    /**
     * Starts as Idle; only the Loading value makes the composition draw the overlay.
     */
    private val loadingState: MutableState<LoadingState> = mutableStateOf(LoadingState.Idle)
    /**
     * Read only while loadingState is Loading; when true, it adds a half-transparent light gray
     * background behind the spinner.
     */
    private val showBlockingLoader = mutableStateOf(false)
    /**
     * Public, so callers can open or close the update dialog; the later button sets it back to
     * false.
     */
    val showAppUpdateDialog = mutableStateOf(false)
    fun hideLoadingDialog() {
        loadingState.value = LoadingState.Idle
    }

    /**
     * Both states are written together, so a later call with the default false drops the tint of
     * an earlier blocking call.
     */
    fun showLoadingDialog(showBlockingLoader: Boolean = false) {
        loadingState.value = LoadingState.Loading
        this@BaseFragment.showBlockingLoader.value = showBlockingLoader
    }

    /**
     * Composed first inside setContent, so the loader and update dialog composed after it are
     * drawn above it.
     */
    @Composable
    abstract fun FragmentContent()
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Fails with a NullPointerException when no context is attached
        val connectivityObserver = context?.let { ctx ->
            NetworkConnectivityObserver(ctx)
        } as NetworkConnectivityObserver


        return ComposeView(requireContext()).apply {
            setContent {

                FragmentContent()

                // Reading loadingState.value here subscribes this composition to it, so show and
                // hide calls redraw the view with no extra wiring.
                if (loadingState.value == LoadingState.Loading) {
                    var loadingDialogModifier =
                        Modifier.fillMaxSize()
                    if (showBlockingLoader.value) {
                        loadingDialogModifier = loadingDialogModifier.fillMaxSize().background(Color.LightGray.copy(0.5f))
                    }
                    LoadingDialog(loadingDialogModifier)
                }
                // Set to true by onViewCreated when either update extra is present and true.
                if (showAppUpdateDialog.value) {
                    val title = getString(R.string.brirazo_update_generic_box_title)
                    val message = getString(R.string.brirazo_update_generic_box_message)
                    val imagePainter = painterResource(R.drawable.icon_generic_dialog_app_update)
                    val btnModel = ButtonView.ButtonModel(
                        text = getString(R.string.brirazo_download),
                        modifier = Modifier.fillMaxWidth(),
                        enabled = true,
                        isLoading = false,
                        onClick = {
                            this@BaseFragment.openPlayStoreForUpdate()
                        }
                    )
                    // Example: with showForceUpdateDialog=true and showOptionalUpdate=false, the
                    // dialog shows and this is null.
                    val laterText =
                        if (isOptionalUpdateAvailable) getString(R.string.brirazo_may_be_later_button)

                        else null

                    // The download click is handled by btnModel's onClick while onButtonClicked is
                    // an empty lambda; the secondary click clears showAppUpdateDialog, which
                    // removes the dialog on the next recomposition.
                    DialogView(
                        title,
                        message,
                        icon = imagePainter,
                        iconContentDescription = "",
                        secondaryButtonText = laterText,
                        onButtonClicked = {},
                        onSecondaryButtonClicked = {
                            this@BaseFragment.showAppUpdateDialog.value = false
                        },
                        buttonModel = btnModel
                    )

                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Extras come from the host activity's intent rather than fragment arguments, so every
        // BaseFragment in that activity reads the same flags.
        val extras =
            requireActivity().getIntent().getExtras()
        if (extras != null) {
            // Either flag opens the dialog; for example, showForceUpdateDialog=false and
            // showOptionalUpdate=true gives true here and true below, so the later button appears.
            showAppUpdateDialog.value =
                extras.getBoolean("showForceUpdateDialog", false) || extras.getBoolean(
                    "showOptionalUpdate",
                    false
                )

            this.isOptionalUpdateAvailable = extras.getBoolean("showOptionalUpdate", false)

        }
    }

    private fun openPlayStoreForUpdate() {
        // Opens the store listing for this app's own package name; requireContext throws if the
        // fragment is not attached.
        requireContext().openGooglePlayStore(requireContext().packageName)
    }
}
