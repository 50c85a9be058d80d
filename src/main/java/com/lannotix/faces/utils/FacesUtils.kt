/*
 * Provides toolbar, back-press, button and error-page helpers for the faces screens.
 * facesOnOptionsItemSelected builds the "more" menu from its flags. It then registers a listener
 * on the base activity that maps each chosen action id to a view-model call, a navigation or
 * closing the activity. Only after that does it navigate to the bottom sheet, so the listener is
 * in place before any tap is reported. addSingleButton renders one Compose button, and
 * updateErrorType decides whether the error page offers skipping.
 */
package com.lannotix.faces.utils

import android.app.AlertDialog
import android.view.MenuItem
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.lannotix.core.CoreManager
import com.lannotix.core.ui.baseActivity
import com.lannotix.core.ui.fregments.ActionModel
import com.lannotix.core.ui.fregments.MoreActionBottomSheet
import com.lannotix.core.ui.fregments.MoreActionBottomSheetFacesDirections
import com.lannotix.core.ui.fregments.MoreActionModel
import com.lannotix.faces.FacesGraphDirections
import com.lannotix.faces.FacesViewModel
import com.lannotix.faces.R
import com.lannotix.phoenix.components.ButtonView
import com.lannotix.phoenix.models.Icon
import com.lannotix.phoenix.pages.FacesErrorPageView

/**
 * These ids only need to be distinct from one another, because onClickAction dispatches on them.
 */
private const val ACTION_SKIP = 0
private const val ACTION_UPDATE_DOCUMENT = 1
private const val ACTION_DELETE = 2
private const val ACTION_MANAGE_GUESTS = 3

/** Shows one button of [style] in this view, running [tagAction] on a tap. */
fun ComposeView.addSingleButton(
    text: String,
    style: ButtonView.Styles = ButtonView.Styles.PRIMARY,
    icon: Icon? = null,
    isVisible: Boolean = true,
    isEnabled: Boolean = true,
    tagAction: () -> Unit
) {
    // Each call replaces the earlier content. When isVisible is false, the content is empty, so
    // the ComposeView stays in the layout but draws nothing.
    setContent {
        if (isVisible) {
            com.lannotix.phoenix.components.ButtonView(
                text = text, modifier = Modifier.fillMaxWidth(), style = style, enabled = isEnabled, icon = icon,
                onClick = tagAction
            )
        }
    }
}

/** Asks whether to leave the enrolment; [onBack] runs when the user agrees. */
fun Fragment.facesOnBackPress(
    title: String = getString(R.string.faces_going_back),
    message: String = getString(R.string.faces_verify_at_airport),
    onBack: () -> Unit
) {
    // Cancel passes a null listener, so it just dismisses the dialog and onBack does not run.
    AlertDialog.Builder(requireContext())
        .setTitle(title)
        .setMessage(message)
        .setPositiveButton(android.R.string.ok) { _, _ -> onBack() }
        .setNegativeButton(android.R.string.cancel, null)
        .show()
}

/**
 * The faces toolbar: home goes back, "more" opens the faces actions (skip, update the travel
 * document, delete the profile, manage guests). Each tap is tracked under [analyticType].
 */
fun Fragment.facesOnOptionsItemSelected(
    item: MenuItem,
    analyticType: String,
    viewModel: FacesViewModel? = null,
    showDelete: Boolean = false,
    isGuestFlow: Boolean = false,
    updateSolleBexTitle: String? = null,
    manageGuestsEnabled: Boolean = false
): Boolean {
    when (item.itemId) {
        android.R.id.home -> {
            Utils.trackFacesTapEvent(analyticType, "Back")
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        R.id.more -> {
            // Skip is always offered. Example: with a view model, updateSolleBexTitle set,
            // showDelete false and manageGuestsEnabled true, the menu reads skip, update document,
            // manage guests.
            val actions = arrayListOf(ActionModel(ACTION_SKIP, getString(R.string.faces_skip_faces)))
            if (viewModel != null && updateSolleBexTitle != null) {
                actions += ActionModel(ACTION_UPDATE_DOCUMENT, updateSolleBexTitle)
            }
            if (viewModel != null && showDelete) {
                actions += ActionModel(ACTION_DELETE, getString(R.string.faces_delete_profile))
            }
            if (manageGuestsEnabled) {
                actions += ActionModel(ACTION_MANAGE_GUESTS, getString(R.string.faces_manage_guests))
            }
            baseActivity()?.setMoreActionBottomSheetEvents(object : MoreActionBottomSheet.MoreActionBottomSheetEvents() {
                override fun onClickAction(action: ActionModel) {
                    Utils.trackFacesTapEvent(analyticType, action.name)
                    when (action.id) {
                        // Result code 39 is handed to whatever started this activity, and the
                        // activity then closes.
                        ACTION_SKIP -> activity?.run { setResult(39); finish() }
                        // isGuestFlow picks between the guest call and the main call. Both this
                        // action and delete were added only when a viewModel was given.
                        ACTION_UPDATE_DOCUMENT ->
                            if (isGuestFlow) viewModel?.updateToGuestPassport() else viewModel?.updateToPassport()
                        ACTION_DELETE -> if (isGuestFlow) viewModel?.deleteGuestFaces() else viewModel?.deleteFaces()
                        ACTION_MANAGE_GUESTS -> findNavController().navigate(
                            MoreActionBottomSheetFacesDirections.actionMoreActionBottomSheetToManageGuestFragment()
                        )
                    }
                }
            })
            // The listener was registered on the activity before this navigation. The menu model
            // carries the localized "more" title and the actions built above.
            findNavController().navigate(
                FacesGraphDirections.actionToMoreActionBottomSheet(MoreActionModel(getString(R.string.more), actions))
            )
        }
        else -> return false
    }
    // Reached only for home and more. Any other item returned false above, so the caller can
    // handle it.
    return true
}

/**
 * Shows [errorType]; the skip button appears for check-in, or once [errorCount] reaches the
 * "faces_error_popup_count" setting (3 by default).
 */
fun FacesErrorPageView.updateErrorType(
    errorCount: Int,
    errorType: FacesErrorPageView.ErrorType,
    isFromCheckIn: Boolean
) {
    updateErrorType(errorType)
    // Example, outside check-in with the setting at 3: counts 1 and 2 hide the skip button, and
    // count 3 shows it.
    updateSkipButtonVisibility(isFromCheckIn || errorCount >= CoreManager.getInt("faces_error_popup_count", 3), null)
}
