/*
 * Keeps one action notifier and one state notifier per SDK instance id, creates each on first
 * request, and forwards SDK callbacks to them. Logout, session, unique-id and identity changes go
 * to the state notifier, while attribute and event tracking go to the action notifier. Most
 * forwarding methods write to the instance's logger before delegating.
 */
package com.moengage.core.internal.notifier

import com.moengage.core.internal.model.Attribute
import com.moengage.core.internal.model.Event
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.model.analytics.UserSession
import com.moengage.core.internal.notifier.action.ActionNotifier
import com.moengage.core.internal.notifier.state.StateNotifier
import com.moengage.core.internal.notifier.state.UserStateObserver

/**
 * Utility for managing observers for SDK state and Action.
 */
internal object Notifier {

    // notifiers are cached per SDK instance id
    private val actionNotifiers: MutableMap<String, ActionNotifier> = mutableMapOf()
    /**
     * Each cache map is its own lock, so creating a state notifier never waits on creating an
     * action notifier.
     */
    private val stateNotifiers: MutableMap<String, StateNotifier> = mutableMapOf()

    /**
     * A cache hit returns without locking. On a miss, the map is checked again under its lock, so
     * two threads asking for the same instance id at once both end up with the single notifier
     * that was stored.
     */
    fun getActionNotifier(sdkInstance: SdkInstance): ActionNotifier {
        return actionNotifiers[sdkInstance.instanceMeta.instanceId] ?: synchronized(actionNotifiers) {
            actionNotifiers[sdkInstance.instanceMeta.instanceId] ?: ActionNotifier(sdkInstance).also {
                actionNotifiers[sdkInstance.instanceMeta.instanceId] = it
            }
        }
    }

    /**
     * Uses the same double-checked caching as getActionNotifier, keyed by instance id. Nothing
     * here removes entries, so a notifier stays cached for as long as this object lives.
     */
    fun getStateNotifier(sdkInstance: SdkInstance): StateNotifier {
        return stateNotifiers[sdkInstance.instanceMeta.instanceId] ?: synchronized(stateNotifiers) {
            stateNotifiers[sdkInstance.instanceMeta.instanceId] ?: StateNotifier(sdkInstance).also {
                stateNotifiers[sdkInstance.instanceMeta.instanceId] = it
            }
        }
    }

    /**
     * Registering an observer creates the instance's state notifier if none exists yet.
     */
    fun addUserStateObserver(sdkInstance: SdkInstance, observer: UserStateObserver) {
        getStateNotifier(sdkInstance).addObserver(observer)
    }

    internal fun onLogoutStarted(sdkInstance: SdkInstance, isForcedLogout: Boolean) {
        sdkInstance.logger.log { "Core_Notifier onLogoutStarted() : " }
        getStateNotifier(sdkInstance).onLogoutStarted(isForcedLogout)
    }

    internal fun onLogoutCompleted(sdkInstance: SdkInstance, isForcedLogout: Boolean) {
        sdkInstance.logger.log { "Core_Notifier onLogoutCompleted() : " }
        getStateNotifier(sdkInstance).onLogoutCompleted(isForcedLogout)
    }

    internal fun onSessionChanged(sdkInstance: SdkInstance, session: UserSession) {
        sdkInstance.logger.log { "Core_Notifier onSessionChanged() : Session: $session" }
        getStateNotifier(sdkInstance).onSessionChanged(session)
    }

    internal fun onUserUniqueIdSet(sdkInstance: SdkInstance, uniqueId: String) {
        getStateNotifier(sdkInstance).onUserUniqueIdSet(uniqueId)
    }

    internal fun onUserAttributeTracked(sdkInstance: SdkInstance, attribute: Attribute) {
        sdkInstance.logger.log { "Core_Notifier onUserAttributeTracked() : $attribute" }
        getActionNotifier(sdkInstance).onUserAttributeTracked(attribute)
    }

    internal fun onEventTracked(sdkInstance: SdkInstance, event: Event) {
        sdkInstance.logger.log { "Core_Notifier onEventTracked() : Even: $event" }
        getActionNotifier(sdkInstance).onEventTracked(event)
    }

    internal fun onUserIdentitySet(
        sdkInstance: SdkInstance,
        identities: Map<String, String?>,
    ) {
        sdkInstance.logger.log { "Core_Notifier onUserIdentitySet() : Identifiers: $identities" }
        getStateNotifier(sdkInstance).onUserIdentitySet(identities)
    }

    /**
     * Unlike onUserIdentitySet, this passes both the new and the previous identity maps and writes
     * no log line.
     */
    internal fun onUserIdentityUpdated(
        sdkInstance: SdkInstance,
        identity: Map<String, String?>,
        previousIdentity: Map<String, String?>,
    ) {
        getStateNotifier(sdkInstance).onUserIdentityUpdated(identity, previousIdentity)
    }
}
