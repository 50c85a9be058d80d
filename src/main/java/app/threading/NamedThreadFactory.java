/*
 * Creates threads for an executor and gives each one the same fixed name; the mode decides whether
 * the priority is raised.
 */
package app.threading;

import java.util.concurrent.ThreadFactory;

// One ThreadFactory for named threads; mode 0 also gives them maximum priority.
public final class NamedThreadFactory implements ThreadFactory {
    public final int mode;
    public final String threadName;

    public NamedThreadFactory(String threadName, int mode) {
        this.mode = mode;
        this.threadName = threadName;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        switch (this.mode) {
            case 0:
                Thread thread = new Thread(runnable, this.threadName);
                thread.setPriority(10);
                return thread;
            default:
                // Any other mode keeps the priority that the new thread inherits from the thread
                // calling newThread.
                return new Thread(runnable, this.threadName);
        }
    }
}
