/*
 * Collects readings from one sensor type for a fixed number of seconds and delivers them as a
 * JSONArray. The constructor builds a private handler thread, the listener and a timeout task.
 * start registers the listener on that handler and schedules the timeout, which unregisters, calls
 * back with the samples and quits the thread. Each instance therefore samples once, and a setup
 * failure or a missing sensor calls back with null instead.
 */
package com.selnera;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.HandlerThread;

import com.datavisor.vangogh.util.LogUtil;

import org.json.JSONArray;

public class SensorSampler {

    public interface SensorDataCallback {
        void onResult(JSONArray result);
    }

    public int sensorType;
    public SensorDataCallback callback = null;

    public Context context;
    /**
     * Sampling window in seconds, at least 1.
     */
    public int delaySeconds;
    public SensorManager sensorManager = null;

    public SensorEventListener sensorListener;

    public Runnable timeoutTask;

    /**
     * Samples gathered so far, as [x, y, z] arrays for three-axis types or single numbers for
     * scalar types, with at most 1000 entries.
     */
    public JSONArray values;

    /**
     * Handler on this sampler's own thread; listener events and the timeout both run there, so
     * values is only touched on that one thread.
     */
    public Handler handler;

    public SensorSampler(Context context, int sensorType, int delaySeconds) {
        try {
            this.context = context;
            HandlerThread handlerThread = new HandlerThread("DVZDSensorProcess");
            handlerThread.start();
            this.handler = new Handler(handlerThread.getLooper());

            this.sensorType = sensorType;

            // Example: 0 or -3 becomes 1, so the window is never shorter than one second.
            this.delaySeconds = Math.max(delaySeconds, 1);

            values = new JSONArray();

            this.sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);

            sensorListener = new SensorEventListener() {
                @Override
                public void onSensorChanged(SensorEvent event) {
                    try {
                        // Ignores events from any other sensor type delivered to this listener.
                        if (event.sensor.getType() == sensorType) {
                            // cap the number of collected samples
                            if (values.length() >= 1000) {
                                return;
                            }

                            // Types not listed below are still registered but add no samples.
                            switch (sensorType) {
                                case Sensor.TYPE_ACCELEROMETER:
                                case Sensor.TYPE_ORIENTATION:
                                    JSONArray jsonArray = new JSONArray();
                                    jsonArray.put(event.values[0]);
                                    jsonArray.put(event.values[1]);
                                    jsonArray.put(event.values[2]);
                                    values.put(jsonArray);
                                    LogUtil.logMessage("onSensorChanged" + sensorType + " : " + jsonArray.toString());
                                    break;
                                case Sensor.TYPE_PRESSURE:
                                case Sensor.TYPE_PROXIMITY:
                                case Sensor.TYPE_LIGHT:
                                case Sensor.TYPE_STEP_COUNTER:
                                    values.put(event.values[0]);
                                    LogUtil.logMessage("onSensorChanged" + sensorType + " : " + event.values[0]);
                                    break;
                            }
                        }
                    } catch (Throwable e) {
                        LogUtil.logError(e);
                    }
                }

                @Override
                public void onAccuracyChanged(Sensor sensor, int accuracy) {
                }
            };

            timeoutTask = new Runnable() {
                @Override
                public void run() {
                    try {
                        handler.removeCallbacks(timeoutTask);
                        // Unregistering ends sampling so the sensor stops delivering events.
                        sensorManager.unregisterListener(sensorListener);
                        if (callback != null) {
                            callback.onResult(values);
                        }
                    } catch (Throwable e) {
                        LogUtil.logError(e);
                    } finally {
                        // Quitting the looper ends the handler thread even when the callback
                        // throws, so this instance is spent after one run.
                        handler.getLooper().quit();
                    }
                }
            };

            // There is no callback until start supplies one.
            callback = null;
        } catch (Throwable e) {
            LogUtil.logError(e);
        }
    }

    public void start(SensorDataCallback callback) {
        try {
            this.callback = callback;
            // Any of these being null means the constructor's try failed part way, so the thread
            // is released and null is reported.
            if (context == null || values == null || sensorManager == null || sensorListener == null || timeoutTask == null) {
                if (handler != null) {
                    handler.getLooper().quit();
                }
                if (callback != null) {
                    callback.onResult(null);
                }
                return;
            }

            Sensor sensor = sensorManager.getDefaultSensor(sensorType);
            // A device without this sensor type gets a null result right away.
            if (sensor == null) {
                handler.getLooper().quit();
                if (this.callback != null) {
                    this.callback.onResult(null);
                }
                return;
            }

            // SENSOR_DELAY_NORMAL sets the requested rate, and events arrive on the handler
            // thread.
            sensorManager.registerListener(sensorListener, sensor, SensorManager.SENSOR_DELAY_NORMAL, handler);
            // Example: delaySeconds 5 posts the timeout 5000 ms later.
            handler.postDelayed(timeoutTask, delaySeconds * 1000);
        } catch (Throwable e) {
            LogUtil.logError(e);
        }
    }
}
