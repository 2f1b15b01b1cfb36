/*
 * Holds one immutable snapshot of the ad configuration: an on/off flag, four integer bounds for
 * install and launch counts, and one nested settings object each for the audio reward, the
 * BelreNiaCountRewarded reward, the interstitial and the native placement. Instances are built in
 * a single constructor call and are only read afterwards. Equality, hashing and the text form all
 * walk the fields in declared order and descend into the nested objects' own equals, hashCode and
 * toString, so two models match only when every nested config matches too.
 */
package app.ads.config;

import kotlin.jvm.internal.Intrinsics;

public final class AdsUiModel {
    /**
     * Exposed through isActive. Nothing in this class consults it when the other getters are
     * called, so callers must check it themselves.
     */
    private final boolean active;
    /**
     * The four editBWBanner values form two min/max pairs. The constructor stores them as given,
     * so a min above its max is kept unchanged.
     */
    private final int editBWBannerMinAppInstall;
    private final int editBWBannerMaxAppInstall;
    private final int editBWBannerMinLaunchCount;
    private final int editBWBannerMaxLaunchCount;
    /**
     * The nested configs may be null for equals, which compares them null-safely. hashCode,
     * however, calls hashCode on each one, so any null here makes hashCode throw
     * NullPointerException.
     */
    private final AudioRewarded audioRewarded;
    private final BelreNiaCountRewarded breathWordCountRewarded;
    private final Main2ActivityInterstitial main2ActivityInterstitial;
    private final Main2ActivityNative main2ActivityNative;

    /**
     * Assigns every argument to its field with no checks. Nested objects are kept by reference,
     * and every field of each nested type shown is final, so the snapshot cannot change after
     * construction.
     */
    public AdsUiModel(boolean isActive, int editBWBannerMinAppInstall, int editBWBannerMaxAppInstall, int editBWBannerMinLaunchCount, int editBWBannerMaxLaunchCount, AudioRewarded audioRewarded, BelreNiaCountRewarded breathWordCountRewarded, Main2ActivityInterstitial main2ActivityInterstitial, Main2ActivityNative main2ActivityNative) {
        super();
        this.active = isActive;
        this.editBWBannerMinAppInstall = editBWBannerMinAppInstall;
        this.editBWBannerMaxAppInstall = editBWBannerMaxAppInstall;
        this.editBWBannerMinLaunchCount = editBWBannerMinLaunchCount;
        this.editBWBannerMaxLaunchCount = editBWBannerMaxLaunchCount;
        this.audioRewarded = audioRewarded;
        this.breathWordCountRewarded = breathWordCountRewarded;
        this.main2ActivityInterstitial = main2ActivityInterstitial;
        this.main2ActivityNative = main2ActivityNative;
    }

    public final boolean isActive() {
        return active;
    }

    public final int getEditBWBannerMinAppInstall() {
        return editBWBannerMinAppInstall;
    }

    public final int getEditBWBannerMaxAppInstall() {
        return editBWBannerMaxAppInstall;
    }

    public final int getEditBWBannerMinLaunchCount() {
        return editBWBannerMinLaunchCount;
    }

    public final int getEditBWBannerMaxLaunchCount() {
        return editBWBannerMaxLaunchCount;
    }

    public final AudioRewarded getAudioRewarded() {
        return audioRewarded;
    }

    public final BelreNiaCountRewarded getBreathWordCountRewarded() {
        return breathWordCountRewarded;
    }

    public final Main2ActivityInterstitial getMain2ActivityInterstitial() {
        return main2ActivityInterstitial;
    }

    @Override
    public boolean equals(Object other) {
        // The identity check comes first, then the type check. Because the class is final,
        // instanceof admits only AdsUiModel itself.
        if (this == other) {
            return true;
        } else if (!(other instanceof AdsUiModel)) {
            return false;
        } else {
            AdsUiModel that = (AdsUiModel)other;
            // Primitive fields are compared before the nested objects, so the cheap checks settle
            // most mismatches, and the first differing field ends the comparison.
            if (this.active != that.active) {
                return false;
            } else if (this.editBWBannerMinAppInstall != that.editBWBannerMinAppInstall) {
                return false;
            } else if (this.editBWBannerMaxAppInstall != that.editBWBannerMaxAppInstall) {
                return false;
            } else if (this.editBWBannerMinLaunchCount != that.editBWBannerMinLaunchCount) {
                return false;
            } else if (this.editBWBannerMaxLaunchCount != that.editBWBannerMaxLaunchCount) {
                return false;
            } else if (!Intrinsics.areEqual(this.audioRewarded, that.audioRewarded)) {
                return false;
            } else if (!Intrinsics.areEqual(this.breathWordCountRewarded, that.breathWordCountRewarded)) {
                return false;
            } else if (!Intrinsics.areEqual(this.main2ActivityInterstitial, that.main2ActivityInterstitial)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.main2ActivityNative, that.main2ActivityNative);
            }
        }
    }

    @Override
    public int hashCode() {
        // Uses the multiply-by-31 fold, with the boolean counted as 1 or 0 and each int hashing to
        // itself. Example with active true and the four ints 2, 5, 1, 3: start at 1, then
        // 1*31+2=33, 33*31+5=1028, 1028*31+1=31869, 31869*31+3=987942, before the nested hashes
        // are folded in.
        int result = this.active ? 1 : 0;
        int prefix = ((result * 31 + Integer.hashCode(this.editBWBannerMinAppInstall)) * 31 + Integer.hashCode(this.editBWBannerMaxAppInstall)) * 31;
        int launchCount = this.editBWBannerMinLaunchCount;
        int minLaunchHash = Integer.hashCode(launchCount);
        // launchCount is reused to hold the max launch count once the min value has already been
        // hashed into minLaunchHash.
        launchCount = this.editBWBannerMaxLaunchCount;
        // The nested hashes are added in the same order as equals checks them, and int overflow
        // wraps silently.
        return (((((prefix + minLaunchHash) * 31 + Integer.hashCode(launchCount)) * 31 + this.audioRewarded.hashCode()) * 31 + this.breathWordCountRewarded.hashCode()) * 31 + this.main2ActivityInterstitial.hashCode()) * 31 + this.main2ActivityNative.hashCode();
    }

    @Override
    public String toString() {
        // Every field is read into a local, then one string is built. Nested configs are expanded
        // through their own toString, so the output contains the whole config tree.
        boolean isActive = this.active;
        int minAppInstall = this.editBWBannerMinAppInstall;
        int maxAppInstall = this.editBWBannerMaxAppInstall;
        int minLaunchCount = this.editBWBannerMinLaunchCount;
        int maxLaunchCount = this.editBWBannerMaxLaunchCount;
        AudioRewarded audio = this.audioRewarded;
        BelreNiaCountRewarded belreNia = this.breathWordCountRewarded;
        Main2ActivityInterstitial interstitial = this.main2ActivityInterstitial;
        Main2ActivityNative nativeAd = this.main2ActivityNative;
        return "AdsUIModel(isActive=" + isActive + ", editBWBannerMinAppInstall=" + minAppInstall + ", editBWBannerMaxAppInstall=" + maxAppInstall + ", editBWBannerMinLaunchCount=" + minLaunchCount + ", editBWBannerMaxLaunchCount=" + maxLaunchCount + ", audioRewarded=" + audio + ", breathWordCountRewarded=" + belreNia + ", main2ActivityInterstitial=" + interstitial + ", main2ActivityNative=" + nativeAd + ")";
    }

}
