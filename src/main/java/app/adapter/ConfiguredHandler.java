package app.adapter;

/** A response handler made from a configuration; kind selects its variant. */
public final class ConfiguredHandler implements ResponseHandler {
    public final SignalConfig config;
    public final int kind;

    public ConfiguredHandler(SignalConfig config, int kind) {
        this.config = config;
        this.kind = kind;
    }
}
