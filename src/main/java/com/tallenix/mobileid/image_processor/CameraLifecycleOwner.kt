/*
 * Provides a LifecycleOwner whose own state follows the lifecycle events it observes, so camera
 * use cases can be bound to it. Each annotated handler moves the registry to the state that
 * matches the event. Pause and stop step the state back down, and destroy ends it.
 */
package com.tallenix.mobileid.image_processor

import android.os.Build
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.OnLifecycleEvent

internal class CameraLifecycleOwner : LifecycleOwner, LifecycleObserver {

    val lifecycleRegistry: LifecycleRegistry

    init {
        lifecycleRegistry = LifecycleRegistry(this)
        // The initial state is marked only on API 21 and later; a new LifecycleRegistry already
        // starts in INITIALIZED.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) lifecycleRegistry
            .markState(Lifecycle.State.INITIALIZED)
    }
    override val lifecycle: Lifecycle get() = lifecycleRegistry

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        lifecycleRegistry.currentState = Lifecycle.State.CREATED
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        lifecycleRegistry.currentState = Lifecycle.State.STARTED
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        lifecycleRegistry.currentState = Lifecycle.State.RESUMED
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        lifecycleRegistry.currentState = Lifecycle.State.STARTED
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        // Dropping to CREATED is what stops camera use cases bound to this owner, and STARTED on
        // start lets them run again.
        lifecycleRegistry.currentState = Lifecycle.State.CREATED
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        // Reaching DESTROYED makes CameraX unbind any use cases bound to this owner.
        lifecycleRegistry.currentState = Lifecycle.State.DESTROYED
        lifecycleRegistry.removeObserver(this)
    }
}
