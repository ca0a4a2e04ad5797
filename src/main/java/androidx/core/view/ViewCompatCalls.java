package androidx.core.view;

import android.view.KeyEvent;
import android.view.View;

/** Gives code outside this package ViewCompat's dispatch of unhandled key events. */
public final class ViewCompatCalls {
    private ViewCompatCalls() {
    }

    public static boolean dispatchUnhandledKeyEventBeforeCallback(View root, KeyEvent event) {
        return ViewCompat.dispatchUnhandledKeyEventBeforeCallback(root, event);
    }
}
