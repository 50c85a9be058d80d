/*
 * Turns an event description into a DeviceInfoBase through EventReporter and hands it to the
 * shared track executor, where a TrackTask runs the Lua script and uploads the result. The device
 * id is added to the extra object under "v2" when both exist.
 */
package com.selnera;

import android.content.Context;

import com.datavisor.vangogh.util.ExceptionUtil;
import com.datavisor.vangogh.util.LogUtil;
import com.datavisor.vangogh.util.StringUtil;
import com.datavisor.vangogh.util.ThreadPoolUtil;

import java.util.List;

import org.json.JSONObject;

public class AutoTracker {

    public static final AutoTracker INSTANCE = new AutoTracker();

    public static AutoTracker getInstance() {
        return INSTANCE;
    }

    public void track(byte type, byte subType, String source, JSONObject extra, byte[] extraByte, List<String> jsonKeys, Context context) {
        try{
            String deviceId = DeviceStateChecker.getInstance(context).getDeviceId();
            // This changes the caller's own extra object; with a null extra or an empty id nothing
            // is added.
            if(extra != null && StringUtil.isNotEmpty(deviceId)){
                extra.put("v2", deviceId);
            }
            EventReporter autoEventReporter = EventReporter.getInstance(context);
            final DeviceInfoBase deviceInfoBase = autoEventReporter.buildEvent(true,type, subType, source, extra, extraByte);
            // A null event from buildEvent ends the call quietly, with no task queued.
            if (deviceInfoBase == null) {
                return;
            }
            // Work after this point runs off the caller's thread; jsonKeys names the fields
            // TrackTask strips before upload.
            ThreadPoolUtil.getInstance().trackExecutor.execute(new TrackTask(deviceInfoBase, context, jsonKeys));
        } catch (Throwable e) {
            // Failures are logged and reported rather than thrown to the caller.
            LogUtil.error(e);
            ExceptionUtil.report("trackAuto exception", e, context);
        }
    }
}
