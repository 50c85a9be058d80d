/*
 * Holds one captured event and turns it into a JSON object for upload. The constructor marks it as
 * a system event (status 2, keeps its code) or a custom event (status 3, code forced to 0).
 * buildBasicInfo hands back the raw data. buildExtendedInfo derives an event name from status,
 * source and code, then adds timing, the current PageSession id and extras that depend on the
 * source. Any failure while building is logged and yields null.
 */
package com.selnera;

import android.util.Base64;

import com.datavisor.vangogh.util.ExceptionLogger;
import com.datavisor.vangogh.util.StringUtil;

import org.json.JSONArray;
import org.json.JSONObject;

public class EventRecord extends DeviceInfoBase {
    public final byte eventCode;
    public final byte eventSource;
    public final String eventName;
    public final int appDuration;
    public final long eventTime;
    public final int eventIndex;
    public final JSONObject data;
    public final byte[] rawData;

    /**
     * A custom event gets code 0, so it can never pick up a system name below. appDuration,
     * eventTime and eventIndex come from EventReporter.buildEvent.
     */
    public EventRecord(boolean isSystemEvent, byte eventCode, byte eventSource, String eventName, int appDuration, long eventTime, int eventIndex, JSONObject data, byte[] rawData) {
        if (isSystemEvent) {
            this.status = 2;
            this.eventCode = eventCode;
        } else {
            this.status = 3;
            this.eventCode = 0;
        }
        this.eventName = eventName;
        this.eventSource = eventSource;
        this.appDuration = appDuration;
        this.eventTime = eventTime;
        this.eventIndex = eventIndex;
        this.data = data;
        this.rawData = rawData;
    }

    @Override
    public JSONObject buildBasicInfo() {
        // Returns the data object itself, which may be null.
        return this.data;
    }

    @Override
    public JSONObject buildExtendedInfo() {
        String str;
        try {
            byte type = this.status;
            byte code = this.eventCode;
            byte source = this.eventSource;
            JSONObject json = this.data;
            // Custom events take their name from data's "event_name". System events from a source
            // other than 1 use eventName. Source 1 maps the code to a fixed name; for example,
            // status 2, source 1, code 16 gives "ZDEN_Click".
            if (type == 3) {
                if (json != null) {
                    str = json.optString("event_name", "");
                } else {
                    str = "";
                }
            } else if (1 != source) {
                str = this.eventName;
            } else if (code == 1) {
                str = "ZDEN_AppStart";
            } else if (code == 2) {
                str = "ZDEN_PageIn";
            } else if (code == 3) {
                str = "ZDEN_PageOut";
            } else if (code == 4) {
                str = "ZDEN_GoBack";
            } else if (code == 5) {
                str = "ZDEN_GoFront";
            } else if (code == 6) {
                str = "ZDEN_Screenshot";
            } else if (code == 7) {
                str = "ZDEN_NetChange";
            } else if (code == 8) {
                str = "ZDEN_BlueChange";
            } else if (code == 11) {
                str = "ZDEN_TouchMove";
            } else if (code == 16) {
                str = "ZDEN_Click";
            } else if (code == 20) {
                str = "ZDEN_BatteryChange";
            } else if (code == 101) {
                str = "ZDEN_Timer";
            } else if (code == 9) {
                str = "ZDEN_Typing";
            } else if (code == 18) {
                str = "ZDEN_Paste";
            } else if (code == 22) {
                str = "ZDEN_Focus";
            } else if (code == 23) {
                str = "ZDEN_Blur";
            } else if (code == 51) {
                str = "ZDEN_BtnClick";
            } else if (code == 52) {
                str = "ZDEN_SclBeginDrag";
            } else if (code == 53) {
                str = "ZDEN_SclEndDrag";
            } else {
                str = "";
                // Inner events are named after the first key of their data
                if (code == 100 && json != null && json.length() > 0) {
                    JSONArray names = json.names();
                    if (names != null && names.length() > 0) {
                        String firstName = names.optString(0, "");
                        if (StringUtil.isNotEmpty(firstName)) {
                            str = "ZDEN_Inner_" + firstName;
                        }
                    }
                }
            }
            // An empty name drops the record. This covers unknown codes, code 100 with no usable
            // key, and custom events without an event_name.
            if (StringUtil.isEmpty(str)) {
                return null;
            }
            JSONObject result = new JSONObject();
            result.put("event_type", (int) this.status);
            result.put("event_code", (int) code);
            result.put("event_source", (int) source);
            // The session id is read when this JSON is built, not when the event was captured.
            result.put("ptt", PageSession.getInstance().randomId);
            result.put("event_time", this.eventTime);
            result.put("app_duration", this.appDuration);
            result.put("event_index", this.eventIndex);
            result.put("event_name", str);
            if (this.status == 3 && json != null) {
                String optString = json.optString("ud", "");
                if (StringUtil.isNotEmpty(optString)) {
                    result.put("ud", optString);
                }
            }
            // Raw bytes are added only for system events that carry them, when the event is a
            // source-1 touch move (code 11) or comes from source 2. Flag 11 is URL_SAFE | NO_WRAP
            // | NO_PADDING, so the text is one URL-safe line.
            if (this.status == 2 && this.rawData != null && ((1 == source && code == 11) || 2 == source)) {
                String encodeToString = Base64.encodeToString(this.rawData, 11);
                if (StringUtil.isNotEmpty(encodeToString)) {
                    result.put("tc_info", encodeToString);
                }
            }
            if (1 == source && this.status == 2 && code == 16 && json != null) {
                String clickX = json.optString("x", "");
                String clickY = json.optString("y", "");
                if (StringUtil.isNotEmpty(clickX) && StringUtil.isNotEmpty(clickY)) {
                    // Text that is not an integer, such as "12.5", makes parseInt throw. The catch
                    // below then turns the whole record into null.
                    int parsedX = Integer.parseInt(clickX);
                    int parsedY = Integer.parseInt(clickY);
                    result.put("click_x", parsedX);
                    result.put("click_y", parsedY);
                }
            }
            if (json != null) {
                // Source-2 system events send data whole as text. All others get only the fields
                // that PageSession.copyMappedFields selects.
                if (this.status == 2 && 2 == source) {
                    result.put("event_js_data", json.toString());
                } else {
                    PageSession.getInstance().copyMappedFields(result, json);
                }
            }
            return result;
        } catch (Throwable th) {
            ExceptionLogger.log(th);
            return null;
        }
    }
}
