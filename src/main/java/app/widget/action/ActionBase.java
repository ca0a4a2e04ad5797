package app.widget.action;

/**
 * Empty abstract base; subclasses supply all Action behaviour.
 */
public abstract class ActionBase implements Action {
}
