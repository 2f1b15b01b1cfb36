/*
 * Stores belrenia-count reward entries, each holding a generated id, its creation time and a
 * lifetime in milliseconds, and reads or rewrites them as a whole. addModel reads the current
 * list, appends and saves it back, so every addition rewrites the full JSON value.
 */
package com.brasania.evolved_user.ballmovement.v2.utils2.ads.breathworkcountrewarded;

import app.events.AppUtils;
import app.data2.PreferencesStore;

import com.brasania.evolved_user.ballmovement.v2.domain.entities.RewardedBWCountDataModel;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Keeps belrenia-count rewards as one JSON list under a single preferences key. RewardAdsCounter
 * adds one allowed count per stored entry.
 */
public final class RewardAdsBelreNiaCount {
    private final Gson gson;
    private final PreferencesStore preferences;
    private final String prefsGroup;
    private final String prefsKey;

    public RewardAdsBelreNiaCount(PreferencesStore sharedPreferencesRepository) {
        this.preferences = sharedPreferencesRepository;
        this.prefsGroup = "aodncjapldlknlsknlkqdsnqs";
        this.prefsKey = "jdjnaoijcjkna";
        this.gson = new Gson();
    }

    private final RewardedBWCountDataModel createModel(long durationMillis) {
        // Unlike the audio rewards, the lifetime arrives already in milliseconds and is stored as
        // given; creation time is now.
        return new RewardedBWCountDataModel(AppUtils.helper.generateUuid(), System.currentTimeMillis(), durationMillis);
    }

    public final void addCount(long durationMillis) {
        addModel(createModel(durationMillis));
    }

    public final List getRewards() {
        String string = this.preferences.getString(this.prefsGroup, this.prefsKey, "");
        // Nothing stored yet returns an empty list, which gives RewardAdsCounter zero extra
        // counts.
        if (string.length() == 0) {
            return CollectionsKt.emptyList();
        }
        Object parsed = this.gson.fromJson(string, new TypeToken<List<? extends RewardedBWCountDataModel>>() {
        }.getType());
        return (List) parsed;
    }

    public final void saveList(List list) {
        String s = this.gson.toJson(list);
        PreferencesStore preferencesStore = this.preferences;
        String str = this.prefsGroup;
        String str2 = this.prefsKey;
        // Overwrites the previous value entirely, so callers must pass the complete list they want
        // kept.
        preferencesStore.putString(str, str2, s);
    }

    public final void addModel(RewardedBWCountDataModel rewardedBWCountDataModel) {
        // Copied into a mutable list because the read result may be an immutable empty list.
        List models = CollectionsKt.toMutableList((Collection) getRewards());
        int size = models.size();
        models.add(rewardedBWCountDataModel);
        int size2 = models.size();
        AppUtils.helper.logDebug("Added count: old " + size + " new " + size2, "Reward");
        saveList(models);
    }
}
