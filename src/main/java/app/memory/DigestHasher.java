package app.memory;

import java.security.MessageDigest;

import app.pool.ByteSink;
import app.pool.SinkProvider;

/**
 * getSink always returns the same ByteSink, so every caller of one instance shares it.
 */
public final class DigestHasher implements SinkProvider {
    public final MessageDigest digest;
    public final ByteSink sink = new ByteSink();

    public DigestHasher(MessageDigest messageDigest) {
        this.digest = messageDigest;
    }

    @Override
    public final ByteSink getSink() {
        return this.sink;
    }
}
