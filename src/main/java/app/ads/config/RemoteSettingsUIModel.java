/*
 * Holds the mapped remote settings as an immutable value: 37 final fields, each set once by the
 * constructor, which RemoteSettingsUIMapper.toRemoteSettingsUIModel calls. Getters exist for only
 * eight of the fields, while equals, hashCode and toString cover all 37 in declaration order.
 * Adding or removing a field means editing the field list, the constructor, equals, hashCode,
 * toString and the mapper's argument list together, keeping one order throughout.
 */
package app.ads.config;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * UI model of the remote settings.
 */
public final class RemoteSettingsUIModel {

    /**
     * Fields are declared in constructor-parameter order, which is also the mapper's argument
     * order. For example, the 12th slot, read from getGbwro, lands in
     * isGuidedBelreNiaReviewEnabled, and the 14th, read from getIAMaxSc, lands in
     * inAppReviewMaxSessionCount.
     */
    private final boolean isAdsActive;
    /**
     * A raw List, so nothing here checks the element type. The constructor rejects null, so this
     * is never null.
     */
    private final List adsYears;
    private final boolean isBreathingPageAdsActive;
    private final boolean isBreathingPageAdsMonthsActiveForEveryone;
    /**
     * The only list field the constructor does not null-check, so it may hold null; equals and
     * hashCode both handle that case.
     */
    private final List breathingPageAdsMonths;
    private final int breathingPageAdsDurationSeconds;
    private final int breathingPageAdsAppLaunchCountBetweenAds;
    private final int breathingPageAdsMinLaunchCount;
    private final boolean isMainActivityFeedbackEnabled;
    private final boolean isInAppReviewEnabled;
    private final boolean inAppReviewIncludeAnimationBrokenUsers;
    private final boolean isGuidedBelreNiaReviewEnabled;
    private final int inAppReviewMinLaunchCount;
    private final int inAppReviewMaxSessionCount;
    private final boolean isInAppReviewCountryFilterEnabled;
    private final List inAppReviewCountryList;
    private final int historyMigrationMax;
    private final List historyMigrationAppVersions;
    private final int videoListVersion;
    private final boolean isOnBoardingFeatureEnabled;
    private final List affirmationLanguages;
    private final int promotionDisplayPosition;
    private final boolean isContinueSoundFeatureEnabled;
    private final boolean isSoundHeaderResetEnabled;
    private final int teaseImageCount;
    private final boolean isSecondaryEventEnabled;
    /**
     * Filled from the mapper's 27th argument, getMonFPBWC.
     */
    private final int firstPromotionBelreNiaCount;
    private final int breathingReminder;
    private final int promptWidgetMinVersion;
    private final int promptWidgetMaxVersion;
    private final int widgetMinSessionCount;
    /**
     * Filled from the mapper's 32nd argument, getRotFreeC.
     */
    private final int freeDailyImageCount;
    /**
     * A nested model, checked non-null by the constructor. equals and hashCode delegate to
     * AdsUiModel's own implementations, so this class's equality is only as deep as that type's.
     */
    private final AdsUiModel adsV2UIModel;
    private final boolean streakDisplayedOnHomePage;
    /**
     * Also nested and non-null; it is compared and hashed through ArticlesUiModel's own equals and
     * hashCode.
     */
    private final ArticlesUiModel articles;
    private final boolean composeCatalog;
    private final boolean postBelreNiaPageEnabled;

    /**
     * Arguments are positional, and neighbouring parameters often share a type (runs of int and
     * boolean), so a swapped pair still compiles. The mapper's call must follow this exact order.
     * Three parameter names differ from the fields they fill: breathingPageAdsDuration fills
     * breathingPageAdsDurationSeconds, secondaryEventEnabled fills isSecondaryEventEnabled, and
     * isPostBelreNiaPageEnabled fills postBelreNiaPageEnabled.
     */
    public RemoteSettingsUIModel(boolean isAdsActive, List adsYears, boolean isBreathingPageAdsActive, boolean isBreathingPageAdsMonthsActiveForEveryone, List breathingPageAdsMonths, int breathingPageAdsDuration, int breathingPageAdsAppLaunchCountBetweenAds, int breathingPageAdsMinLaunchCount, boolean isMainActivityFeedbackEnabled, boolean isInAppReviewEnabled, boolean inAppReviewIncludeAnimationBrokenUsers, boolean isGuidedBelreNiaReviewEnabled, int inAppReviewMinLaunchCount, int inAppReviewMaxSessionCount, boolean isInAppReviewCountryFilterEnabled, List inAppReviewCountryList, int historyMigrationMax, List historyMigrationAppVersions, int videoListVersion, boolean isOnBoardingFeatureEnabled, List affirmationLanguages, int promotionDisplayPosition, boolean isContinueSoundFeatureEnabled, boolean isSoundHeaderResetEnabled, int teaseImageCount, boolean secondaryEventEnabled, int firstPromotionBelreNiaCount, int breathingReminder, int promptWidgetMinVersion, int promptWidgetMaxVersion, int widgetMinSessionCount, int freeDailyImageCount, AdsUiModel adsV2UIModel, boolean streakDisplayedOnHomePage, ArticlesUiModel articles, boolean composeCatalog, boolean isPostBelreNiaPageEnabled) {
        // The six reference checks run before any field is assigned, so a null argument throws
        // before any field is set. breathingPageAdsMonths is left out of these checks and may be
        // null.
        Intrinsics.checkNotNullParameter(adsYears, "adsYears");
        Intrinsics.checkNotNullParameter(inAppReviewCountryList, "inAppReviewCountryList");
        Intrinsics.checkNotNullParameter(historyMigrationAppVersions, "historyMigrationAppVersions");
        Intrinsics.checkNotNullParameter(affirmationLanguages, "affirmationLanguages");
        Intrinsics.checkNotNullParameter(adsV2UIModel, "adsV2UIModel");
        Intrinsics.checkNotNullParameter(articles, "articles");
        // Lists and nested models are stored as the references passed in, with no copy. If a
        // caller later changes one of those lists, equals, hashCode and toString will reflect the
        // change.
        this.isAdsActive = isAdsActive;
        this.adsYears = adsYears;
        this.isBreathingPageAdsActive = isBreathingPageAdsActive;
        this.isBreathingPageAdsMonthsActiveForEveryone = isBreathingPageAdsMonthsActiveForEveryone;
        this.breathingPageAdsMonths = breathingPageAdsMonths;
        this.breathingPageAdsDurationSeconds = breathingPageAdsDuration;
        this.breathingPageAdsAppLaunchCountBetweenAds = breathingPageAdsAppLaunchCountBetweenAds;
        this.breathingPageAdsMinLaunchCount = breathingPageAdsMinLaunchCount;
        this.isMainActivityFeedbackEnabled = isMainActivityFeedbackEnabled;
        this.isInAppReviewEnabled = isInAppReviewEnabled;
        this.inAppReviewIncludeAnimationBrokenUsers = inAppReviewIncludeAnimationBrokenUsers;
        this.isGuidedBelreNiaReviewEnabled = isGuidedBelreNiaReviewEnabled;
        this.inAppReviewMinLaunchCount = inAppReviewMinLaunchCount;
        this.inAppReviewMaxSessionCount = inAppReviewMaxSessionCount;
        this.isInAppReviewCountryFilterEnabled = isInAppReviewCountryFilterEnabled;
        this.inAppReviewCountryList = inAppReviewCountryList;
        this.historyMigrationMax = historyMigrationMax;
        this.historyMigrationAppVersions = historyMigrationAppVersions;
        this.videoListVersion = videoListVersion;
        this.isOnBoardingFeatureEnabled = isOnBoardingFeatureEnabled;
        this.affirmationLanguages = affirmationLanguages;
        this.promotionDisplayPosition = promotionDisplayPosition;
        this.isContinueSoundFeatureEnabled = isContinueSoundFeatureEnabled;
        this.isSoundHeaderResetEnabled = isSoundHeaderResetEnabled;
        this.teaseImageCount = teaseImageCount;
        this.isSecondaryEventEnabled = secondaryEventEnabled;
        this.firstPromotionBelreNiaCount = firstPromotionBelreNiaCount;
        this.breathingReminder = breathingReminder;
        this.promptWidgetMinVersion = promptWidgetMinVersion;
        this.promptWidgetMaxVersion = promptWidgetMaxVersion;
        this.widgetMinSessionCount = widgetMinSessionCount;
        this.freeDailyImageCount = freeDailyImageCount;
        this.adsV2UIModel = adsV2UIModel;
        this.streakDisplayedOnHomePage = streakDisplayedOnHomePage;
        this.articles = articles;
        this.composeCatalog = composeCatalog;
        this.postBelreNiaPageEnabled = isPostBelreNiaPageEnabled;
    }

    /**
     * Only eight fields have getters; every other field is private and is read only by equals,
     * hashCode and toString within this class.
     */
    public final AdsUiModel getAdsV2UIModel() {
        return this.adsV2UIModel;
    }

    public final ArticlesUiModel getArticles() {
        return this.articles;
    }

    public final boolean getComposeCatalog() {
        return this.composeCatalog;
    }

    public final boolean getPostBelreNiaPageEnabled() {
        return this.postBelreNiaPageEnabled;
    }

    public final int getPromptWidgetMaxVersion() {
        return this.promptWidgetMaxVersion;
    }

    /**
     * Returns true at once for the same instance, then compares fields in declaration order and
     * returns false at the first mismatch. Lists and nested models go through Intrinsics.areEqual,
     * which treats two nulls as equal and otherwise calls equals. The last field's comparison is
     * returned as the result.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // instanceof also returns false for null. Because the class is final, no subclass can make
        // this comparison asymmetric.
        if (!(other instanceof RemoteSettingsUIModel)) {
            return false;
        }
        RemoteSettingsUIModel remoteSettingsUIModel = (RemoteSettingsUIModel) other;
        if (this.isAdsActive != remoteSettingsUIModel.isAdsActive) {
            return false;
        }
        if (!Intrinsics.areEqual(this.adsYears, remoteSettingsUIModel.adsYears)) {
            return false;
        }
        if (this.isBreathingPageAdsActive != remoteSettingsUIModel.isBreathingPageAdsActive) {
            return false;
        }
        // A single && chain covers the 4th through 36th fields and stops at the first mismatch.
        // For example, if only videoListVersion differs, every field before it is compared, the
        // chain fails there, and false is returned.
        if (this.isBreathingPageAdsMonthsActiveForEveryone == remoteSettingsUIModel.isBreathingPageAdsMonthsActiveForEveryone && Intrinsics.areEqual(this.breathingPageAdsMonths, remoteSettingsUIModel.breathingPageAdsMonths) && this.breathingPageAdsDurationSeconds == remoteSettingsUIModel.breathingPageAdsDurationSeconds && this.breathingPageAdsAppLaunchCountBetweenAds == remoteSettingsUIModel.breathingPageAdsAppLaunchCountBetweenAds && this.breathingPageAdsMinLaunchCount == remoteSettingsUIModel.breathingPageAdsMinLaunchCount && this.isMainActivityFeedbackEnabled == remoteSettingsUIModel.isMainActivityFeedbackEnabled && this.isInAppReviewEnabled == remoteSettingsUIModel.isInAppReviewEnabled && this.inAppReviewIncludeAnimationBrokenUsers == remoteSettingsUIModel.inAppReviewIncludeAnimationBrokenUsers && this.isGuidedBelreNiaReviewEnabled == remoteSettingsUIModel.isGuidedBelreNiaReviewEnabled && this.inAppReviewMinLaunchCount == remoteSettingsUIModel.inAppReviewMinLaunchCount && this.inAppReviewMaxSessionCount == remoteSettingsUIModel.inAppReviewMaxSessionCount && this.isInAppReviewCountryFilterEnabled == remoteSettingsUIModel.isInAppReviewCountryFilterEnabled && Intrinsics.areEqual(this.inAppReviewCountryList, remoteSettingsUIModel.inAppReviewCountryList) && this.historyMigrationMax == remoteSettingsUIModel.historyMigrationMax && Intrinsics.areEqual(this.historyMigrationAppVersions, remoteSettingsUIModel.historyMigrationAppVersions) && this.videoListVersion == remoteSettingsUIModel.videoListVersion && this.isOnBoardingFeatureEnabled == remoteSettingsUIModel.isOnBoardingFeatureEnabled && Intrinsics.areEqual(this.affirmationLanguages, remoteSettingsUIModel.affirmationLanguages) && this.promotionDisplayPosition == remoteSettingsUIModel.promotionDisplayPosition && this.isContinueSoundFeatureEnabled == remoteSettingsUIModel.isContinueSoundFeatureEnabled && this.isSoundHeaderResetEnabled == remoteSettingsUIModel.isSoundHeaderResetEnabled && this.teaseImageCount == remoteSettingsUIModel.teaseImageCount && this.isSecondaryEventEnabled == remoteSettingsUIModel.isSecondaryEventEnabled && this.firstPromotionBelreNiaCount == remoteSettingsUIModel.firstPromotionBelreNiaCount && this.breathingReminder == remoteSettingsUIModel.breathingReminder && this.promptWidgetMinVersion == remoteSettingsUIModel.promptWidgetMinVersion && this.promptWidgetMaxVersion == remoteSettingsUIModel.promptWidgetMaxVersion && this.widgetMinSessionCount == remoteSettingsUIModel.widgetMinSessionCount && this.freeDailyImageCount == remoteSettingsUIModel.freeDailyImageCount && Intrinsics.areEqual(this.adsV2UIModel, remoteSettingsUIModel.adsV2UIModel) && this.streakDisplayedOnHomePage == remoteSettingsUIModel.streakDisplayedOnHomePage && Intrinsics.areEqual(this.articles, remoteSettingsUIModel.articles) && this.composeCatalog == remoteSettingsUIModel.composeCatalog) {
            return this.postBelreNiaPageEnabled == remoteSettingsUIModel.postBelreNiaPageEnabled;
        }
        return false;
    }

    public final int getPromptWidgetMinVersion() {
        return this.promptWidgetMinVersion;
    }

    public final boolean getStreakDisplayedOnHomePage() {
        return this.streakDisplayedOnHomePage;
    }

    public final int getWidgetMinSessionCount() {
        return this.widgetMinSessionCount;
    }

    /**
     * Folds every field with the usual multiply-by-31 scheme; int arithmetic wraps on overflow
     * without error. Booleans add 1 or 0, ints add their own value through Integer.hashCode, and
     * lists add their content-based List.hashCode. Worked start: with isAdsActive true, result is
     * 1, and an empty adsYears, whose hash is 1, gives 1 * 31 + 1 = 32.
     */
    @Override
    public int hashCode() {
        int result = this.isAdsActive ? 1 : 0;
        result = result * 31 + this.adsYears.hashCode();
        result = result * 31 + (this.isBreathingPageAdsActive ? 1 : 0);
        result = result * 31 + (this.isBreathingPageAdsMonthsActiveForEveryone ? 1 : 0);
        // The one null guard, matching the field the constructor leaves unchecked. Null adds 0,
        // and since areEqual treats two nulls as equal, equal objects still hash alike.
        result = result * 31 + (this.breathingPageAdsMonths == null ? 0 : this.breathingPageAdsMonths.hashCode());
        result = result * 31 + Integer.hashCode(this.breathingPageAdsDurationSeconds);
        result = result * 31 + Integer.hashCode(this.breathingPageAdsAppLaunchCountBetweenAds);
        result = result * 31 + Integer.hashCode(this.breathingPageAdsMinLaunchCount);
        result = result * 31 + (this.isMainActivityFeedbackEnabled ? 1 : 0);
        result = result * 31 + (this.isInAppReviewEnabled ? 1 : 0);
        result = result * 31 + (this.inAppReviewIncludeAnimationBrokenUsers ? 1 : 0);
        result = result * 31 + (this.isGuidedBelreNiaReviewEnabled ? 1 : 0);
        result = result * 31 + Integer.hashCode(this.inAppReviewMinLaunchCount);
        result = result * 31 + Integer.hashCode(this.inAppReviewMaxSessionCount);
        result = result * 31 + (this.isInAppReviewCountryFilterEnabled ? 1 : 0);
        // Called directly because the constructor rejects a null list here; the same holds for the
        // other checked lists and both nested models.
        result = result * 31 + this.inAppReviewCountryList.hashCode();
        result = result * 31 + Integer.hashCode(this.historyMigrationMax);
        result = result * 31 + this.historyMigrationAppVersions.hashCode();
        result = result * 31 + Integer.hashCode(this.videoListVersion);
        result = result * 31 + (this.isOnBoardingFeatureEnabled ? 1 : 0);
        result = result * 31 + this.affirmationLanguages.hashCode();
        result = result * 31 + Integer.hashCode(this.promotionDisplayPosition);
        result = result * 31 + (this.isContinueSoundFeatureEnabled ? 1 : 0);
        result = result * 31 + (this.isSoundHeaderResetEnabled ? 1 : 0);
        result = result * 31 + Integer.hashCode(this.teaseImageCount);
        result = result * 31 + (this.isSecondaryEventEnabled ? 1 : 0);
        result = result * 31 + Integer.hashCode(this.firstPromotionBelreNiaCount);
        result = result * 31 + Integer.hashCode(this.breathingReminder);
        result = result * 31 + Integer.hashCode(this.promptWidgetMinVersion);
        result = result * 31 + Integer.hashCode(this.promptWidgetMaxVersion);
        result = result * 31 + Integer.hashCode(this.widgetMinSessionCount);
        result = result * 31 + Integer.hashCode(this.freeDailyImageCount);
        // Delegates to AdsUiModel.hashCode, so keeping the equals/hashCode contract here depends
        // on that type keeping its own.
        result = result * 31 + this.adsV2UIModel.hashCode();
        result = result * 31 + (this.streakDisplayedOnHomePage ? 1 : 0);
        result = result * 31 + this.articles.hashCode();
        result = result * 31 + (this.composeCatalog ? 1 : 0);
        // Any field folded here must also be compared in equals. Otherwise two objects that are
        // equal could hash differently and break hash-based collections.
        result = result * 31 + (this.postBelreNiaPageEnabled ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // Each field is listed as name=value in declaration order, and the labels are the field
        // names rather than the constructor's parameter names, e.g.
        // breathingPageAdsDurationSeconds. Lists and nested models are shown through their own
        // toString, and a null breathingPageAdsMonths is printed as null.
        return "RemoteSettingsUIModel(isAdsActive=" + this.isAdsActive + ", adsYears=" + this.adsYears + ", isBreathingPageAdsActive=" + this.isBreathingPageAdsActive + ", isBreathingPageAdsMonthsActiveForEveryone=" + this.isBreathingPageAdsMonthsActiveForEveryone + ", breathingPageAdsMonths=" + this.breathingPageAdsMonths + ", breathingPageAdsDurationSeconds=" + this.breathingPageAdsDurationSeconds + ", breathingPageAdsAppLaunchCountBetweenAds=" + this.breathingPageAdsAppLaunchCountBetweenAds + ", breathingPageAdsMinLaunchCount=" + this.breathingPageAdsMinLaunchCount + ", isMainActivityFeedbackEnabled=" + this.isMainActivityFeedbackEnabled + ", isInAppReviewEnabled=" + this.isInAppReviewEnabled + ", inAppReviewIncludeAnimationBrokenUsers=" + this.inAppReviewIncludeAnimationBrokenUsers + ", isGuidedBelreNiaReviewEnabled=" + this.isGuidedBelreNiaReviewEnabled + ", inAppReviewMinLaunchCount=" + this.inAppReviewMinLaunchCount + ", inAppReviewMaxSessionCount=" + this.inAppReviewMaxSessionCount + ", isInAppReviewCountryFilterEnabled=" + this.isInAppReviewCountryFilterEnabled + ", inAppReviewCountryList=" + this.inAppReviewCountryList + ", historyMigrationMax=" + this.historyMigrationMax + ", historyMigrationAppVersions=" + this.historyMigrationAppVersions + ", videoListVersion=" + this.videoListVersion + ", isOnBoardingFeatureEnabled=" + this.isOnBoardingFeatureEnabled + ", affirmationLanguages=" + this.affirmationLanguages + ", promotionDisplayPosition=" + this.promotionDisplayPosition + ", isContinueSoundFeatureEnabled=" + this.isContinueSoundFeatureEnabled + ", isSoundHeaderResetEnabled=" + this.isSoundHeaderResetEnabled + ", teaseImageCount=" + this.teaseImageCount + ", isSecondaryEventEnabled=" + this.isSecondaryEventEnabled + ", firstPromotionBelreNiaCount=" + this.firstPromotionBelreNiaCount + ", breathingReminder=" + this.breathingReminder + ", promptWidgetMinVersion=" + this.promptWidgetMinVersion + ", promptWidgetMaxVersion=" + this.promptWidgetMaxVersion + ", widgetMinSessionCount=" + this.widgetMinSessionCount + ", freeDailyImageCount=" + this.freeDailyImageCount + ", adsV2UIModel=" + this.adsV2UIModel + ", streakDisplayedOnHomePage=" + this.streakDisplayedOnHomePage + ", articles=" + this.articles + ", composeCatalog=" + this.composeCatalog + ", postBelreNiaPageEnabled=" + this.postBelreNiaPageEnabled + ")";
    }
}
