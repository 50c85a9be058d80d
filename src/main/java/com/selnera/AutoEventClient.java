/*
 * Singleton entry point that starts automatic event collection for an Application, and
 * startAutoEvent does its work only once. In the main process it configures SwitchConfig with the
 * domain and stops if the switch is off. It then starts Lua setup on a worker, registers lifecycle
 * tracking, a media-store observer, network and Bluetooth monitors when permitted, a periodic
 * battery check and the timers. The battery check keeps the last level and status in PageSession
 * and sends an event only when either changes.
 */
package com.selnera;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.provider.MediaStore;

import com.datavisor.vangogh.util.DVClient;
import com.datavisor.vangogh.util.ExceptionUtil;
import com.datavisor.vangogh.util.ExecutorHolder;
import com.datavisor.vangogh.util.LogUtil;
import com.datavisor.vangogh.util.StringUtil;
import com.datavisor.vangogh.util.SwitchConfig;
import com.datavisor.vangogh.util.network.HostManager;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public class AutoEventClient extends DVClient {
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully set-up client to
     * other threads.
     */
    public static volatile AutoEventClient dvZDClient = null;
    public Application mContext = null;
    public AtomicBoolean started;

    // singleton instance getter
    public static AutoEventClient getInstance(Context context)
    {
        if (dvZDClient == null) {
            synchronized (AutoEventClient.class) {
                if (dvZDClient == null) {
                    AutoEventClient client = new AutoEventClient();
                    client.mContext = null;
                    client.started = new AtomicBoolean(false);
                    // The Application check runs only on first creation; later calls return the
                    // existing instance whatever context they pass.
                    if (context instanceof Application) {
                        client.mContext = (Application) context;
                    } else {
                        throw new IllegalArgumentException(
                                "DVZDClient initialization error: mContext is null or not Application.");
                    }
                    dvZDClient = client;
                }
            }
        }
        return dvZDClient;
    }

    public void setDVZDCustomDomain(String domain) {
        DeviceInfoCollector deviceInfoCollector = DeviceInfoCollector.getInstance();
        Application application = mContext;
        // Calls from non-main processes are ignored, so the domain is set only in the main
        // process.
        if (!deviceInfoCollector.isMainProcess(application)) {
            return;
        }
        HostManager.getInstance(application).setZdDomain(domain);
    }

    // Set Autoevent configuration
    public String startAutoEvent(String domain, String baseURL) {
        Application application = mContext;
        // startAutoEvent may only run once
        if(started.compareAndSet(false,true)) {
            // The once-flag is already set when this block starts, so a run that stops on a
            // non-main process, a switched-off config or an exception still blocks every later
            // call.
            try {
                DeviceInfoCollector deviceInfoCollector = DeviceInfoCollector.getInstance();
                if (!deviceInfoCollector.isMainProcess(application)) {
                    return "Error. Not Current App";
                }

                // load library
                System.loadLibrary("dedge");

                SwitchConfig.getInstance().configure(domain);

                PageSession.getInstance();

                if (!SwitchConfig.getInstance().isSwitchOn(application)) {
                    return "Error. Switch Off";
                }

                // Lua setup runs asynchronously on the work executor, so this method returns
                // without waiting for it.
                ExecutorHolder.getInstance().workExecutor.execute(new Runnable() {
                    public void run() {
                        LuaEventRunner.getInstance(mContext).initLuaSystem();
                    }
                });

                //zdn lifecycle
                application.registerActivityLifecycleCallbacks(new ActivityPageTracker(application));

                //zdn screenshot
                HandlerThread handlerThread = new HandlerThread("DVZD_Screenshot_Observer");
                // This dedicated thread's looper carries the observer's change callbacks off the
                // main thread.
                handlerThread.start();
                application.getContentResolver().registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, new ScreenshotObserver(new Handler(handlerThread.getLooper()),mContext));

                //zdn NetworkMonitor
                if (DeviceInfoProvider.hasPermission(application,"android.permission.ACCESS_NETWORK_STATE")) {
                    // Each monitor starts only when its permission is held; otherwise it is
                    // skipped without any error.
                    NetworkMonitor.init(application);
                }

                //bluetooth Monitor
                if (DeviceInfoProvider.hasPermission(application,"android.permission.BLUETOOTH")) {
                    BluetoothMonitor.initialize(application);
                }

                // check battery level and status every 60 seconds, starting after 10 seconds
                ExecutorHolder.getInstance().scheduler.scheduleWithFixedDelay(new Runnable() {
                    public void run() {

                        // The scheduler thread only hands each tick to the event executor, where
                        // the actual check runs.
                        ExecutorHolder.getInstance().eventExecutor.execute(new Runnable() {
                            public void run() {
                                try {
                                    // The first tick, or any tick after a stored value was empty,
                                    // only seeds the stored level and status and sends no event.
                                    if(StringUtil.isEmpty(PageSession.getInstance().referrerName) || StringUtil.isEmpty(PageSession.getInstance().referrerTitle)) {
                                        PageSession.getInstance().referrerName = DeviceInfoProvider.getInstance().getBatteryLevel(mContext);
                                        PageSession.getInstance().referrerTitle = DeviceInfoProvider.getInstance().getBatteryStatus(mContext);
                                        return;
                                    }

                                    String strCurrentBatteryLevel = DeviceInfoProvider.getInstance().getBatteryLevel(mContext);
                                    String strCurrentBatteryStatus = DeviceInfoProvider.getInstance().getBatteryStatus(mContext);

                                    // Example: with "80" and status S stored, reading "80" and S
                                    // sends nothing, while reading "79" and S stores "79" and goes
                                    // on to the send step.
                                    if(strCurrentBatteryLevel.equals(PageSession.getInstance().referrerName) && strCurrentBatteryStatus.equals(PageSession.getInstance().referrerTitle)) {
                                        return;
                                    }
                                    // save current status and level
                                    PageSession.getInstance().referrerName = strCurrentBatteryLevel;
                                    PageSession.getInstance().referrerTitle = strCurrentBatteryStatus;

                                    // The new values are stored even when this timer is disabled,
                                    // so a later enable compares against current readings.
                                    if(ConfigManager.getInstance(mContext).isTimerEnabled("ZDEN_BatteryChange")) {
                                        JSONObject ugData = new JSONObject();
                                        ugData.put("d39", strCurrentBatteryLevel);
                                        ugData.put("d40", strCurrentBatteryStatus);

                                        LogUtil.logMessage("EVENTCODE_BATTERY_CHANGE: " + " strCurrentBatteryLevel: " + strCurrentBatteryLevel + "  strCurrentBatteryStatus: " + strCurrentBatteryStatus);
                                        AutoTracker.getInstance().track((byte) 20, (byte) 1, "", ugData, null ,null, mContext);
                                    }
                                } catch (Throwable e) {
                                    LogUtil.logError(e);
                                }
                            }
                        });
                    }
                }, 10, 60, TimeUnit.SECONDS);

                // start all timer collectors
                TimerManager.getInstance().restartTimers(mContext);
                return "Success";
            } catch (Throwable e) {
                LogUtil.logError(e);
                ExceptionUtil.reportException("startAutoEvent exception", e, mContext);
                // The caller gets the exception text as the result string, after it is logged and
                // reported.
                return e.toString();
            }
        }

        // Reached by every call after the first, whatever the first call returned.
        return "Error. startAutoEvent can only be run once";
    }
}
