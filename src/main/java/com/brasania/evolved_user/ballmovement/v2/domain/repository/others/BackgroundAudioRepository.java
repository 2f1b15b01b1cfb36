/*
 * Persists the chosen background audio as three separate entries in the "global" preference group:
 * an id, a volume and a file name. Reads go key by key to the PreferencesStore with fixed
 * defaults. getBackgroundAudioChoice combines them into one BackgroundAudioChoice, and saving
 * splits a choice back into three writes. Nothing is cached here, so each getter sees the store's
 * current contents.
 */
package com.brasania.evolved_user.ballmovement.v2.domain.repository.others;

import app.bralavio.BackgroundAudioChoice;
import app.data2.PreferencesStore;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class BackgroundAudioRepository {

   public static final BackgroundAudioRepository.Companion Companion = new BackgroundAudioRepository.Companion((DefaultConstructorMarker)null);
   public static final int SIZE;
   private final PreferencesStore sharedPreferencesRepository;

   public BackgroundAudioRepository(PreferencesStore sharedPreferencesRepository) {
      Intrinsics.checkNotNullParameter(sharedPreferencesRepository, "sharedPreferencesRepository");
      this.sharedPreferencesRepository = sharedPreferencesRepository;
   }

   public final BackgroundAudioChoice getBackgroundAudioChoice() {
      // The volume is stored under "bk-a-choice"; with nothing stored it reads as 0.0.
      float musicVolume = this.sharedPreferencesRepository.getFloat("global", "bk-a-choice", 0.0F);
      String musicName = this.getBackgroundAudioFileName();
      String musicId = this.getBackgroundAudioId();
      // The constructor takes id, volume and name in that order, which differs from the order the
      // values were read in.
      return new BackgroundAudioChoice(musicId, musicVolume, musicName);
   }

   public final String getBackgroundAudioFileName() {
      // A missing file name reads as an empty string, while a missing id reads as the string "0".
      return this.sharedPreferencesRepository.getString("global", "bk-choice-fn", "");
   }

   public final String getBackgroundAudioId() {
      return this.sharedPreferencesRepository.getString("global", "bk-choice-id", "0");
   }

   public final void saveBackgroundAudioChoice(BackgroundAudioChoice backgroundAudioChoice) {
      Intrinsics.checkNotNullParameter(backgroundAudioChoice, "backgroundAudioChoice");
      backgroundAudioChoice = new BackgroundAudioChoice(backgroundAudioChoice.getMusicId(), backgroundAudioChoice.getMusicVolume(), backgroundAudioChoice.getFileName());
      // Writes go id, then volume, then file name, as three separate puts. If getFileName returns
      // null, the last call throws after the id and volume are already stored.
      this.setBackgroundAudioId(backgroundAudioChoice.getMusicId());
      this.setBackgroundAudioVolume(backgroundAudioChoice.getMusicVolume());
      this.setBackgroundAudioFileName(backgroundAudioChoice.getFileName());
   }

   public final void setBackgroundAudioFileName(String fileName) {
      Intrinsics.checkNotNullParameter(fileName, "fileName");
      this.sharedPreferencesRepository.putString("global", "bk-choice-fn", fileName);
   }

   public final void setBackgroundAudioId(String musicId) {
      Intrinsics.checkNotNullParameter(musicId, "musicId");
      this.sharedPreferencesRepository.putString("global", "bk-choice-id", musicId);
   }

   public final void setBackgroundAudioVolume(float musicVolume) {
      this.sharedPreferencesRepository.putFloat("global", "bk-a-choice", musicVolume);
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
