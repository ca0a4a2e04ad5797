/*
 * A value holder for a topic code with its taxonomy and model versions. Equality compares all
 * three fields. The hash adds the topic code's hash to a mix of the two versions, and toString
 * lists the fields in a "Topic { ... }" form.
 */
package app.topics;

import format.PropertyFormatter;

import app.transition.FloatBits;

public final class Topic2 {
    public final long taxonomyVersion;
    public final long modelVersion;
    public final int topicCode;

    /**
     * The constructor takes topicCode first, even though the fields declare it last. Calls must
     * pass the code, then the taxonomy version, then the model version.
     */
    public Topic2(int topicCode, long taxonomyVersion, long modelVersion) {
        this.taxonomyVersion = taxonomyVersion;
        this.modelVersion = modelVersion;
        this.topicCode = topicCode;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Topic2)) {
            return false;
        }
        Topic2 topic = (Topic2) other;
        return this.taxonomyVersion == topic.taxonomyVersion && this.modelVersion == topic.modelVersion && this.topicCode == topic.topicCode;
    }

    @Override
    public final int hashCode() {
        // Starts from the taxonomy hash times 31 and mixes in the model version through
        // FloatBits.mixHash. The topic code hash is then added to that result.
        return Integer.hashCode(this.topicCode) + FloatBits.mixHash(Long.hashCode(this.taxonomyVersion) * 31, 31, this.modelVersion);
    }

    @Override
    public final String toString() {
        // Builds "TaxonomyVersion=…, ModelVersion=…, TopicCode=". PropertyFormatter then appends
        // the code and the closing brace.
        StringBuilder sb = new StringBuilder("TaxonomyVersion=");
        sb.append(this.taxonomyVersion);
        sb.append(", ModelVersion=");
        sb.append(this.modelVersion);
        sb.append(", TopicCode=");
        return FloatBits.concat("Topic { ", PropertyFormatter.appendAndBuild(sb, this.topicCode, " }"));
    }
}
