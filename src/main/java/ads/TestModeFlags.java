/*
 * Exposes two static flags through the singleton INSTANCE for callers such as AdUnitIds; both
 * start false and this class has no way to change them.
 */
package ads;

public final class TestModeFlags {
    public static final int $stable = 8;
    public static final TestModeFlags INSTANCE = new TestModeFlags();
    private static boolean testMode;
    private static boolean useTestAds;

    private TestModeFlags() {
    }

    public final boolean isTestMode() {
        return testMode;
    }

    public final boolean isDebugAds() {
        return useTestAds;
    }
}
