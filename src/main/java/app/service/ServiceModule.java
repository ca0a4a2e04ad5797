package app.service;

/** A module of a service component, which holds resources until released. */
public interface ServiceModule {
    void release();
}
