/*
 * Pairs a MessageDigest with a Glide StateVerifier so the pair can sit in a Glide FactoryPools
 * pool; getVerifier returns the verifier made with each instance.
 */
package app.memory;

import java.security.MessageDigest;

import com.bumptech.glide.util.pool.StateVerifier;
import com.bumptech.glide.util.pool.FactoryPools;

public final class DigestHasher implements FactoryPools.Poolable {
    public final MessageDigest digest;
    public final StateVerifier sink = StateVerifier.newInstance();

    public DigestHasher(MessageDigest messageDigest) {
        this.digest = messageDigest;
    }

    @Override
    public final StateVerifier getVerifier() {
        return this.sink;
    }
}
