package app.widget.action;

import androidx.glance.action.Action;

/**
 * Empty abstract base; subclasses supply all Action behaviour.
 */
public abstract class ActionBase implements Action {
}
