package app.widget.action;

import androidx.glance.action.Action;

/**
 * Pairs an action with a ripple override. toString lists both fields in declaration order.
 */
public final class ActionModifier implements androidx.glance.GlanceModifier.Element {
   public final Action action;
   public final int rippleOverride;

   public ActionModifier(Action action, int rippleOverride) {
      this.action = action;
      this.rippleOverride = rippleOverride;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("ActionModifier(action=");
      builder.append(this.action);
      builder.append(", rippleOverride=");
      builder.append(this.rippleOverride);
      builder.append(')');
      return builder.toString();
   }
}
