/*
 * Writes the app's profile through ProfileInstaller without blocking the caller when started with
 * kind 0. Kind 0 queues a new instance with kind 1 on a fresh single-thread executor, and any
 * other kind performs the write directly on the current thread.
 */
package app.startup;

import android.content.Context;

import androidx.profileinstaller.ProfileInstaller;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ProfileInstallTask implements Runnable {
    public final int kind;
    public final Context context;
    public ProfileInstallTask(Context context, final int kind) {
        this.kind = kind;
        this.context = context;
    }
    @Override
    public final void run() {
        final Context context = this.context;
        switch (kind) {
            case 0:
                // hand the profile write over to a single background thread
                new ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue()).execute(new ProfileInstallTask(context, 1));
                // Returns at once, and the write happens later on the worker thread. With a core
                // size of zero and a keep-alive of zero, that thread ends by itself once the queue
                // is empty.
                return;
            default:
                // Reached through kind 0 this runs on the executor thread, but constructing the
                // task with any nonzero kind writes on the caller's thread.
                ProfileInstaller.writeProfile(context);
                return;
        }
    }
}
