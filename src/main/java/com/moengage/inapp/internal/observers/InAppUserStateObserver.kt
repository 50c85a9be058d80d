/*
 * Receives user state changes for one SDK instance and forwards each handled state to that
 * instance's in-app controller. The controller is looked up through InAppInstanceProvider on every
 * call rather than held as a field.
 */
package com.moengage.inapp.internal.observers

import android.content.Context
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.notifier.state.UserState
import com.moengage.core.internal.notifier.state.UserStateData
import com.moengage.core.internal.notifier.state.UserStateObserver
import com.moengage.inapp.internal.InAppInstanceProvider

internal class InAppUserStateObserver(private val context: Context,private val sdkInstance: SdkInstance) : UserStateObserver {
     private val tag = "InApp_8.8.1_InAppUserStateObserver"

     override fun onStateChange(data: UserStateData) {
         sdkInstance.logger.log { "$tag onStateChange(): data: $data" }
         // LOGOUT and LOGOUT_COMPLETE each go to their own controller hook, and only
         // LOGOUT_COMPLETE passes the state data on. RESET, UNBLOCK and BLOCK share
         // onUserStateChange, and any other state is ignored.
         when(data.state){
             UserState.LOGOUT -> InAppInstanceProvider.getControllerForInstance(sdkInstance).onLogout(context)
             UserState.LOGOUT_COMPLETE -> InAppInstanceProvider.getControllerForInstance(sdkInstance).onLogoutComplete(context, data)
             UserState.RESET, UserState.UNBLOCK, UserState.BLOCK -> InAppInstanceProvider.getControllerForInstance(sdkInstance).onUserStateChange(context, data)
             else -> {}
         }
      }

}
