/*
 * On any touch exploration change, refreshes the delegate's h field with the result of
 * getEnabledAccessibilityServiceList(-1) called on delegate.d. Unlike AccessibilityStateListener,
 * it does not branch on the new state, so the list is re-read even when exploration turns off.
 */
package ui.listeners;

import android.view.accessibility.AccessibilityManager;

import androidx.compose.ui.platform.AndroidComposeViewAccessibilityDelegateCompat;

/**
 * Listens to the touch exploration state from the system.
 */
public final class TouchExplorationListener implements AccessibilityManager.TouchExplorationStateChangeListener {

    public final AndroidComposeViewAccessibilityDelegateCompat delegate;

    public TouchExplorationListener(final AndroidComposeViewAccessibilityDelegateCompat delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onTouchExplorationStateChanged(final boolean tourchExplorationState) {
        final AndroidComposeViewAccessibilityDelegateCompat h1 = this.delegate;
        h1.h = h1.d.getEnabledAccessibilityServiceList(-1);
    }

}
