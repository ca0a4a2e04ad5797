package app.adapter;

/** The configuration a handler is made with. */
public interface SignalConfig {
}
