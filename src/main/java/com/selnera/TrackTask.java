/*
 * Finishes an event queued by AutoTracker on the track executor. The extended device info is run
 * through the Lua script, and only a result that stays under the size limit and sets need_upload
 * leads to an upload. The upload is the basic info plus the script result as a string, with the
 * listed keys removed, then encrypted, encoded and submitted through DataUtil.
 */
package com.selnera;

import android.content.Context;

import com.datavisor.vangogh.bridge.crypto;
import com.datavisor.vangogh.util.DataUtil;
import com.datavisor.vangogh.util.ExceptionUtil;
import com.datavisor.vangogh.util.LogUtil;

import java.util.List;

import org.json.JSONObject;

class TrackTask implements Runnable {
    public final DeviceInfoBase info;
    public final Context context;
    public final List keys;

    public TrackTask(final DeviceInfoBase info, final Context context, final List keys) {
        this.info = info;
        this.context = context;
        this.keys = keys;
    }

    @Override
    public void run() {
            Context context = this.context;
            DeviceInfoBase information = this.info;
            try {
                JSONObject evt = information.buildExtendedInfo();
                // A null extended info or a null script result ends the task without an upload.
                if (evt == null) {
                    return;
                }
                JSONObject result = LuaEventRunner.getInstance(context).runEvent(evt);
                if (result == null) {
                    return;
                } else if (result.toString().getBytes().length > 33554432) {
                    LogUtil.debug("trackAuto Lua Result > MAX_SEND_LENGTH");
                    return;
                } else {
                    // Upload is opt-in: a missing or false need_upload flag drops the event.
                    if (!result.optBoolean("need_upload", false)) {
                        return;
                    }
                    // Both flags are stripped so they do not appear in script_status.
                    result.remove("need_upload");
                    result.remove("dvzd_all_features");
                    JSONObject baseInfo = information.buildBasicInfo();
                    if (baseInfo != null) {
                        // The script result is nested as a JSON string, not as an object.
                        baseInfo.put("script_status", result.toString());
                        // Keys are removed after script_status is added, so a listed key named
                        // script_status would drop it too.
                        if (keys != null) {
                            for (String key : (List<String>) keys) {
                                baseInfo.remove(key);
                            }
                        }
                        // Nothing is sent when the basic info is null.
                        DataUtil.submit(DataUtil.encode(crypto.encryptZDNoVV(baseInfo.toString())));
                    }
                }
            } catch (Throwable e) {
                // Errors are logged and reported instead of being rethrown.
                LogUtil.error(e);
                ExceptionUtil.report("trackAuto inner exception", e, context);
            }
        }
}
