package app.adapter;

/** The types a handler is made for. */
public interface TypeRegistry {
}
