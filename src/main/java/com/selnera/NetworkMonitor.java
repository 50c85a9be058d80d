/*
 * Watches connectivity-change broadcasts for the whole process and, when the "ZDEN_NetChange"
 * config switch is on, reports network changes. init builds a single instance, whose constructor
 * registers a receiver on the Application. onReceive drops the first broadcast, because this
 * action is sticky and is replayed as soon as the receiver is registered. It then applies a
 * one-second or type-changed filter, using lastEventMillis and lastNetType, both touched only from
 * the receiver. Accepted changes go to the thread pool, which adds the previously reported type
 * kept in PageSession.state and the new type to the collected network info, then tracks them.
 */
package com.selnera;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.datavisor.vangogh.util.JsonUtil;
import com.datavisor.vangogh.util.LogUtil;
import com.datavisor.vangogh.util.ThreadPoolManager;

import java.util.Map;

import org.json.JSONObject;

/**
 * 应用内网络变化监听器
 * <p>
 * 监听网络切换行为，并在配置开启时将相关信息上报。
 */
public class NetworkMonitor {

    /**
     * Assigned only inside the synchronized block of init.
     */
    public static NetworkMonitor instance;

    /**
     * Kept as the Application so registration and the connectivity lookups use the process-wide
     * context rather than an activity.
     */
    public final Application appContext;

    /**
     * Time of the last accepted change in milliseconds; starting at 0 makes the first accepted
     * broadcast pass the one-second test.
     */
    public long lastEventMillis = 0;

    /**
     * -2 cannot be returned by getActiveNetworkType, whose failure value is -1, so the first real
     * type always differs.
     */
    public int lastNetType = -2;

    /**
     * Stays false until the broadcast replayed on registration has been swallowed.
     */
    public boolean ignoreFirstEvent = false;

    public BroadcastReceiver networkReceiver;

    /**
     * 构造方法
     *
     * @param context 传入的 Context 必须是 Application，否则抛出异常
     */
    public NetworkMonitor(Context context) {
        // Dynamically registered receivers run on the main thread unless told otherwise, so this
        // callback only filters and hands the reporting to the executor.
        BroadcastReceiver receiver = new BroadcastReceiver() {
            /**
             * 网络状态变化回调
             *
             * @param context 广播接收器的上下文
             * @param intent  包含网络状态变化信息的 Intent 对象
             */
            @Override
            public void onReceive(Context context, Intent intent) {
                NetworkMonitor networkMonitor = NetworkMonitor.this;
                int netType;

                // A null intent is ignored before any state changes.
                if (intent == null) {
                    return;
                }

                // The outer catch keeps any exception from escaping into the system broadcast
                // callback.
                try {
                    // 只处理网络连接变化事件
                    if (intent.getAction().equals("android.net.conn.CONNECTIVITY_CHANGE")) {
                        // 忽略注册后收到的第一次广播
                        if (!ignoreFirstEvent) {
                            // Example of the filter below: an accepted change at 5000 ms with type
                            // 1; a type 1 broadcast at 5400 ms is dropped; a type 0 broadcast at
                            // 5600 ms is accepted because the type changed. Time and type are
                            // updated only for accepted broadcasts.
                            ignoreFirstEvent = true;
                            return;
                        }

                        // 获取当前时间戳
                        final long currentTime = System.currentTimeMillis();

                        // 取当前网络连接类型
                        netType = networkMonitor.getActiveNetworkType(appContext);

                        // 防抖动机制：
                        // 1. 如果距离上次事件已达 1 秒（1000ms），触发本次事件
                        // 2. 或者当前网络类型与上次记录不同，也触发本次事件
                        if (currentTime - lastEventMillis >= 1000L || netType != lastNetType) {
                            // 供匿名类使用的网络类型副本
                            int finalNetType = netType;

                            // 提交异步线程池处理网络变更事件
                            ThreadPoolManager.getInstance().executor.execute(new Runnable() {
                                /**
                                 * 配置开启网络变化采集时，采集设备信息并附加上一次与本次的网络类型后上报。
                                 */
                                @Override
                                public void run() {
                                    // Type captured when the broadcast arrived, not when the task
                                    // runs.
                                    int i = finalNetType;
                                    NetworkMonitor networkMonitor2 = NetworkMonitor.this;

                                    // The config is checked when the task runs, so a disabled
                                    // switch also leaves PageSession.state untouched; pnt is
                                    // therefore the type from the last reported change.
                                    try {
                                        // 若配置开启了网络变化采集，则执行上报
                                        if (ConfigManager.getInstance(networkMonitor2.appContext).isTimerEnabled("ZDEN_NetChange")) {
                                            // 从 DeviceInfoCollector2 获取信息 Map
                                            Map networkInfo = DeviceInfoCollector2.getNetworkInfo(networkMonitor2.appContext);

                                            // 附加上一次记录的网络类型（pnt）
                                            networkInfo.put("pnt", "" + PageSession.getInstance().state);

                                            // 附加当前网络类型（nt）
                                            networkInfo.put("nt", "" + i);

                                            // 转为 JSONObject 用于事件上报
                                            JSONObject mapToJsonObject = JsonUtil.fromMap(networkInfo);

                                            // 打印上报日志
                                            LogUtil.log(
                                                    "EVENTCODE_NETCHANGE: " +
                                                            "PNT:" + PageSession.getInstance().state +
                                                            "   NT: " + i
                                            );

                                            // 上报网络变更事件
                                            AutoTracker.getInstance().track(
                                                    (byte) 7,
                                                    (byte) 1,
                                                    "",
                                                    mapToJsonObject,
                                                    null,
                                                    null,
                                                    networkMonitor2.appContext
                                            );

                                            // 记录此次网络类型，供下次作为 pnt
                                            PageSession.getInstance().state = i;
                                        }
                                    } catch (Throwable th) {
                                        // 捕获异常，记录日志
                                        LogUtil.log(th);
                                    }
                                }
                            });

                            // 更新记录网络变化时间
                            lastEventMillis = currentTime;

                            // 更新记录网络类型
                            lastNetType = netType;
                        }
                    }
                } catch (Throwable th) {
                    // 捕获任何异常，避免导致系统广播回调失败
                    LogUtil.log(th);
                }
            }
        };

        // 检查 context 是否是 Application，否则抛出异常
        if (!(context instanceof Application)) {
            // Thrown before anything is registered; init then leaves instance null, so a later
            // init call can try again.
            throw new IllegalArgumentException("DVZDNetworkMonitor initialization error: mContext is null or not Application.");
        }

        // 转换 Context 为 Application 并赋值
        Application application = (Application) context;
        this.appContext = application;

        // A registration failure is only logged; the instance still exists and is never registered
        // again.
        try {
            // 初始化变量
            lastEventMillis = 0;
            lastNetType = -2;
            ignoreFirstEvent = false;

            // 注册网络变化广播接收器
            IntentFilter filter = new IntentFilter();
            // The same action string as ConnectivityManager.CONNECTIVITY_ACTION.
            filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
            // No unregister appears in this class, so the receiver stays registered for the
            // Application's lifetime.
            context.registerReceiver(receiver, filter);

        } catch (Throwable th) {
            LogUtil.log(th);
        }
    }

    /**
     * 初始化网络监听器（单例模式）
     *
     * @param context 应用上下文，必须是 Application 实例
     */
    public static void init(Context context) {
        // 双重校验锁保证线程安全的懒加载单例
        if (instance == null) {
            // Only the first successful init builds the monitor; later calls do nothing, even with
            // another Context.
            synchronized (NetworkMonitor.class) {
                if (instance == null) {
                    instance = new NetworkMonitor(context);
                }
            }
        }
    }

    /**
     * 获取当前活跃网络的类型
     *
     * @param context 应用上下文 Context
     * @return NetworkInfo.getType() 的值；无可用网络或出错时为 -1
     */
    private int getActiveNetworkType(Context context) {
        // Stays -1 when there is no manager, no active network, the network is not available, or a
        // lookup throws.
        int type = -1;
        try {
            // 获取连接管理器
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
            // "connectivity" is the value of Context.CONNECTIVITY_SERVICE.
            if (connectivityManager != null) {
                // 获取当前活跃网络信息 NetworkInfo
                NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();

                // 如果网络信息不为空且网络可用
                if (networkInfo != null && networkInfo.isAvailable()) {
                    // 获取网络类型
                    type = networkInfo.getType();
                }
            }
        } catch (Throwable th) {
            // 异常时返回 -1，不打印日志
        }

        // Values follow ConnectivityManager constants, e.g. TYPE_MOBILE is 0 and TYPE_WIFI is 1.
        return type;
    }
}
