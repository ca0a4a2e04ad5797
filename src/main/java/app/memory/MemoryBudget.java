/*
 * Gathers what a memory budget needs from a Context: the ActivityManager, display metrics wrapped
 * in a TypeTaggedHolder, and a scale factor that starts at 1 and drops to 0 on a low-RAM device.
 */
package app.memory;

import android.app.ActivityManager;
import android.content.Context;

import web.compat.internal.TypeTaggedHolder;

public final class MemoryBudget {
    public final ActivityManager activityManager;
    public final Context context;
    public float scaleFactor = 1.0f;
    public final TypeTaggedHolder pool;

    public MemoryBudget(Context context) {
        this.context = context;
        this.activityManager = (ActivityManager) context.getSystemService("activity");
        this.pool = new TypeTaggedHolder(context.getResources().getDisplayMetrics(), 24);
        if (this.activityManager.isLowRamDevice()) {
            this.scaleFactor = 0.0f;
        }
    }
}
