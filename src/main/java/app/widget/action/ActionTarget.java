package app.widget.action;

/** What an {@link ActionWrapper} adapts to Glance's action type; no file says more of it. */
public interface ActionTarget {
}
