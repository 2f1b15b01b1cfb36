/*
 * A Glide URL whose cache key is a caller-given string instead of the URL, so differing URLs with
 * one stableKey share a cache entry; toString shows that key too.
 */
package app.events;

public final class StableUrl extends com.bumptech.glide.load.model.GlideUrl {

    private final String stableKey;

    public StableUrl(String url, String stableKey) {
        super(url);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(url, "url");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stableKey, "stableKey");

        this.stableKey = stableKey;
    }

    @Override
    public String getCacheKey() {
        return this.stableKey;
    }

    @Override
    public String toString() {
        return this.stableKey;
    }
}
