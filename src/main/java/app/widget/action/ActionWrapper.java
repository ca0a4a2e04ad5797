package app.widget.action;

/**
 * Adapts an ActionTarget to the Action type, holding it unchanged.
 */
public final class ActionWrapper implements Action {
   public final ActionTarget inner;

   public ActionWrapper(ActionTarget inner) {
      this.inner = inner;
   }
}
