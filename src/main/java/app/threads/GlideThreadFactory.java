/*
 * Creates mode 0 GlideThreads that are numbered in the order they are made, and shares its
 * StrictMode choice with each thread through the factory reference.
 */
package app.threads;

import java.util.concurrent.ThreadFactory;

public final class GlideThreadFactory implements ThreadFactory {
    public final String name;
    public final boolean enforceStrictMode;
    public int threadCount;

    public GlideThreadFactory(String name, boolean enforceStrictMode) {
        this.name = name;
        this.enforceStrictMode = enforceStrictMode;
    }

    @Override
    public final synchronized Thread newThread(Runnable runnable) {
        GlideThread glideThread;
        glideThread = new GlideThread(this, runnable, "glide-" + this.name + "-thread-" + this.threadCount);
        this.threadCount = this.threadCount + 1;
        return glideThread;
    }
}
