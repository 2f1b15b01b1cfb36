/*
 * Keeps promotion-display state as values in the "global" preferences group (visibility status,
 * next promotion session count, last-seen time, seen count and a JSON list of chosen plans) and
 * reports promotion events to PeriodEventLogger. Each value's getter and setter share one key, so
 * they must change together. The session count comes from AppDao, while the country check and the
 * setting label sent with events come from SubscriptionPricing.
 */
package com.brasania.evolved_user.ballmovement.v2.domain.usecase.premium;

import app.analytics2.PeriodEventLogger;
import app.billing.SubscriptionPricing;
import app.data2.AppDao;
import app.data2.PreferencesStore;
import app.events.AppUtils;

import com.brasania.evolved_user.ballmovement.v2.ui.model.ChosenPlan;
import com.brasania.evolved_user.ballmovement.v2.ui.model.Promotion;
import com.google.gson.reflect.TypeToken;

import kotlin.collections.CollectionsKt;

import kotlin.coroutines.Continuation;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PromotionDataSource {
    public static final Companion Companion = new Companion(null);
    public static final int CACHE_SIZE = 8;
    private final AppDao roomDatabaseRepository;
    private final PreferencesStore sharedPreferencesRepository;
    private final SubscriptionPricing billingUtils;
    private final List defaultPromotions;

    public PromotionDataSource(AppDao roomDatabaseRepository, PreferencesStore sharedPreferencesRepository, SubscriptionPricing billingUtils) {
        Intrinsics.checkNotNullParameter(roomDatabaseRepository, "roomDatabaseRepository");
        Intrinsics.checkNotNullParameter(sharedPreferencesRepository, "sharedPreferencesRepository");
        Intrinsics.checkNotNullParameter(billingUtils, "billingUtils");
        this.roomDatabaseRepository = roomDatabaseRepository;
        this.sharedPreferencesRepository = sharedPreferencesRepository;
        this.billingUtils = billingUtils;

        // Two fixed promotions are built once per instance, at construction.
        this.defaultPromotions = CollectionsKt.listOf(
                new Promotion(5, 5, 20, 10, 60, 5, "one_time_purchase_2_promo", "one_time_purchase_2", 20),
                new Promotion(5, 4, 20, 10, 60, 5, "semi-annual-promo", "semi-annual", 20));
    }

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }

    /**
     * Passes the continuation straight on, so this suspends, resumes and fails exactly as the
     * DAO's session count query does.
     */
    public final Object getSessionCount(Continuation<? super Integer> continuation) {
        return this.roomDatabaseRepository.getSessionCount(continuation);
    }

    public final boolean isPlanActive() {
        // When the setting is absent, the text "null" (not a Java null) is what reaches the
        // EU-country check.
        String spdkSetting = this.sharedPreferencesRepository.getString("global", "spdksco9ek", "null");
        return this.billingUtils.Companion.isEuropeanUnionCountry(spdkSetting);
    }

    public final boolean isPromoVisible() {
        // The default of 0 means no status has been stored. Only 1 makes this method return true,
        // so 0, 2 and any other number all hide the promotion.
        int visibility = this.sharedPreferencesRepository.getInt("global", "fjdnnshd7hdi8db9bdd7ze37dz4dq", 0);
        // This label only feeds the debug log: 0 gives "undef", 1 gives "visible", 2 gives "not
        // visible" and anything else gives a catch-all text.
        String visibilityStatus = visibility != 0 ? visibility != 1 ? visibility != 2 ? "wtf" : "not visible" : "visible" : "undef";

        AppUtils.helper.logDebug("visibilityStatus: " + visibilityStatus, "promo");

        return visibility == 1;
    }

    public final void setNextPromoSessionCount(int sessionCount) {
        AppUtils.helper.logDebug("nextPromoSessionCount: " + sessionCount, "promo");
        this.sharedPreferencesRepository.putInt("global", "dsl44ksd3lksdkj9fdkj", sessionCount);
    }

    public final int getNextPromoSessionCount() {
        int nextPromoSessionCount = this.sharedPreferencesRepository.getInt("global", "dsl44ksd3lksdkj9fdkj", -1);

        return nextPromoSessionCount;
    }

    public final void setLastPromoTimestamp(long lastSeenTimeStamp) {
        this.sharedPreferencesRepository.putLong("global", "menzorien-fksdj9a3f0djng9", lastSeenTimeStamp);
    }

    public final long getLastPromoTimestamp() {
        // Returns 0L when unset, the same value PromotionDelayChecker.isDelayReached treats as a
        // first showing and lets through at once.
        long currentPromoTimestamp = this.sharedPreferencesRepository.getLong("global", "menzorien-fksdj9a3f0djng9", 0L);

        return currentPromoTimestamp;
    }

    public final void setPromoVisibilityStatus(int status) {
        this.sharedPreferencesRepository.putInt("global", "fjdnnshd7hdi8db9bdd7ze37dz4dq", status);
    }

    public final void setNextChosenPlanList(List list) {
        Intrinsics.checkNotNullParameter(list, "list");
        // The whole list becomes one JSON string that replaces any list stored before; an empty
        // list is stored too.
        String json = new Gson().toJson(list);

        this.sharedPreferencesRepository.putString("global", "nzldnzlcnzkd", json);
    }

    public final List<ChosenPlan> getNextChosenPlanList() {
        try {
            String json = this.sharedPreferencesRepository.getString("global", "nzldnzlcnzkd", "");
            // The anonymous TypeToken subclass keeps the generic element type at run time, so Gson
            // builds ChosenPlan objects rather than untyped maps.
            Type listType = new TypeToken<List<? extends ChosenPlan>>() {
            }.getType();
            return (List) new Gson().fromJson(json, listType);
        } catch (Throwable t) {
            String cantCastPromo = "cant cast promo " + t.getMessage() + " ";
            AppUtils.helper.logDebug(cantCastPromo, "promo");
            // mask 24: the last two arguments take their default values
            PeriodEventLogger.logPeriodEventDefault(new PeriodEventLogger(), "bug", "Premium", cantCastPromo, null, null, 24, null);
            return CollectionsKt.emptyList();
        }
    }

    public final void setPromoSeenCount(int count) {
        this.sharedPreferencesRepository.putInt("global", "fjdndfdfdflk923jsq", count);
    }

    public final int getPromoSeenCount() {
        // Returns -1 when no count is stored; PromotionDelayChecker maps a count of -1 to its
        // longest wait of 45 days.
        int currentPromoCount = this.sharedPreferencesRepository.getInt("global", "fjdndfdfdflk923jsq", -1);
        return currentPromoCount;
    }

    public final void trackPromoSeen() {
        int count = getPromoSeenCount();
        String spdkSetting = this.billingUtils.getSpdkSetting();
        // The count is read fresh at call time and sent as "seenCount-" plus the number. For
        // example, 3 gives "seenCount-3" and an unset count gives "seenCount--1".
        PeriodEventLogger.logPeriodEventDefault(new PeriodEventLogger(), "rachel_green_promo", spdkSetting, "seenCount-" + count, null, null, 24, null);
    }

    public final void trackPromoOpened(String type) {
        String spdkSetting = this.billingUtils.getSpdkSetting();
        // type is not null-checked, and Java string concatenation turns a null into "open-null".
        PeriodEventLogger.logPeriodEventDefault(new PeriodEventLogger(), "rachel_green_promo", spdkSetting, "open-" + type, null, null, 24, null);
    }

    public final void trackPromoClicked(String promoId) {
        Intrinsics.checkNotNullParameter(promoId, "promoId");
        String spdkSetting = this.billingUtils.getSpdkSetting();
        // Unlike the other two events, this one sends the promo id itself as the value, under its
        // own event name.
        PeriodEventLogger.logPeriodEventDefault(new PeriodEventLogger(), "rachel_green_promo_id", spdkSetting, promoId, null, null, 24, null);
    }
}
