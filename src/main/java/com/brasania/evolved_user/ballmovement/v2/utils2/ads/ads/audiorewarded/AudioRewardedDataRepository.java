/*
 * Persists rewarded audio entries as one Gson JSON list under a single preferences group and key.
 * Every change reads the whole list, edits it in memory and writes it back through saveList, which
 * replaces the stored value. Each entry records a generated id, the audio id, its creation time
 * and its lifetime in milliseconds, and removeExpired uses the last two to drop old entries.
 */
package com.brasania.evolved_user.ballmovement.v2.utils2.ads.ads.audiorewarded;

import app.events.AppUtils;
import app.data2.PreferencesStore;

import com.brasania.evolved_user.ballmovement.v2.domain.entities.RewardedAudioDataModel;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class AudioRewardedDataRepository {
    private final Gson gson;
    private final PreferencesStore preferences;
    private final String prefsGroup;
    private final String prefsKey;

    public AudioRewardedDataRepository(PreferencesStore sharedPreferencesRepository) {
        this.preferences = sharedPreferencesRepository;
        this.prefsGroup = "zzoiuskjhdsojhg087djkh0987dk0bd5gdyG6sgt";
        this.prefsKey = "opsldkdodkkkhqihhjbeygbxv";
        this.gson = new Gson();
    }

    private final RewardedAudioDataModel buildModel(String audioId, int durationDays) {
        AppUtils.AppHelper helper = AppUtils.helper;
        // Creation time is taken now and the lifetime is converted from days here once, so stored
        // entries do not follow later config changes.
        return new RewardedAudioDataModel(helper.generateUuid(), audioId, System.currentTimeMillis(), helper.daysToMillis(durationDays));
    }

    public final void saveAudio(String audioId, int durationDays) {
        addModel(buildModel(audioId, durationDays));
    }

    public final void removeExpired() {
        List rewardedAudioList = getRewardedAudioList();
        long currentTimeMillis = System.currentTimeMillis();
        Iterable iterable = rewardedAudioList;
        boolean hasExpired = false;
        if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
            Iterator it = iterable.iterator();
            while (it.hasNext()) {
                RewardedAudioDataModel model = (RewardedAudioDataModel) it.next();
                // This first pass only detects an expired entry, so the list is rewritten only
                // when at least one must go.
                if (currentTimeMillis - model.getCreatedAt() > model.getDurationMillis()) {
                    hasExpired = true;
                    break;
                }
            }
        }
        if (hasExpired) {
            // Keep only the entries that have not expired yet
            ArrayList validModels = new ArrayList();
            for (Object item : iterable) {
                RewardedAudioDataModel model = (RewardedAudioDataModel) item;
                // An entry survives while its age is at most its lifetime: created at 1000 with
                // lifetime 500, it is kept at 1500 and dropped at 1501.
                if (currentTimeMillis - model.getCreatedAt() <= model.getDurationMillis()) {
                    validModels.add(item);
                }
            }
            saveList(validModels);
        }
    }

    public final List getRewardedAudioList() {
        String string = this.preferences.getString(this.prefsGroup, this.prefsKey, "");
        // An empty stored string means nothing was saved yet and yields an empty list without
        // parsing.
        if (string.length() == 0) {
            return CollectionsKt.emptyList();
        }
        Object parsed = this.gson.fromJson(string, new TypeToken<List<? extends RewardedAudioDataModel>>() {
        }.getType());
        return (List) parsed;
    }

    public final void saveList(List list) {
        String s = this.gson.toJson(list);
        PreferencesStore preferencesStore = this.preferences;
        String str = this.prefsGroup;
        String str2 = this.prefsKey;
        preferencesStore.putString(str, str2, s);
    }

    public final void addModel(RewardedAudioDataModel rewardedAudioDataModel) {
        // Copied into a mutable list, since the read result may be the immutable empty list.
        List models = CollectionsKt.toMutableList((Collection) getRewardedAudioList());
        int size = models.size();
        models.add(rewardedAudioDataModel);
        int size2 = models.size();
        AppUtils.helper.logDebug("Added count: old " + size + " new " + size2, "Reward");
        saveList(models);
    }
}
