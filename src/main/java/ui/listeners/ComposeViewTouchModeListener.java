package ui.listeners;

import android.view.ViewTreeObserver;

import androidx.compose.ui.input.InputMode;
import androidx.compose.ui.platform.AndroidComposeView;

/**
 * Listens to the changes in TouchMode and switches the input mode
 * of the [AndroidComposeView] between touch and keyboard.
 */

public final class ComposeViewTouchModeListener implements ViewTreeObserver.OnTouchModeChangeListener {
    public final androidx.compose.ui.platform.AndroidComposeView view;
    public ComposeViewTouchModeListener(final AndroidComposeView view) {
        this.view = view;
    }

    @Override
    public final void onTouchModeChanged(final boolean isInTouchMode) {
        // True selects touch input mode and false selects keyboard mode, so the view follows every
        // touch mode change.
        view.C0.setInputMode_iuPiT84(isInTouchMode ? InputMode.Companion.getTouch_aOaMEAU() : InputMode.Companion.getKeyboard_aOaMEAU());
    }

}
