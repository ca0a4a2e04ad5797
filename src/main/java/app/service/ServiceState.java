package app.service;

/** A service component's state. */
public interface ServiceState {
}
