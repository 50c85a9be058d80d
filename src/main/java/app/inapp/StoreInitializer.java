/*
 * Fills a StoreRegistry with whichever in-app stores it is missing, run as a Callable that always
 * returns null. The assets store is created from the account id whenever it is absent. The in-app
 * store and the impression store are created only when the core state already has a device id, and
 * each newly created one is registered for user-change callbacks. A later run leaves filled slots
 * untouched, so it can add the user stores once a device id exists.
 */
package app.inapp;

import android.content.Context;

import com.clevertap.android.sdk.CallbackManager;
import com.clevertap.android.sdk.CleverTapInstanceConfig;
import com.clevertap.android.sdk.CoreState;
import com.clevertap.android.sdk.DeviceInfo;
import com.clevertap.android.sdk.StoreProvider;
import com.clevertap.android.sdk.cryption.CryptHandler;
import com.clevertap.android.sdk.inapp.evaluation.EvaluationManager;
import com.clevertap.android.sdk.inapp.store.preference.ImpressionStore;
import com.clevertap.android.sdk.inapp.store.preference.InAppStore;
import com.clevertap.android.sdk.inapp.store.preference.StoreRegistry;

import java.util.concurrent.Callable;

public final class StoreInitializer implements Callable {

    /**
     * Read and written in place; each slot is filled only when it is found null.
     */
    public final StoreRegistry storeRegistry;

    public final StoreProvider storeProvider;

    public final Context context;

    public final CleverTapInstanceConfig config;

    public final CoreState coreState;

    public final CryptHandler cryptHandler;

    /**
     * Passed to the store factories, while the device id check below reads the DeviceInfo held by
     * coreState instead.
     */
    public final DeviceInfo deviceInfo;

    public final EvaluationManager evaluationManager;

    public final CallbackManager callbackManager;

    public StoreInitializer(StoreRegistry storeRegistry, StoreProvider storeProvider, Context context, CleverTapInstanceConfig config, CoreState coreState, CryptHandler cryptHandler, DeviceInfo deviceInfo, EvaluationManager evaluationManager, CallbackManager callbackManager) {
        this.storeRegistry = storeRegistry;
        this.storeProvider = storeProvider;
        this.context = context;
        this.config = config;
        this.coreState = coreState;
        this.cryptHandler = cryptHandler;
        this.deviceInfo = deviceInfo;
        this.evaluationManager = evaluationManager;
        this.callbackManager = callbackManager;
    }

    @Override
    public final Object call() {
        StoreRegistry storeRegistry = this.storeRegistry;
        // The assets store needs no device id, so it is set up even before one exists.
        if (storeRegistry.getInAppAssetsStore() == null) {
            storeRegistry.setInAppAssetsStore(this.storeProvider.provideInAppAssetsStore(this.context, this.config.getAccountId()));
        }
        // The user-bound stores need a known device id
        if (!(this.coreState.getDeviceInfo() == null || this.coreState.getDeviceInfo().getDeviceID() == null)) {
            if (storeRegistry.getInAppStore() == null) {
                InAppStore inAppStore = this.storeProvider.provideInAppStore(this.context, this.cryptHandler, this.deviceInfo, this.config.getAccountId());
                storeRegistry.setInAppStore(inAppStore);
                // Runs only on a run that has just created the in-app store, not on runs that find
                // one already present.
                this.evaluationManager.loadSuppressedCSAndEvaluatedSSInAppsIds();
                // Registration happens only in the branch that creates the store, so repeated runs
                // never add the same store twice.
                this.callbackManager.addChangeUserCallback(inAppStore);
            }
            if (storeRegistry.getImpressionStore() == null) {
                // Unlike the in-app store factory, this factory receives no CryptHandler.
                ImpressionStore impressionStore = this.storeProvider.provideImpressionStore(this.context, this.deviceInfo, this.config.getAccountId());
                storeRegistry.setImpressionStore(impressionStore);
                this.callbackManager.addChangeUserCallback(impressionStore);
            }
        }
        return null;
    }
}
