/*
 * Runs the pre-token request on the network executor and, when waitForResult is set, blocks the
 * calling thread until that request reports or a timeout passes. The network runnable times the
 * request and passes a successful ServerConfig to DeviceStateChecker. It then hands the result
 * back through an AtomicReference and latch, or straight to notifyResult, and meets other steps at
 * stepBarrier before it posts any dynamic data. SessionState is shared throughout: it holds the
 * payload, the timings in milliseconds and preTokenSucceeded for the other steps.
 */
package com.selnera;

import com.datavisor.vangogh.bridge.crypto;
import com.datavisor.vangogh.util.ExceptionUtil;
import com.datavisor.vangogh.util.LogUtil;
import com.datavisor.vangogh.util.SessionState;
import com.datavisor.vangogh.util.StringUtil;
import com.datavisor.vangogh.util.ThreadPools;
import com.datavisor.vangogh.util.network.HttpClient;
import com.datavisor.vangogh.util.network.HttpResponse;

import java.util.HashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;

class SingleThreadPostTask implements Runnable{
    public final TokenContext context;
    /**
     * When true, the caller's thread reports the result through notifyResult; when false, the
     * network thread reports it itself.
     */
    public final boolean waitForResult;
    public final String source;

    public SingleThreadPostTask(TokenContext context, boolean waitForResult, String source) {
        this.context = context;
        this.waitForResult = waitForResult;
        this.source = source;
    }

    @Override
    public void run() {
        String str = source;
        TokenContext tokenContext = context;
        try {
            CountDownLatch countDownLatch = new CountDownLatch(1);

            // Starts as an empty ServerConfig placeholder and is read only after the latch opens,
            // by which point the network thread has replaced it.
            AtomicReference<ServerConfig> firstResponseResult = new AtomicReference<>(new ServerConfig());
            ThreadPools.getInstance().networkExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        HashMap<String, String> stringStringHashMap = new HashMap<>();
                        stringStringHashMap.put("c", "1");
                        stringStringHashMap.put("pretoken", "1");

                        // Start mark in nanoseconds, replaced below by the elapsed time divided by
                        // 1,000,000, so 250,000,000 ns becomes 250 ms.
                        SessionState.getInstance().preTokenTime = System.nanoTime();

                        HttpResponse de = HttpClient.postPreToken(stringStringHashMap, SessionState.getInstance().preTokenPayload, context.applicationContext);
                        SessionState.getInstance().preTokenTime = (System.nanoTime() - SessionState.getInstance().preTokenTime) / 1000000;
                        SessionState.getInstance().preTokenPayload = null;
                        ServerConfig serverConfig1 = new ServerConfig(context.applicationContext, de);

                        if (serverConfig1.resultCode == 0) {
                            DeviceStateChecker.getInstance(context.applicationContext).update(serverConfig1);
                        }
                        // Treats totalTime as a nanosecond start mark and replaces it with elapsed
                        // milliseconds, so from here on it holds a duration.
                        SessionState.getInstance().totalTime = (System.nanoTime() - SessionState.getInstance().totalTime) / 1000000;
                        if (waitForResult) {
                            boolean isSufSet;
                            ServerConfig originalResult;
                            ServerConfig newResult = serverConfig1;
                            // Loops until the swap succeeds or another writer has changed the
                            // reference; the value set here is what the waiting thread reads after
                            // the latch.
                            do {
                                originalResult = firstResponseResult.get();

                                isSufSet = firstResponseResult.compareAndSet(originalResult, newResult);
                                if (isSufSet) {
                                    break;
                                }
                            } while (firstResponseResult.get() == originalResult);
                            if (isSufSet) {
                                LogUtil.debug("LongToken set firstResponseResult successful");
                            } else {
                                LogUtil.log("LongToken set firstResponseResult failed");
                            }

                            // Counted down only after the result is stored, so the waiter never
                            // reads the placeholder; if anything above throws first, the latch
                            // stays closed and the waiter times out.
                            countDownLatch.countDown();
                        } else {
                            SessionState.getInstance().notifyResult(context.applicationContext, serverConfig1.resultCode, serverConfig1.lastError, false, source);
                        }

                        // On failure the flag is published, one barrier wait is made and the task
                        // ends without posting dynamic data.
                        if (serverConfig1.resultCode != 0) {
                            SessionState.getInstance().preTokenSucceeded = false;
                            SessionState.getInstance().stepBarrier.await();
                            return;
                        }

                        SessionState.getInstance().preTokenSucceeded = true;
                        // Success makes two barrier waits against failure's one, so the
                        // dynamic-data post starts only after the second barrier phase completes.
                        SessionState.getInstance().stepBarrier.await();
                        SessionState.getInstance().stepBarrier.await();
                        
                        // Needs both a non-empty domain from the response and dynamic data still
                        // held in SessionState; the domain is sent under "ut", and the data is
                        // cleared after the post.
                        if (StringUtil.isNotEmpty(serverConfig1.domain) && SessionState.getInstance().dynamicData != null) {
                            HashMap<String, String> stringStringHashMap2 = new HashMap<>();
                            stringStringHashMap2.put("c", "1");
                            stringStringHashMap2.put("ut", serverConfig1.domain);

                            HttpResponse resultSecond = HttpClient.postDynamicData(stringStringHashMap2, SessionState.getInstance().dynamicData, context.applicationContext);
                            String mess;
                            if (resultSecond != null) {
                                mess = "上报DynamicData status" + resultSecond.status;
                            } else {
                                mess = "上报DynamicData status resultSecond is null";
                            }
                            LogUtil.log(mess);
                            SessionState.getInstance().dynamicData = null;
                        }
                    } catch (Throwable th) {
                        // Errors are reported and logged, not rethrown, so when waitForResult is
                        // set the caller is left to time out.
                        ExceptionUtil.report("singleThreadVangoghRealPost", th, context.applicationContext);
                        LogUtil.logError(th);
                    }
                }
            });
            if (waitForResult) {
                // Wait for the first response; on timeout report result code 26
                long firstResponse = 20000;
                RemoteConfig firstResponseTimeout = RemoteConfig.getInstance(context.applicationContext);
                JSONObject configuration = firstResponseTimeout.getConfig(crypto.convert(""));
                if (configuration != null) {
                    firstResponse = configuration.optLong("", firstResponse);
                }
                boolean await = countDownLatch.await(firstResponse, TimeUnit.MILLISECONDS);
                if (await) {
                    ServerConfig result = firstResponseResult.get();
                    SessionState.getInstance().notifyResult(tokenContext.applicationContext, result.resultCode, result.lastError, true, str);
                } else {
                    // No error text is passed here; a response that arrives later is stored but
                    // never reaches notifyResult, though a successful one still updates
                    // DeviceStateChecker.
                    int i = 26;
                    SessionState.getInstance().notifyResult(tokenContext.applicationContext, i, null, true, str);
                }
            }
        } catch (Throwable th2) {
            ExceptionUtil.report("singleThreadVangoghPost", th2, tokenContext.applicationContext);
            LogUtil.logError(th2);
        }
    }
}
