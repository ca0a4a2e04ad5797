package com.google.android.gms.dynamite;

/** Creates play services basement's "GmsDynamite" thread ({@code zza}) for code outside this package. */
public final class DynamiteThreads {
    private DynamiteThreads() {
    }

    public static Thread create(ThreadGroup group, String name) {
        return new zza(group, name);
    }
}
