package app.widget.action;

import androidx.glance.action.Action;

/**
 * Adapts an ActionTarget to the Action type, holding it unchanged.
 */
public final class ActionWrapper implements Action {
   public final ActionTarget inner;

   public ActionWrapper(ActionTarget inner) {
      this.inner = inner;
   }
}
