package app.settings;

/** A service component's settings. */
public interface Settings {
}
