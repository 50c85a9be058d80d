/*
 * Holds one process-wide ReactInstanceManager, built with the app's packages and the bundled
 * script, and gives other code access to it. createReactInstance must run before
 * getReactInstanceManager, because the field is lateinit.
 */
package com.lannotix.react

import android.app.Application
import com.facebook.react.ReactInstanceManager
import com.facebook.react.common.LifecycleState
import com.facebook.react.shell.MainReactPackage
import com.reactcommunity.rndatetimepicker.RNDateTimePickerPackage
import com.reactnativecommunity.netinfo.NetInfoPackage
import com.reactnativecommunity.webview.RNCWebViewPackage
import com.swmansion.gesturehandler.react.RNGestureHandlerPackage
import com.th3rdwave.safeareacontext.SafeAreaContextPackage

object RnHelper {

    /**
     * Set only by createReactInstance; each call replaces the held instance.
     */
    private lateinit var mReactInstanceManager: ReactInstanceManager

    /**
     * Despite the nullable return type, reading the field before createReactInstance throws
     * UninitializedPropertyAccessException rather than returning null.
     */
    @JvmStatic
    fun getReactInstanceManager(): ReactInstanceManager? {
        return mReactInstanceManager
    }

    /**
     * Developer support is off, so the script comes from the index.android.bundle asset, and
     * context creation starts in the background before this returns.
     */
    @JvmStatic
    fun createReactInstance(application: Application?) {
        // Create the ReactInstanceManager
        mReactInstanceManager =
            ReactInstanceManager.builder()
                .setApplication(application)
                .setBundleAssetName("index.android.bundle")
                .setJSMainModulePath("index")
                .addPackage(MainReactPackage())
                .addPackage(ModulePackages())
                .addPackage(RNGestureHandlerPackage())
                .addPackage(SafeAreaContextPackage())
                .addPackage(RNDateTimePickerPackage())
                .addPackage(RNCWebViewPackage())
                .addPackage(NetInfoPackage())
                .setUseDeveloperSupport(false)
                .setInitialLifecycleState(LifecycleState.BEFORE_RESUME)
                .build()

        // Start the React context in the background
        mReactInstanceManager.createReactContextInBackground()
    }
}
