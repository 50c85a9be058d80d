/*
 * Reacts to media-store image change notifications by checking whether the newest image looks like
 * a fresh screenshot. onChange reads only the newest row; it accepts the image if its lowercased
 * path contains a keyword, it was added within 60 seconds of now, and its path is not among the
 * last five accepted. An accepted image is passed to the thread pool, which reports event 6 with
 * the current PageSession referrer name and title, but only if the "ZDEN_Screenshot" config switch
 * is on. recentPaths is the only state kept between notifications.
 */
package com.selnera;

import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.datavisor.vangogh.util.LogUtil;
import com.datavisor.vangogh.util.StringUtil;
import com.datavisor.vangogh.util.ThreadPoolManager;

import java.util.LinkedList;
import java.util.List;

import org.json.JSONObject;

/**
 * ContentObserver 子类，用于监听媒体库图片变化并检测是否为截图事件
 * <p>
 * 该类通过监听 MediaStore.Images.Media.EXTERNAL_CONTENT_URI 变化，
 * 判断是否是截图产生的新图片，并据此触发上报事件。
 */
public class ScreenshotObserver extends ContentObserver {
    /**
     * 截图关键词列表，用于识别截图文件名
     */
    public static final String[] SCREENSHOT_KEYWORDS = {
            "screenshot", "screen_shot", "screen-shot", "screen shot",
            "screencapture", "screen_capture", "screen-capture", "screen capture",
            "screencap", "screen_cap", "screen-cap", "screen cap"
    };

    /**
     * 用于查询媒体库和上报的 Context
     */
    public final Context context;

    /**
     * 最近检测过的截图路径缓存（用于去重）
     */
    public List<String> recentPaths;

    /**
     * 构造方法
     *
     * @param handler  用于观察者线程的 Handler
     * @param context  应用的 Context
     */
    public ScreenshotObserver(Handler handler, Context context) {
        // With a non-null Handler, onChange is dispatched on that Handler's thread.
        super(handler);
        this.context = context;
        // Read and replaced only in onChange, so with a Handler all access stays on that one
        // thread.
        this.recentPaths = new LinkedList<>();
    }

    /**
     * 当媒体库内容发生变化时触发
     *
     * @param selfChange 是否由当前观察者产生的变化
     */
    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);
        // Declared outside the try so the finally block can close it on every path.
        Cursor cursor = null;

        // "limit 1" appended to the sort order returns only the newest row, so when several images
        // arrive together only the most recent is checked.
        try {
            // 查询最新插入的一张图片，仅获取路径和添加时间
            cursor = context.getContentResolver().query(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[]{
                            MediaStore.Images.ImageColumns.DATA,
                            MediaStore.Images.ImageColumns.DATE_ADDED
                    },
                    null, null,
                    MediaStore.Images.ImageColumns.DATE_ADDED + " desc limit 1"
            );

            // A null cursor or empty result ends the check with no report.
            if (cursor != null && cursor.moveToFirst()) {
                // 获取图片路径
                String filePath = cursor.getString(cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA));

                // 判断路径是否为空
                if (!TextUtils.isEmpty(filePath) && !StringUtil.isEmpty(filePath)) {
                    // 统一转为小写，方便关键词匹配
                    String lowerPath = filePath.toLowerCase();

                    // 判断是否包含截图关键词
                    boolean matched = false;
                    // Matching is a substring test on the whole lowercased path, so a folder name
                    // counts: "/sdcard/Pictures/Screenshots/IMG_1.png" matches "screenshot" even
                    // though the file name does not.
                    for (String keyword : SCREENSHOT_KEYWORDS) {
                        if (lowerPath.contains(keyword)) {
                            matched = true;
                            break;
                        }
                    }

                    if (matched) {
                        // 获取图片添加时间（单位秒）
                        long dateAdded = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATE_ADDED));
                        // DATE_ADDED is in seconds, so the clock is converted too. With now 1000,
                        // an image added at 950 passes (50 ≤ 60) and one added at 930 fails; abs
                        // also lets timestamps slightly ahead of the clock pass.
                        long now = System.currentTimeMillis() / 1000L;

                        // 判断是否为最近 1 分钟内的截图
                        if (Math.abs(now - dateAdded) <= 60L) {
                            // One new image can raise several change notifications; this check
                            // keeps it to a single report.
                            if (!this.recentPaths.contains(filePath)) {
                                // 记录该路径，避免重复上报
                                this.recentPaths.add(filePath);

                                // 控制缓存大小为最多 5 项
                                if (this.recentPaths.size() > 5) {
                                    // Keeps the newest five; after a sixth path is added, entries
                                    // two through six remain.
                                    this.recentPaths = this.recentPaths.subList(
                                            this.recentPaths.size() - 5,
                                            this.recentPaths.size()
                                    );
                                }

                                // 异步线程执行上报操作
                                ThreadPoolManager.getInstance().executor.execute(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The path is recorded even when the config switch is off,
                                        // because the switch is checked only here, inside the
                                        // task.
                                        try {
                                            // 判断配置是否开启截图采集
                                            if (ConfigManager.getInstance(context).isTimerEnabled("ZDEN_Screenshot")) {
                                                // 构造截图事件上报数据
                                                JSONObject json = new JSONObject();
                                                // Page name and title are read when the task runs,
                                                // so they reflect the page current at that moment.
                                                json.put("pn", PageSession.getInstance().referrerName);
                                                json.put("pt", PageSession.getInstance().referrerTitle);

                                                LogUtil.log("EVENTCODE_SCREENSHOT:  PN: " + PageSession.getInstance().referrerName
                                                        + "  PT: " + PageSession.getInstance().referrerTitle);

                                                // 上报截图事件
                                                AutoTracker.getInstance().track(
                                                        (byte) 6,
                                                        (byte) 1,
                                                        "", json, null, null,
                                                        context
                                                );
                                            }
                                        } catch (Throwable t) {
                                            // 捕获异常防止崩溃
                                            LogUtil.log(t);
                                        }
                                    }
                                });
                            }
                        }
                    }
                }
            }
        } catch (Throwable t) {
            // 捕获所有异常，防止监听器中断
            LogUtil.log(t);
        } finally {
            try {
                // 关闭 Cursor 以释放资源
                if (cursor != null && !cursor.isClosed()) {
                    // Closing happens in finally so the cursor is released on early exits and
                    // exceptions alike.
                    cursor.close();
                }
            } catch (Throwable t) {
                LogUtil.log(t);
            }
        }
    }
}
