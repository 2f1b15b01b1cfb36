package app.ads5;

import com.google.android.gms.ads.internal.client.z2_2;

/**
* Wraps the request data built by an {@link AdRequestBuilder}.
*/
public class AdConfig {
    protected final z2_2 config;

    protected AdConfig(AdRequestBuilder builder) {
        // Wraps the builder's client when build() is called; the second argument is always null
        // here.
        config = new z2_2(builder.client, null);
    }

    /**
     * Returns the request data held by this object.
     */
    public final z2_2 getConfig() {
        return config;
    }

    /** Builds an {@link AdConfig} object. */
    public static class Builder extends AdRequestBuilder {

        public AdConfig build() {
            return new AdConfig(this);
        }

        @Override
        public Builder self() {
            return this;
        }
    }

}
