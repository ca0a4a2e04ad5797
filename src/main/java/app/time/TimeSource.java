package app.time;

/** A service component's clock. */
public interface TimeSource {
}
