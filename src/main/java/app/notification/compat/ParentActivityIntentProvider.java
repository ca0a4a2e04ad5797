/*
 * Lets a component supply the intent for navigating to its parent activity.
 */
package app.notification.compat;

import android.content.Intent;

public interface ParentActivityIntentProvider {
    Intent getSupportParentActivityIntent();
}
