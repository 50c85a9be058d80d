/*
 * Keeps the delegate's h field in step with the system accessibility state. On each state change
 * it stores either a freshly queried list of enabled services or an empty list.
 */
package ui.listeners;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.view.accessibility.AccessibilityManager;

import androidx.collection.IntList;
import androidx.compose.ui.platform.AndroidComposeViewAccessibilityDelegateCompat;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Listens to the accessibility state of the system and refreshes the list
 * of enabled accessibility services.
 */
public final class AccessibilityStateListener implements AccessibilityManager.AccessibilityStateChangeListener {

    public final AndroidComposeViewAccessibilityDelegateCompat delegate;


    public AccessibilityStateListener(final AndroidComposeViewAccessibilityDelegateCompat delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onAccessibilityStateChanged(final boolean enabled) {
        final AndroidComposeViewAccessibilityDelegateCompat delegate = this.delegate;
        List<AccessibilityServiceInfo> enabledAccessibilityServiceList;
        // The list is re-read through delegate.d only when enabled is true. When it is false, h is
        // set to an empty list rather than left holding the services found before.
        if (enabled) {
            enabledAccessibilityServiceList = delegate.d.getEnabledAccessibilityServiceList(-1);
        } else {
            final IntList list = AndroidComposeViewAccessibilityDelegateCompat.K;
            enabledAccessibilityServiceList = CollectionsKt.emptyList();
        }
        delegate.h = enabledAccessibilityServiceList;
    }



}
