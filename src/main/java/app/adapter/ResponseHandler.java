package app.adapter;

/** Handles responses. */
public interface ResponseHandler {
}
