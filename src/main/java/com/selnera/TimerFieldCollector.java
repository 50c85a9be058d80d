/*
 * Periodically gathers values for a configured set of field names, passes them through the native
 * crypto bridge, and reports the result as a tracked event only when it changed since the last
 * report. The constructor turns a JSON map of field name to day count into the full field list and
 * the sublist whose count is zero. Each scheduled tick on the task's own executor only hands the
 * work to the shared ThreadPoolManager pool, so slow collection does not hold the scheduler
 * thread. Change detection rests on a hash of the result kept in lastValue.
 */
package com.selnera;

import android.content.Context;

import com.datavisor.vangogh.bridge.crypto;
import com.datavisor.vangogh.util.JsonUtil;
import com.datavisor.vangogh.util.LogUtil;
import com.datavisor.vangogh.util.TextUtil;
import com.datavisor.vangogh.util.ThreadPoolManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

public class TimerFieldCollector extends PeriodicTask {
    public String timerName;
    public String lastValue;
    public ArrayList fieldNames;
    public ArrayList zeroFields;

    public TimerFieldCollector(int delay, int period, String timerName, JSONObject zeroDayTimerJsonObject, Context context) {
        super(delay, period, context);
        try {
            this.timerName = timerName;
            if (timerName == null)
                this.timerName = "";
            this.lastValue = null;
            fieldNames = new ArrayList();
            zeroFields = new ArrayList();
            int daysValue;
            String daysKey;
            if (zeroDayTimerJsonObject != null) {
                // Every key goes into fieldNames in iteration order, and keys whose value is 0,
                // missing or non-numeric (optInt falls back to 0) also go into zeroFields;
                // {"a":0,"b":7} gives fieldNames [a, b] and zeroFields [a].
                Iterator<String> iter = zeroDayTimerJsonObject.keys();
                while (iter.hasNext()) {
                    daysKey = iter.next();
                    daysValue = zeroDayTimerJsonObject.optInt(daysKey, 0);
                    fieldNames.add(daysKey);
                    if (daysValue == 0) {
                        zeroFields.add(daysKey);
                    }
                }
            }
        } catch (Throwable e) {
            LogUtil.logException(e);
        }
    }

    @Override
    public void start() {
        final int delay = initialDelaySeconds;
        final int period = periodSeconds;
        // Reading the executor into a local and returning when it is null covers a failed base
        // constructor.
        ScheduledThreadPoolExecutor executor1 = this.executor;
        if (executor1 == null)
            return;

        try {
            LogUtil.log("DVZDTimerCollect start " + timerName + " " + fieldNames.toString() + "   " + delay + "  " + period);
            executor1.scheduleWithFixedDelay(new Runnable() {
                @Override
                public void run() {
                    // The scheduler thread only enqueues here; with scheduleWithFixedDelay the
                    // next tick is timed from this quick hand-off, not from the end of collection,
                    // so pool runs may overlap when collection outlasts the period.
                    ThreadPoolManager.getInstance().executor.execute(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                Map<String, String> valuesForKeys = DeviceInfoCollector2.getValuesForKeys(TimerFieldCollector.this.fieldNames, context);
                                if (valuesForKeys == null)
                                    return;
                                JSONObject selfDataJson = JsonUtil.mapToJson(valuesForKeys);

                                JSONArray keysListJsonArray = new JSONArray();
                                // The key list is built from fieldNames in order and passed as a
                                // separate array string beside the value JSON.
                                for (int i = 0; i < fieldNames.size(); i++) {
                                    keysListJsonArray.put(fieldNames.get(i));
                                }
                                JSONObject resultJson = JsonUtil.parseObject(crypto.addZDTimerCollectData(selfDataJson.toString(), keysListJsonArray.toString()));
                                if (resultJson == null)
                                    return;
                                // A null hash ends the tick without touching lastValue, so the
                                // next tick compares against the previous good hash.
                                String calValue = HashUtil.hash(resultJson.toString());
                                if (calValue == null)
                                    return;
                                // The first tick always reports because lastValue starts null, and
                                // later ticks report only when the hash differs; timer_name is
                                // added after hashing, so it never affects the comparison.
                                if (TextUtil.isEmpty(lastValue) || !lastValue.equals(calValue)) {
                                    lastValue = calValue;
                                    resultJson.put("timer_name", timerName);
                                    LogUtil.log("EVENTCODE_TIMER  update " + resultJson.toString());
                                    // zeroFields is passed with the result, and the byte codes are
                                    // the same fixed values for every timer.
                                    AutoTracker.getInstance().track((byte) 101, (byte) 1, "", resultJson, null, zeroFields, context);
                                } else {
                                    LogUtil.log("EVENTCODE_TIMER " + timerName + " no need to report");
                                }

                            } catch (Throwable e) {
                                LogUtil.logException(e);
                            }
                        }
                    });
                }
            }, delay, period, TimeUnit.SECONDS);
        } catch (Throwable e) {
            LogUtil.logException(e);
        }
    }
}
