/*
 * A Thread with two modes, set by which constructor is used. Mode 0 comes from GlideThreadFactory.
 * It lowers the thread priority and, if the factory asks for it, turns on a network-detecting
 * StrictMode policy before running its Runnable, and it ignores any Throwable that Runnable
 * throws. Mode 1 holds a name and only passes it to l_2.zza.
 */
package app.threads;

import Z5.l_2;

import android.os.StrictMode;

public final class GlideThread extends Thread {
    public final int mode;
    public final Object payload;

    public GlideThread(GlideThreadFactory factory, Runnable runnable, String name) {
        super(runnable, name);
        this.mode = 0;
        this.payload = factory;
    }

    /**
     * This form is built without a Runnable, and run returns before super.run, so mode 1 never
     * runs caller work.
     */
    public GlideThread(String name) {
        super();
        this.mode = 1;
        this.payload = name;
    }

    @Override
    public final void run() {
        int i = this.mode;
        Object obj = this.payload;
        switch (i) {
            case 0:
                // Nice value 9 gives this thread a lower scheduling priority than the default of
                // 0.
                android.os.Process.setThreadPriority(9);
                if (((GlideThreadFactory) obj).enforceStrictMode) {
                    // Kills the process on any network access from this thread, which applies only
                    // when the factory was built with enforceStrictMode set.
                    StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().detectNetwork().penaltyDeath().build());
                    break;
                }
                break;
            default:
                new l_2(null).zza((String) obj);
                return;
        }
        // Reached only in mode 0. Errors from the task are swallowed, so the thread ends quietly
        // instead of reaching the uncaught exception handler.
        try {
            super.run();
        } catch (Throwable ignored) {
        }
    }
}
