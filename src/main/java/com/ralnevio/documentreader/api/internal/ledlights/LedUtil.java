/*
 * Drives the UV and IR LEDs through IoControl and runs a fixed UV flash cycle, reporting each
 * phase to a BleManagerCallback. The static flags are shared state. startFlashing sets uvRequested
 * at once and uvFlashing 400 ms later. stopUvFlashing clears both only once uvFlashing is set, so
 * a stop issued before then does nothing. IR is a plain on/off pair guarded by irFlashing.
 */
package com.ralnevio.documentreader.api.internal.ledlights;

import com.ralnevio.common.utils.RegulaLog;
import com.ralnevio.documentreader.api.ble.callback.BleManagerCallback;

import java.util.Timer;
import java.util.TimerTask;

public abstract class LedUtil {
    public static boolean uvFlashing;
    public static boolean uvRequested;
    public static boolean irFlashing;

    /**
     * Each phase runs on its own Timer thread, so callbacks arrive off the caller's thread. After
     * a successful uvOn the timeline is: onStartFlashing at 0 ms, onStartFlashingWithDelay at 400,
     * onStopBeforeFinishFlashing at 1100, LED off plus onStopFlashing at 1300, and
     * onStopFlashingWithDelay at 1700.
     */
    public static void startFlashing(final BleManagerCallback callback) {
        if (!IoControl.getInstance().uvOn(100)) {
            RegulaLog.d("Failed to start flashing");
            // When the LED file can't be written, the whole call is retried every 50 ms with no
            // limit on attempts, and no callback fires until a write succeeds.
            final Timer retryTimer = new Timer();
            retryTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // Cancelling inside run ends this one-shot timer's background thread once its
                    // task has started.
                    retryTimer.cancel();
                    RegulaLog.d("Retry flashing after pause");

                    startFlashing(callback);
                }
            }, 50);

            return;
        }

        RegulaLog.d("send request to start flashing");
        callback.onStartFlashing();
        uvRequested = true;

        final Timer startTimer = new Timer();
        startTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                startTimer.cancel();
                RegulaLog.d("StartFlashingWithDelay: 400");
                uvFlashing = true;
                callback.onStartFlashingWithDelay();

                final Timer stopBeforeTimer = new Timer();
                stopBeforeTimer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        stopBeforeTimer.cancel();
                        RegulaLog.d("StopBeforeFinishFlashing: 400");
                        callback.onStopBeforeFinishFlashing();


                        final Timer stopTimer = new Timer();
                        stopTimer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                stopTimer.cancel();
                                RegulaLog.d("Send request to stop flashing");
                                stopUvFlashing();
                                callback.onStopFlashing();

                                final Timer stopDelayTimer = new Timer();
                                stopDelayTimer.schedule(new TimerTask() {
                                    @Override
                                    public void run() {
                                        stopDelayTimer.cancel();
                                        RegulaLog.d("onStopFlashingWithDelay: 400");
                                        callback.onStopFlashingWithDelay();

                                    }
                                }, 400);

                            }
                        }, 200);
                    }
                }, 700);

            }
        }, 400);
    }

    public static void startIrFlashing() {
        irFlashing = true;
        IoControl.getInstance().irOn(100);
    }

    public static void stopIrFlashing() {
        // Returning early when IR is already off means repeated stop calls write the LED file at
        // most once per start.
        if(!irFlashing){
            return;
        }
        irFlashing = false;
        IoControl.getInstance().irOff();
    }

    public static void stopUvFlashing() {
        if(!uvFlashing){
            return;
        }
        uvFlashing = false;
        uvRequested = false;
        IoControl.getInstance().uvOff();
    }
}
