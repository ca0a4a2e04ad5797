package app.callback;

/** androidx.core's Consumer, as the mode-change listener interfaces name it. */
public interface Consumer extends androidx.core.util.Consumer<Object> {
}
