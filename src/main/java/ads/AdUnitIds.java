/*
 * Hands out the ad unit ID for each ad format as either a fixed test ID or a production ID, chosen
 * by TestModeFlags.isTestMode. The flag is read on every getter call, so the result follows its
 * value at that moment rather than when INSTANCE was created.
 */
package ads;

public final class AdUnitIds {
    public static final AdUnitIds INSTANCE = new AdUnitIds();
    private static boolean useTestAds = true;
    public static final int $stable = 8;

    private AdUnitIds() {
    }

    public final String getBannerAdUnitId() {
        // Banner and rewarded pass the same test ID, so in test mode both return the same unit.
        return selectAdUnit("ca-app-pub-3940256099942544/5224354917", "ca-app-pub-0000000000000000/0000000001");
    }

    public final String getRewardedAdUnitId() {
        return selectAdUnit("ca-app-pub-3940256099942544/5224354917", "ca-app-pub-0000000000000000/0000000002");
    }

    public final String getAdaptiveBannerAdUnitId() {
        return selectAdUnit("ca-app-pub-3940256099942544/9214589741", "ca-app-pub-0000000000000000/0000000004");
    }

    public final String getInterstitialAdUnitId() {
        return selectAdUnit("ca-app-pub-3940256099942544/1033173712", "ca-app-pub-0000000000000000/0000000003");
    }

    // Returns the test ID in test mode, the production ID otherwise.
    private final String selectAdUnit(String testId, String productionId) {
        return !TestModeFlags.INSTANCE.isTestMode() ? productionId : testId;
    }
}
