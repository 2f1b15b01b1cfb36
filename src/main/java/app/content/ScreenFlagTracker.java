/*
 * Records one-time "seen" flags for screens and dialogs in the "data" preference group, and logs
 * analytics page views. Each track method first sets its screen's boolean flag through
 * markFlagOnce, then logs a "Page" or "PageSection" event through PeriodEventLogger, tagged with
 * the current month and year. The mark methods only set a flag and log nothing. The two is methods
 * read back keys that track methods set, with false as the default. A flag therefore reads true
 * only after its setter has run at least once, and nothing here sets it back to false.
 */
package app.content;

import app.analytics2.PeriodEventLogger;
import app.events.AppUtils;
import app.prefs.BooleanPrefReader;
import app.prefs.BooleanPrefWriter;

import kotlin.jvm.internal.Intrinsics;

public final class ScreenFlagTracker {

    /**
     * Used both by readFlag and by the check inside markFlagOnce, so both see the same stored
     * values.
     */
    private final BooleanPrefReader getBooleanUseCase;
    private final BooleanPrefWriter setBooleanUseCase;

    public ScreenFlagTracker(
        BooleanPrefReader getBooleanFromSharedPrefUseCase,
        BooleanPrefWriter setBooleanToSharedPrefUseCase 
    ) {
        Intrinsics.checkNotNullParameter(getBooleanFromSharedPrefUseCase, "getBooleanFromSharedPrefUseCase");
        Intrinsics.checkNotNullParameter(setBooleanToSharedPrefUseCase, "setBooleanToSharedPrefUseCase");
        this.getBooleanUseCase = getBooleanFromSharedPrefUseCase;
        this.setBooleanUseCase = setBooleanToSharedPrefUseCase;
    }

    /**
     * A key that has never been written reads as false.
     */
    private final boolean readFlag(String keyName) {
        return getBooleanUseCase.readBoolean("data", keyName, false);
    }

    /**
     * Reading before writing means only the first call for a key stores anything; later calls only
     * read. The stored value only ever goes from false to true.
     */
    private final void markFlagOnce(String keyName) {
        if(!getBooleanUseCase.readBoolean("data", keyName, false)) {
            setBooleanUseCase.writeBoolean("data", keyName, true);
        }
    }

    // mask 24 leaves the last two arguments at their default values
    private final void logPageView(String keyName) {
        // A new logger is created on every call. The period argument is computed from the current
        // Calendar at the moment of logging, not when the flag was first set.
        PeriodEventLogger.logPeriodEventDefault(
            new PeriodEventLogger(),
            "Page",
            AppUtils.helper.formatMonthYear(java.util.Calendar.getInstance()),
            keyName,
            null,
            null,
            24,
            null
        );
    }

    /**
     * Identical to logPageView except for the "PageSection" category, which the track methods use
     * for dialogs and sections within a screen.
     */
    private final void logPageSectionView(String keyName) {
        PeriodEventLogger.logPeriodEventDefault(
            new PeriodEventLogger(),
            "PageSection",
            AppUtils.helper.formatMonthYear(java.util.Calendar.getInstance()),
            keyName,
            null,
            null,
            24,
            null
        );
    }

    /**
     * Reads the key that trackBelreNiaCatalog sets, so the two literals must stay identical.
     */
    public final boolean isSetupFlagSet() {
        return readFlag("awklqpdofghcnwkapfolsmqlaocusnz_v2");
    }

    public final boolean isLegacyFlagSet() {
        // Reads the key that trackImageDialAgain sets, so it turns true once that method has run.
        return readFlag("hdhe-93_v2");
    }

    /**
     * The mark methods only persist a flag and send no analytics event.
     */
    public final void markOnboardingSeen() {
        markFlagOnce("qkvnshuzi9dkc9kdnwp");
    }

    public final void markAlarmFragmentOpened() {
        markFlagOnce("has_opened_alarm_fragment");
    }

    public final void markFeatureTipSeen() {
        markFlagOnce("dkdlqkld3ff343d");
    }

    public final void markTutorialSeen() {
        markFlagOnce("sdz31d3h");
    }

    public final void trackAlarmSetupPage() {
        // The flag is written before logging, so it is already stored if the logging call throws.
        markFlagOnce("dkd9NDdhd9ndj9fh0nd2");
        logPageView("alarmSetupPage");
    }

    public final void trackArticleListPage() {
        markFlagOnce("sdfsdlfkjsdlkfjhiuyazoeiuayouehgjndsfsdf");
        logPageView("articleListPage");
    }

    public final void trackAudioDialPage() {
        markFlagOnce("has_opened_audio_fragment");
        logPageView("audioDial");
    }

    public final void trackBreatheInstructionDial() {
        markFlagOnce("ioonsganwvbcoajdhocnshcbnqspfif");
        logPageSectionView("BreatheInstructionDial");
    }

    public final void trackCustomDesignPage() {
        markFlagOnce("nazpodiusdqnbcuijajdhjkhhjk\u00e79987jhdkj9");
        logPageSectionView("CustomDesign");
    }

    public final void trackEditBwPage() {
        markFlagOnce("skdjoenckdoa0dn9");
        logPageView("editBwPage");
    }

    public final void trackEndSoundDial() {
        markFlagOnce("nbprmghuddsffdjhfdfd7fh98");
        logPageSectionView("EndSoundDial");
    }

    public final void trackHistoryPage() {
        markFlagOnce("has_opened_history_fragment");
        logPageView("historyF");
    }

    /**
     * This method and trackImageDialAgain write different keys. Their labels differ only in
     * capitalization, so the two are logged under distinct names.
     */
    public final void trackImageDial() {
        markFlagOnce("has_opened_image_fragment");
        logPageView("ImageDial");
    }

    public final void trackImageDialAgain() {
        markFlagOnce("hdhe-93_v2");
        logPageView("imageDial");
    }

    public final void trackStatisticsPage() {
        markFlagOnce("has_opened_statistics_fragment");
        logPageView("statistics");
    }

    public final void trackVoiceDial() {
        markFlagOnce("opqvpnjehcvxwmalzeobnw");
        logPageSectionView("VoiceDial");
    }

    public final void trackCalmeNiaPage() {
        markFlagOnce("ojnxgw7sdn7dnb8dh8dj");
        logPageView("calmeNiaActivity");
    }

    public final void trackArticlePage() {
        markFlagOnce("poaudndkagdoshfdgzdbdgbjhkjh");
        logPageView("articlePage");
    }

    public final void trackBelreNiaCatalog() {
        markFlagOnce("awklqpdofghcnwkapfolsmqlaocusnz_v2");
        logPageView("belreNiaCatalog");
    }

    public final void trackDataBackupPage() {
        markFlagOnce("bzjhkjhzkjhzkjhhzezezedsfsd");
        logPageView("dataBackup");
    }

    public final void trackTaltaNoSetup() {
        markFlagOnce("iajhdshjadshgsqldkjhgqskdjhq");
        // Like the other section-level methods, this logs under "PageSection" rather than "Page".
        logPageSectionView("taltaNoSetup");
    }

    public final void trackStreakDialog() {
        markFlagOnce("jfghaopifkjhsdflkjhdsf");
        logPageSectionView("streakDialog");
    }
}
