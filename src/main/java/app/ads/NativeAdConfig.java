/*
 * Immutable set of native-ad request options, put together through the nested Builder. Callers
 * chain setters, each of which returns the same Builder, and then call build, which copies every
 * builder field into the config's final fields. Any value that is never set keeps the builder's
 * default. The getters only read values back, so a built config's fields never change, even if the
 * builder is changed and built again.
 */
package app.ads;

import com.google.android.gms.ads.VideoOptions;

public final class NativeAdConfig {
    private final boolean requestMultipleImages;
    private final int adChoicesPlacement;
    private final int returnUrlsForImageAssets;
    private final boolean startMuted;
    private final int mediaAspectRatio;
    private final VideoOptions videoOptions;
    private final boolean extraOptionEnabled;

    public static final class Builder {
        /**
         * These are the defaults when the matching setter is never called: adChoicesPlacement -1,
         * returnUrlsForImageAssets 0, mediaAspectRatio 1, every flag false and videoOptions null.
         */
        private int adChoicesPlacement = -1;
        private int returnUrlsForImageAssets = 0;
        private boolean requestMultipleImages = false;
        private int mediaAspectRatio = 1;
        private VideoOptions videoOptions;
        private boolean startMuted = false;
        private boolean extraOptionEnabled = false;

        /**
         * Each call makes a new config from the builder's current values, so one builder can
         * produce several configs. Setter calls made after a build do not reach configs already
         * built.
         */
        public final NativeAdConfig build() {
            return new NativeAdConfig(this);
        }

        public final Builder setAdChoicesPlacement(int adChoicesPlacement) {
            this.adChoicesPlacement = adChoicesPlacement;
            return this;
        }

        public final Builder setRequestMultipleImages(boolean requestMultipleImages) {
            this.requestMultipleImages = requestMultipleImages;
            return this;
        }

        public final Builder setVideoOptions(VideoOptions videoOptions) {
            this.videoOptions = videoOptions;
            return this;
        }

        public final Builder setReturnUrlsForImageAssets(int returnUrlsForImageAssets) {
            this.returnUrlsForImageAssets = returnUrlsForImageAssets;
            return this;
        }

        public final Builder setMediaAspectRatio(int mediaAspectRatio) {
            this.mediaAspectRatio = mediaAspectRatio;
            return this;
        }

        public final Builder setStartMuted(boolean startMuted) {
            this.startMuted = startMuted;
            return this;
        }

        public final Builder setExtraOptionEnabled(boolean extraOptionEnabled) {
            this.extraOptionEnabled = extraOptionEnabled;
            return this;
        }
    }

    /**
     * Package-private, so code outside this package obtains configs only through Builder.build.
     * Fields are assigned one by one, so the VideoOptions reference is shared with the builder
     * rather than copied.
     */
    NativeAdConfig(Builder builder) {
        this.requestMultipleImages = builder.requestMultipleImages;
        this.adChoicesPlacement = builder.adChoicesPlacement;
        this.returnUrlsForImageAssets = builder.returnUrlsForImageAssets;
        this.startMuted = builder.startMuted;
        this.mediaAspectRatio = builder.mediaAspectRatio;
        this.videoOptions = builder.videoOptions;
        this.extraOptionEnabled = builder.extraOptionEnabled;
    }

    public int getAdChoicesPlacement() {
        return this.adChoicesPlacement;
    }

    public int getMediaAspectRatio() {
        return this.mediaAspectRatio;
    }

    /**
     * Returns null when setVideoOptions was never called or was called with null.
     */
    public VideoOptions getVideoOptions() {
        return this.videoOptions;
    }

    public int getReturnUrlsForImageAssets() {
        return this.returnUrlsForImageAssets;
    }

    public boolean getRequestMultipleImages() {
        return this.requestMultipleImages;
    }

    public boolean getStartMuted() {
        return this.startMuted;
    }

    public final boolean isExtraOptionEnabled() {
        return this.extraOptionEnabled;
    }
}
