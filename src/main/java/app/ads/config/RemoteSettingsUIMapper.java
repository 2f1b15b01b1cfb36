/*
 * Converts the remote settings data models into the UI models the rest of the app reads, with one
 * static method per type. toRemoteSettingsUIModel is the entry point: while building its 37
 * constructor arguments it calls toAdsV2UIModel and toArticlesUIModel. toAdsV2UIModel in turn
 * calls toArUIModel, toBwcrUIModel, toAdsV2ResponseUIModel and toBreathingResponseUIModel, and
 * toAdsV2ResponseUIModel calls toHpbUIModel twice. Each method checks its input for null and then
 * passes getter results by position, and no state is kept between calls.
 */
package app.ads.config;

import adsconfig.AdsV2Response;
import adsconfig.BreathingResponse;

import com.brasania.evolved_user.ballmovement.model.AdsV2DataModel;
import com.brasania.evolved_user.ballmovement.model.Ar;
import com.brasania.evolved_user.ballmovement.model.At;
import com.brasania.evolved_user.ballmovement.model.Bwcr;
import com.brasania.evolved_user.ballmovement.model.HPB;
import com.brasania.evolved_user.ballmovement.model.RemoteSettings;

import kotlin.jvm.internal.Intrinsics;

/**
 * Maps the remote settings data models to their UI models.
 */
public abstract class RemoteSettingsUIMapper {
    /**
     * The first five getter values are copied as they are, and the last four arguments come from
     * the sibling mappers. Each of those throws on a null part, so one missing nested part stops
     * the whole AdsUiModel from being built.
     */
    public static final AdsUiModel toAdsV2UIModel(AdsV2DataModel ads) {
        Intrinsics.checkNotNullParameter(ads, "<this>");
        return new AdsUiModel(ads.getIa(), ads.getEBBMIAPI(), ads.getEBBMAAPI(), ads.getEBBMILC(), ads.getEBBMALC(), toArUIModel(ads.getAr()), toBwcrUIModel(ads.getBwcr()), toAdsV2ResponseUIModel(ads.getM2ai()), toBreathingResponseUIModel(ads.getM2an()));
    }

    public static final ArticlesUiModel toArticlesUIModel(At at) {
        Intrinsics.checkNotNullParameter(at, "<this>");
        return new ArticlesUiModel(at.getIa(), at.getMiai(), at.getMaai());
    }

    /**
     * Seven values go across in getter order. The AudioRewarded constructor takes them by
     * position, so reordering either side mismatches fields with no compile error wherever the
     * types line up.
     */
    public static final AudioRewarded toArUIModel(Ar ar) {
        Intrinsics.checkNotNullParameter(ar, "<this>");
        return new AudioRewarded(ar.getIa(), ar.getMaAIDs(), ar.getMiai(), ar.getMaai(), ar.getMilc(), ar.getMalc(), ar.getRdd());
    }

    public static final BelreNiaCountRewarded toBwcrUIModel(Bwcr bwcr) {
        Intrinsics.checkNotNullParameter(bwcr, "<this>");
        return new BelreNiaCountRewarded(bwcr.getIa(), bwcr.getMiaidd(), bwcr.getMiai(), bwcr.getMaai(), bwcr.getMilc(), bwcr.getMalc(), bwcr.getRcdd());
    }

    public static final HomePageBanner toHpbUIModel(HPB hpb) {
        Intrinsics.checkNotNullParameter(hpb, "<this>");
        return new HomePageBanner(hpb.getIa(), hpb.getMiai(), hpb.getMaai(), hpb.getMilc(), hpb.getMalc(), hpb.getLpd(), hpb.getLpw(), hpb.getLpm());
    }

    public static final Main2ActivityInterstitial toAdsV2ResponseUIModel(AdsV2Response response) {
        Intrinsics.checkNotNullParameter(response, "<this>");
        // Both limit blocks are built from the same twelve getters in the same order, the first
        // from getRl() and the second from getDrl(). Each ends with its own nested toHpbUIModel
        // call, so a field added to LimitsUiModel must be added to both argument lists.
        return new Main2ActivityInterstitial(response.getIa(), response.getMiai(), response.getMaai(), response.getMilc(), response.getMalc(), response.getDbad(), new LimitsUiModel(response.getRl().getMn(), response.getRl().getMx(), response.getRl().getLpd(), response.getRl().getLpw(), response.getRl().getLpm(), response.getRl().getIbaim(), response.getRl().getPbws(), response.getRl().getPis(), response.getRl().getPebacb(), response.getRl().getPas(), response.getRl().getPru(), toHpbUIModel(response.getRl().getHpb())), new LimitsUiModel(response.getDrl().getMn(), response.getDrl().getMx(), response.getDrl().getLpd(), response.getDrl().getLpw(), response.getDrl().getLpm(), response.getDrl().getIbaim(), response.getDrl().getPbws(), response.getDrl().getPis(), response.getDrl().getPebacb(), response.getDrl().getPas(), response.getDrl().getPru(), toHpbUIModel(response.getDrl().getHpb())));
    }

    public static final Main2ActivityNative toBreathingResponseUIModel(BreathingResponse response) {
        Intrinsics.checkNotNullParameter(response, "<this>");
        return new Main2ActivityNative(response.getIa(), response.getMiai(), response.getMaai(), response.getMilc(), response.getMalc());
    }

    /**
     * The 37 arguments must follow RemoteSettingsUIModel's constructor order; for example,
     * getIariabu in 11th place fills inAppReviewIncludeAnimationBrokenUsers. Positions 33 and 35
     * are nested mappings, and Java evaluates arguments left to right, so every earlier getter has
     * already run before toAdsV2UIModel starts.
     */
    public static final RemoteSettingsUIModel toRemoteSettingsUIModel(RemoteSettings remoteSettings) {
        Intrinsics.checkNotNullParameter(remoteSettings, "<this>");
        return new RemoteSettingsUIModel(remoteSettings.getAdsActive(), remoteSettings.getAdsYears(), remoteSettings.getBreathingPageAdsActive(), remoteSettings.getBreathingPageAdsMonthsActiveForEveryone(), remoteSettings.getBreathingPageAdsMonths(), remoteSettings.getBreathingPageAdsDurationInSec(), remoteSettings.getBreathingPageAdsAppLaunchCountBetween2Ads(), remoteSettings.getBreathingPageAdsMinLaunchCount(), remoteSettings.getMainActivityFeedbackEnabled(), remoteSettings.getInAppReviewEnabled(), remoteSettings.getIariabu(), remoteSettings.getGbwro(), remoteSettings.getInAppReviewMinLaunchCount(), remoteSettings.getIAMaxSc(), remoteSettings.getInAppReviewCountryFilter(), remoteSettings.getInAppReviewCountryList(), remoteSettings.getHistoryMigrationMax(), remoteSettings.getHistoryMigrationAppVersion(), remoteSettings.getVideoListVersion(), remoteSettings.getObFF(), remoteSettings.getAfLang(), remoteSettings.getPrPos(), remoteSettings.getSctnFF(), remoteSettings.getSctnHdRst(), remoteSettings.getTc(), remoteSettings.getSecEv(), remoteSettings.getMonFPBWC(), remoteSettings.getBre(), remoteSettings.getPwmin(), remoteSettings.getPwmax(), remoteSettings.getWmsc(), remoteSettings.getRotFreeC(), toAdsV2UIModel(remoteSettings.getAdsV2DataModel()), remoteSettings.getSdohp(), toArticlesUIModel(remoteSettings.getAt()), remoteSettings.getComposeCatalog(), remoteSettings.getPbwpe());
    }
}
