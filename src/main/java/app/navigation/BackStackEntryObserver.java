/*
 * Keeps a NavBackStackEntry in a shared list while its lifecycle owner is started, reacting to
 * each lifecycle event. ON_START adds the entry and ON_STOP removes it. With forceAdd set, the
 * entry is added on every event before ON_STOP is checked, so a stop removes it only until the
 * next event.
 */
package app.navigation;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.navigation.NavBackStackEntry;

import java.util.List;

public final class BackStackEntryObserver implements LifecycleEventObserver {

    public final boolean forceAdd;

    public final List backStack;

    public final NavBackStackEntry entry;

    public BackStackEntryObserver(NavBackStackEntry entry, List backStack, boolean forceAdd) {
        this.forceAdd = forceAdd;
        this.backStack = backStack;
        this.entry = entry;
    }

    @Override // androidx.lifecycle.LifecycleEventObserver
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        // The contains checks mean this observer adds the entry at most once, and List.remove
        // drops only the first matching element.
        if (this.forceAdd && !this.backStack.contains(this.entry)) {
            this.backStack.add(this.entry);
        }
        if (event == Lifecycle.Event.ON_START && !this.backStack.contains(this.entry)) {
            this.backStack.add(this.entry);
        }
        if (event == Lifecycle.Event.ON_STOP) {
            this.backStack.remove(this.entry);
        }
    }
}
