package app.defaults;

/** The type DefaultHolder's singleton is handed on as; it declares nothing that is called. */
public interface ConfigEntry {
}
