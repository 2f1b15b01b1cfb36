package com.brasania.evolved_user.ballmovement.model

/**
 * Data class modeling remote app settings.
 *
 *  * @property adsActive Indicates whether ads are active or not.
 *  * @property adsYears A list of years during which ads are considered active.
 *  * @property breathingPageAdsActive Indicates whether ads on the breathing page are active.
 *  * @property breathingPageAdsMonthsActiveForEveryone Indicates whether the ad months configuration applies to all users.
 *  * @property breathingPageAdsMonths A list of [BreathingPageAdsMonths] objects defining specific months for ads.
 *  * @property breathingPageAdsDurationInSec The duration in seconds of breathing page ads.
 *  * @property breathingPageAdsAppLaunchCountBetween2Ads The number of app launches between two breathing page ads.
 *  * @property breathingPageAdsMinLaunchCount The minimum number of app launches before showing breathing page ads.
 *  * @property inAppReviewEnabled Indicates whether the in-app review is enabled.
 *  * @property inAppReviewMinLaunchCount Minimum count required before the in-app review can launch.
 *  * @property inAppReviewCountryFilter Whether the country filter applies to the in-app review.
 *  * @property inAppReviewCountryList Country list used when [inAppReviewCountryFilter] is enabled.
 *  * @property historyMigrationMax The maximum value for history migration.
 *  * @property historyMigrationAppVersion A list of app versions to which **History Migration** applies.
 *  * @property videoListVersion The version of the video list.
 *  * @property bre Breathing mode, [BRE_OFF] or [BRE_ON]; defaults to [BRE_DEFAULT_VALUE].
 *  * @property adsV2DataModel the ads v2 data model
 */
data class RemoteSettings(
    var adsActive: Boolean = false,
    var adsYears: List<Int> = emptyList(),
    var breathingPageAdsActive: Boolean = false,
    var breathingPageAdsMonthsActiveForEveryone: Boolean = false,
    var breathingPageAdsMonths: List<BreathingPageAdsMonths>? = emptyList(),
    var breathingPageAdsDurationInSec: Int = 0,
    var breathingPageAdsAppLaunchCountBetween2Ads: Int = 0,
    var breathingPageAdsMinLaunchCount: Int = 0,
    // Main Activity Feedback
    var mainActivityFeedbackEnabled: Boolean = false,
    // In-app review
    var inAppReviewEnabled: Boolean = false,
    var gbwro: Boolean = false,
    var inAppReviewMinLaunchCount: Int = MIN_IN_APP_REVIEW_SESSION_COUNT,
    var iAMaxSc: Int = MAX_IN_APP_REVIEW_SESSION_COUNT,
    var iariabu: Boolean = false,
    var inAppReviewCountryFilter: Boolean = IN_APP_REVIEW_COUNTRY_FILTER,
    var inAppReviewCountryList: List<String> = listOf("fr"),
    var historyMigrationMax: Int = 0,
    var historyMigrationAppVersion: List<Int> = emptyList(),
    var videoListVersion: Int = -1,
    var obFF: Boolean = false,
    var afLang: List<String> = emptyList(),
    var prPos: Int = 1,
    var sctnFF: Boolean = true,
    var sctnHdRst: Boolean = false,
    var tc: Int = 60,
    var secEv: Boolean = false, // off by default
    var monFPBWC: Int = 5,
    var bre: Int = 1, // BRE_OFF or BRE_ON
    var pwmin: Int = 0,
    var pwmax: Int = 1000,
    var wmsc: Int = 5,
    var rotFreeC: Int = 4,
    //API v2
    var adsV2DataModel: AdsV2DataModel = AdsV2DataModel(),
    var sdohp: Boolean = false,
    var at: At = At(),
    var composeCatalog: Boolean = false,
    var pbwpe: Boolean = true,
) {
    companion object {
        /**
         * The only two values documented for bre. Nothing here stops bre from holding any other
         * Int.
         */
        const val BRE_OFF = 0
        const val BRE_ON = 1
        /**
         * Same value as BRE_ON, so breathing mode starts on. The bre constructor default is the
         * literal 1 rather than this constant, so changing this value alone does not change what a
         * new RemoteSettings holds.
         */
        const val BRE_DEFAULT_VALUE = 1
        /**
         * Default for inAppReviewMinLaunchCount when the field is not set.
         */
        const val MIN_IN_APP_REVIEW_SESSION_COUNT = 100
        /**
         * Default for iAMaxSc. At 100 million it stays well inside the Int range, which tops out
         * near 2.1 billion.
         */
        const val MAX_IN_APP_REVIEW_SESSION_COUNT = 100_000_000
        /**
         * Default for inAppReviewCountryFilter, so the filter starts off even though
         * inAppReviewCountryList defaults to a single entry.
         */
        const val IN_APP_REVIEW_COUNTRY_FILTER = false
    }
}
