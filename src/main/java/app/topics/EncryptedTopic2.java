/*
 * A value holder for an encrypted topic, a key identifier and an encapsulated key. Equality and
 * hashing use array contents rather than array identity, so two copies of the same bytes count as
 * equal. toString decodes both byte arrays as UTF-8 text.
 */
package app.topics;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Objects;

import kotlin.text.Charsets;

import app.transition.FloatBits;

public final class EncryptedTopic2 {
    public final byte[] encryptedTopic;
    public final String keyIdentifier;
    public final byte[] encapsulatedKey;

    public EncryptedTopic2(byte[] encryptedTopic, String keyIdentifier, byte[] encapsulatedKey) {
        this.encryptedTopic = encryptedTopic;
        this.keyIdentifier = keyIdentifier;
        this.encapsulatedKey = encapsulatedKey;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Covers both a null argument and a different type, since instanceof is false for null.
        if (!(other instanceof EncryptedTopic2)) {
            return false;
        }
        EncryptedTopic2 encryptedTopic2 = (EncryptedTopic2) other;
        byte[] otherTopic = encryptedTopic2.encryptedTopic;
        // Arrays.equals compares element by element, and contentEquals compares characters. The
        // keyIdentifier on this side must not be null.
        return Arrays.equals(this.encryptedTopic, otherTopic) && this.keyIdentifier.contentEquals(encryptedTopic2.keyIdentifier) && Arrays.equals(this.encapsulatedKey, encryptedTopic2.encapsulatedKey);
    }

    @Override
    public final int hashCode() {
        // Uses content hashes of the arrays to stay consistent with equals. For example, two
        // instances holding equal byte arrays in separate objects hash the same.
        return Objects.hash(Arrays.hashCode(this.encryptedTopic), this.keyIdentifier, Integer.valueOf(Arrays.hashCode(this.encapsulatedKey)));
    }

    @Override
    public final String toString() {
        Charset charset = Charsets.UTF_8;
        // Ciphertext is rarely valid UTF-8, so bytes that do not decode become replacement
        // characters in this text.
        String topicText = new String(this.encryptedTopic, charset);
        String keyId = this.keyIdentifier;
        String keyText = new String(this.encapsulatedKey, charset);
        return FloatBits.concat("EncryptedTopic { ", "EncryptedTopic=" + topicText + ", KeyIdentifier=" + keyId + ", EncapsulatedKey=" + keyText + " }");
    }
}
