/*
 * Wraps the Lua bridge behind one shared instance that holds the first caller's Context and a
 * one-time init flag. initLuaSystem prepares a database directory, stores its path through
 * storage.globalSet and calls lua.luaInit once. runEvent sends an event JSON to lua.luaEvent,
 * parses the reply and reports any run_code other than 200. If the reply carries virtual_call,
 * buildGetRequest turns it into a get command that handleProtocolResult passes to lua.luaProtocol
 * on the caller's thread. Depending on the returned op_config, handleProtocolResult then queues a
 * TrackPayloadTask or CollectFieldTask on the shared pool. runEvent, initLuaSystem and
 * handleProtocolResult catch Throwable and log or report it instead of propagating.
 */
package com.selnera;

import android.content.Context;

import com.datavisor.vangogh.bridge.crypto;
import com.datavisor.vangogh.bridge.lua;
import com.datavisor.vangogh.bridge.storage;
import com.datavisor.vangogh.util.ExceptionUtil;
import com.datavisor.vangogh.util.JsonUtil;
import com.datavisor.vangogh.util.LogUtil;
import com.datavisor.vangogh.util.StringUtil;
import com.datavisor.vangogh.util.ThreadPoolManager;

import java.io.File;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

/**
 * 通过 LuaSDK 执行 Lua 事件脚本的统一封装。
 * <p>
 * 负责初始化 Lua 环境、分发事件并解析 Lua 返回的 JSON 结果。
 */
public class LuaEventRunner {
    /**
     * Volatile so a thread that sees a non-null instance in the unlocked check also sees the
     * context and initialized values written before it was published.
     */
    public static volatile LuaEventRunner instance;

    /**
     * Taken from the first getInstance call only; a Context passed to later calls is ignored.
     */
    public Context context;

    /**
     * Flipped to true before the init work runs, so only one caller ever runs the init body, and a
     * failed init is not retried.
     */
    public AtomicBoolean initialized;

    /**
     * 获取 Lua 事件执行器单例。
     *
     * @param context 用于获取应用上下文的 Context
     * @return LuaEventRunner 单例实例
     */
    public static LuaEventRunner getInstance(Context context) {
        if (instance == null) {
            synchronized (LuaEventRunner.class) {
                if (instance == null) {
                    // Built fully in a local and assigned last, so other threads never see an
                    // instance whose initialized flag is still null.
                    LuaEventRunner runner = new LuaEventRunner();
                    runner.initialized = new AtomicBoolean(false);
                    runner.context = context;
                    instance = runner;
                }
            }
        }

        return instance;
    }


    /**
     * 执行 Lua 事件并返回解析后的结果 JSON。
     *
     * @param jsonEvent 待传递给 luaEvent 的事件参数 JSON
     * @return 解析后的结果 JSON；执行失败或 Lua 返回异常时返回 {@code null}
     */
    public JSONObject runEvent(JSONObject jsonEvent) {
        Context context = this.context;
        // A null event is reported and yields null without calling into Lua.
        if (jsonEvent == null) {
            try {
                ExceptionUtil.reportError("runEvent jsonEvent is null", "runEvent", context);
                return null;
            } catch (Throwable th) {
                LogUtil.log(th);
                ExceptionUtil.reportException("runEvent exception", th, context);
                return null;
            }
        }

        try {
            // The whole event goes to the script as text; event_name is read here only for the log
            // line.
            String luaEvent = lua.luaEvent(jsonEvent.toString());
            StringBuilder sb = new StringBuilder("luaEvent event_name: ");
            sb.append(jsonEvent.optString("event_name"));
            sb.append("    luaEvent strResult: ");
            sb.append(luaEvent == null ? "null" : luaEvent);
            LogUtil.log(sb.toString());

            // A null script reply is reported and mapped to a null result, the same as a thrown
            // failure.
            if (luaEvent == null) {
                ExceptionUtil.reportError("runEvent luaEvent return null", "runEvent", context);
                return null;
            }

            // A null from parseObject is treated as output that is not a JSON object.
            JSONObject result = JsonUtil.parseObject(luaEvent);
            if (result == null) {
                ExceptionUtil.reportError("runEvent luaEvent return is not json", "runEvent", context);
                return null;
            }

            // A missing run_code defaults to 404 and counts as failure; for example
            // {"run_code":200} succeeds, while {"error_msg":"x"} fails and reports "x". A failed
            // result is still returned to the caller after reporting.
            boolean succeeded = result.optInt("run_code", 404) == 200;
            String errorMsg = result.optString("error_msg", "");
            if (!succeeded) {
                ExceptionUtil.reportError("runEvent luaEvent return errmsg", errorMsg, context);
            }

            // 将 virtual_call 转换成 GET 指令交给 luaProtocol 执行，并从返回结果中移除该字段。
            JSONObject virtualCall = result.optJSONObject("virtual_call");
            // For example {"field_name":"abc","duration":3} becomes a get on uri "DI/abc" with
            // headers type 1 and duration 3, executed synchronously before runEvent returns.
            if (virtualCall != null) {
                JSONObject getRequest = buildGetRequest(virtualCall);
                if (getRequest != null) {
                    handleProtocolResult(getRequest);
                }

                // Removed even when no request could be built, so callers never receive
                // virtual_call.
                result.remove("virtual_call");
            }

            return result;
        } catch (Throwable th) {
            LogUtil.log(th);
            ExceptionUtil.reportException("runEvent exception", th, context);
            return null;
        }
    }

    /**
     * 初始化 Lua SDK 环境。仅在首次调用时生效。
     */
    public void initLuaSystem() {
        Context context = this.context;
        try {
            // compareAndSet lets exactly one concurrent caller run the init body; the rest return
            // at once.
            if (this.initialized.compareAndSet(false, true)) {
                // The directory is created when the file does not exist yet, so a database can
                // later be opened at this path.
                File databasePath = context.getDatabasePath(crypto.convert(""));
                if (!databasePath.exists()) {
                    databasePath.getParentFile().mkdirs();
                }

                // Publishes the absolute path to the Lua side through global storage before
                // luaInit runs.
                storage.globalSet(crypto.convert(""), databasePath.getAbsolutePath(), 0);
                // Only the exact string "success" counts as a good init; null is reported
                // separately and ends the method.
                String strLuaInit = lua.luaInit("");
                LogUtil.log("luaInit strResult: " + (strLuaInit == null ? "null" : strLuaInit));
                if (strLuaInit == null) {
                    ExceptionUtil.reportError("initLuaSystem luaInit return null", "initLuaSystem", context);
                    return;
                }

                // A reply other than "success" is only reported; the flag stays true, so init is
                // not attempted again.
                if (!strLuaInit.equals("success")) {
                    ExceptionUtil.reportError("initLuaSystem not return success", strLuaInit, context);
                }
            }
        } catch (Throwable th) {
            LogUtil.log(th);
            ExceptionUtil.reportException("initLuaSystem exception", th, context);
        }
    }


    /**
     * 将 virtual_call JSON 转换为 GET 指令 JSON 对象。
     *
     * @param virtualCall virtual_call JSON 对象（包含字段名与时长）
     * @return 构造好的 GET 指令 JSONObject；field_name 为空或出现异常时返回 null
     */
    public static JSONObject buildGetRequest(JSONObject virtualCall) {
        // Any failure, including a null argument, is logged and turned into null, which runEvent
        // treats as no request.
        try {
            String fieldName = virtualCall.optString("field_name", "");
            virtualCall.optInt("type", 0);
            // duration defaults to 1 when missing or not numeric.
            int duration = virtualCall.optInt("duration", 1);
            JSONObject request = null;
            // An empty or missing field_name yields null, so nothing is sent to luaProtocol.
            if (!StringUtil.isEmpty(fieldName)) {
                request = new JSONObject();
                request.put("method", "get");
                request.put("uri", "DI/" + fieldName);
                JSONObject headers = new JSONObject();
                // The header type is always 1, whatever type the virtual_call carried.
                headers.put("type", 1);
                headers.put("duration", duration);
                request.put("headers", headers);
            }

            return request;
        } catch (Throwable th) {
            LogUtil.log(th);
            return null;
        }
    }

    /**
     * 把一条 GET 指令（或字段采集后的 PUT 回复）交给 luaProtocol 执行，并按返回的 op_config 提交后续任务。
     *
     * @param request LuaSDK 待执行的 JSON 指令
     */
    public final void handleProtocolResult(JSONObject request) {
        // Failures in the Lua call are logged only; later failures are both logged and reported.
        Context context = this.context;
        try {
            JSONObject protocolResult = null;
            String luaProtocol = null;
            JSONObject parsed = null;
            try {
                // An empty or unparsable reply leaves parsed null, which is reported and then ends
                // the method at the null check below.
                luaProtocol = lua.luaProtocol(request.toString());
                if (StringUtil.isNotEmpty(luaProtocol)) {
                    parsed = JsonUtil.parseObject(luaProtocol);
                }

                if (parsed == null) {
                    ExceptionUtil.reportError("luaProtocol return null", "luaProtocol return null", context);
                }

                protocolResult = parsed;
            } catch (Throwable th) {
                LogUtil.log(th);
            }

            if (protocolResult == null) {
                return;
            }

            // As in runEvent, a missing run_code is treated as 404 and reported as failure, but
            // processing of op_config continues.
            int runCode = protocolResult.optInt("run_code", 404);
            boolean succeeded = runCode == 200;
            String errorMsg = protocolResult.optString("error_msg", "");
            if (!succeeded) {
                ExceptionUtil.reportError("runGetDevice luaProtocol return errmsg", errorMsg, context);
            }

            String uuid = request.optString("uuid", "");
            JSONObject putRequest = new JSONObject();
            putRequest.put("method", "put");
            putRequest.put("uuid", uuid);
            putRequest.put("status", runCode);
            putRequest.put("error", errorMsg);

            // With more_op true the whole op_config goes to CollectFieldTask; otherwise bit 0 of
            // type and a non-empty field_name are needed. Example: op_config
            // {"type":3,"field_name":"x"} with result {"x":"v"} tracks {"x":"v"}; type 2 tracks
            // nothing.
            JSONObject opConfig = protocolResult.optJSONObject("op_config");
            if (opConfig != null) {
                if (!opConfig.optBoolean("more_op", false)) {
                    int opType = opConfig.optInt("type", 0);
                    if ((opType & 1) != 0) {
                        String opFieldName = opConfig.optString("field_name", "");
                        if (StringUtil.isNotEmpty(opFieldName)) {
                            // A field absent from the Lua reply is sent as the literal value
                            // "empty".
                            String fieldValue = protocolResult.optString(opFieldName, "empty");
                            JSONObject payload = new JSONObject();
                            payload.put(opFieldName, fieldValue);
                            // Tasks run asynchronously on the shared executor, so this method
                            // returns before they finish.
                            ThreadPoolManager.getInstance().executor.execute(new TrackPayloadTask(this, payload));
                        }
                    }
                } else {
                    ThreadPoolManager.getInstance().executor.execute(new CollectFieldTask(this, opConfig));
                }
            }
        } catch (Throwable th2) {
            LogUtil.log(th2);
            ExceptionUtil.reportException("runGetDevice exception", th2, context);
        }
    }
}
