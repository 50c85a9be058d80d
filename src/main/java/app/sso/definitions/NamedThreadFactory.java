/*
 * Creates daemon threads with either a fixed name or a numbered one, so these threads don't keep
 * the JVM alive at exit.
 */
package app.sso.definitions;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class NamedThreadFactory implements ThreadFactory {
    public final int type;
    public final String threadName;
    public final AtomicInteger index;

    public NamedThreadFactory(int type, String threadName, AtomicInteger index) {
        this.type = type;
        this.threadName = threadName;
        this.index = index;
    }

    @Override // java.util.concurrent.ThreadFactory
    public final Thread newThread(Runnable runnable) {
        int type = this.type;
        String name = this.threadName;
        // Type 1 uses the bare name; other types append a running counter
        if (type != 1) {
            // incrementAndGet runs first, so with threadName "io" and index at 0 the first thread
            // is "io-1" and the next "io-2". A counter shared by several factories keeps the
            // numbers unique across all of them.
            name = name + "-" + this.index.incrementAndGet();
        }
        Thread thread = new Thread(runnable, name);
        thread.setDaemon(true);
        return thread;
    }
}
