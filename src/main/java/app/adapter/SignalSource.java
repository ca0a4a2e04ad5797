package app.adapter;

/** Makes the handler of responses for a type registry. */
public interface SignalSource {
    ResponseHandler createHandler(TypeRegistry typeRegistry);
}
