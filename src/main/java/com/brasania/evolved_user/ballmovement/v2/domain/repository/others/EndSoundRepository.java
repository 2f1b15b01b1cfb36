/*
 * Stores the end sound's id, volume and enabled flag as separate entries in the "global"
 * preference group, and rebuilds an EndSoundDataModel from them on each read.
 * saveEndSoundDataModel splits a model back into the three setters. getDefaultEndSound builds a
 * fixed model without touching the store.
 */
package com.brasania.evolved_user.ballmovement.v2.domain.repository.others;

import app.data2.PreferencesStore;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class EndSoundRepository {

    public static final EndSoundRepository.Companion Companion = new EndSoundRepository.Companion((DefaultConstructorMarker)null);
    public static final int SIZE;
    private final PreferencesStore sharedPreferencesRepository;

    public EndSoundRepository(PreferencesStore sharedPreferencesRepository) {
        Intrinsics.checkNotNullParameter(sharedPreferencesRepository, "sharedPreferencesRepository");
        this.sharedPreferencesRepository = sharedPreferencesRepository;
    }

    private final boolean isEndSoundEnabled() {
        // With nothing stored, the end sound counts as enabled.
        return this.sharedPreferencesRepository.getBoolean("global", "end-s-on", true);
    }

    public final EndSoundDataModel getDefaultEndSound() {
        // The volume here is 0.5, while an unset stored volume reads as 0.3 in getEndSoundVolume,
        // so the default model and a fresh store's model differ in volume.
        return new EndSoundDataModel("0", 0.5F, true);
    }

    public final float getEndSoundVolume() {
        return this.sharedPreferencesRepository.getFloat("global", "end-s-vol", 0.3F);
    }

    public final EndSoundDataModel getEndSoundDataModel() {
        // Each of the three getters reads the store separately. On an empty store this yields id
        // "0", volume 0.3 and enabled true.
        return new EndSoundDataModel(this.getEndSoundId(), this.getEndSoundVolume(), this.isEndSoundEnabled());
    }

    public final String getEndSoundId() {
        return this.sharedPreferencesRepository.getString("global", "end-s-id", "0");
    }

    public final void setEndSoundEnabled(boolean isEnabled) {
        this.sharedPreferencesRepository.putBoolean("global", "end-s-on", isEnabled);
    }

    public final void setEndSoundVolume(float endSoundVolume) {
        this.sharedPreferencesRepository.putFloat("global", "end-s-vol", endSoundVolume);
    }

    public final void saveEndSoundDataModel(EndSoundDataModel endSoundDataModel) {
        Intrinsics.checkNotNullParameter(endSoundDataModel, "endSoundDataModel");
        endSoundDataModel = new EndSoundDataModel(endSoundDataModel.getId(), endSoundDataModel.getVolume(), endSoundDataModel.getSoundActivated());
        // Writes run id, then volume, then flag, each as its own put. A null id from the model
        // throws in setEndSoundId before anything is written.
        this.setEndSoundId(endSoundDataModel.getId());
        this.setEndSoundVolume(endSoundDataModel.getVolume());
        this.setEndSoundEnabled(endSoundDataModel.getSoundActivated());
    }

    public final void setEndSoundId(String id) {
        Intrinsics.checkNotNullParameter(id, "id");
        this.sharedPreferencesRepository.putString("global", "end-s-id", id);
    }

    static {
        SIZE = 8;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
