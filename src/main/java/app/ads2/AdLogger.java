/*
 * Singleton that sends ad and consent messages to PeriodEventLogger under fixed tags. Every method
 * checks that the message is non-null, creates a fresh PeriodEventLogger and calls
 * logPeriodEventDefault with a category, a tag and the message. The remaining arguments are
 * identical in all five methods.
 */
package app.ads2;

import app.analytics2.PeriodEventLogger;

import kotlin.jvm.internal.Intrinsics;

public final class AdLogger {
    public static final AdLogger INSTANCE = new AdLogger();
    /**
     * adsTag and adsLogTag hold the same text, so logAdEvent and logAdStatus send identical
     * arguments and their records cannot be told apart.
     */
    private static final String adsTag = "Ads";
    private static final String interMonthlyTag = "interMonthly";
    private static final String adsLogTag = "Ads";
    private static final String consentTag = "Consent";

    /**
     * Private so that INSTANCE is the only instance.
     */
    private AdLogger() {
    }

    /**
     * Uses the interMonthly tag, which keeps these records apart from the general Ads tag.
     */
    public final void logInterMonthly(String msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        PeriodEventLogger.logPeriodEventDefault(
                new PeriodEventLogger(),
                adsTag,
                interMonthlyTag,
                msg,
                null,
                null,
                24, null
        );
    }

    public final void logAdEvent(String msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        PeriodEventLogger.logPeriodEventDefault(
                new PeriodEventLogger(),
                adsTag,
                adsLogTag,
                msg,
                null,
                null,
                24, null
        );
    }

    public final void logAdStatus(String msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        PeriodEventLogger.logPeriodEventDefault(
                new PeriodEventLogger(),
                adsTag,
                adsLogTag,
                msg,
                null,
                null,
                24, null
        );
    }

    /**
     * The only method that uses "bug" as the category instead of adsTag.
     */
    public final void logBug(String msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        PeriodEventLogger.logPeriodEventDefault(
                new PeriodEventLogger(),
                "bug",
                adsLogTag,
                msg,
                null,
                null,
                24,
                null
        );
    }

    public final void logConsent(String msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        PeriodEventLogger.logPeriodEventDefault(
                new PeriodEventLogger(),
                adsTag,
                consentTag,
                msg,
                null,
                null,
                24,
                null
        );
    }
}
