package app.service;

/** Keeps the module of a service component. */
public final class ServiceRegistry {
    public ServiceModule module;

    /** Fails unless the module has been set. */
    public static void checkModule(ServiceModule module) {
        if (module == null) {
            throw new IllegalStateException("Component not created");
        }
    }
}
