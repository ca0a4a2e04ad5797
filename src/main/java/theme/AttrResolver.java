/*
 * Forwards a boolean theme attribute lookup to Material's MaterialAttributes.
 */
package theme;

import android.content.Context;

import com.google.android.material.resources.MaterialAttributes;

/** Material's MaterialAttributes under the name LineHeightTextView calls. */
public final class AttrResolver {
    /**
     * Private, so the class only holds the static method.
     */
    private AttrResolver() {
    }

    /**
     * Takes the attribute's resource id and a fallback value.
     */
    public static boolean resolveBoolean(Context context, int attributeResId, boolean defaultValue) {
        return MaterialAttributes.resolveBoolean(context, attributeResId, defaultValue);
    }
}
