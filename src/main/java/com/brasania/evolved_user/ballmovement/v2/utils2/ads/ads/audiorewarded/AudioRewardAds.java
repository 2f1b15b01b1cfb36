/*
 * Ties rewarded-audio storage to remote configuration. Saving an audio reward looks up the reward
 * duration in days from remote settings at that moment, so a changed setting affects only new
 * entries, while reading the list first prunes expired entries through the repository.
 */
package com.brasania.evolved_user.ballmovement.v2.utils2.ads.ads.audiorewarded;

import app.ads.config.AdsUiModel;
import app.ads.config.AudioRewarded;
import app.ads.config.RemoteSettingsUIMapper;
import app.ads.config.RemoteSettingsUIModel;
import app.common.RemoteSettingsReader;

import com.brasania.evolved_user.ballmovement.model.RemoteSettings;

import java.util.List;

public final class AudioRewardAds {
    private final AudioRewardedDataRepository repository;
    private final RemoteSettingsReader remoteSettingsReader;

    public AudioRewardAds(AudioRewardedDataRepository audioRewardedDataRepository, RemoteSettingsReader getAppSettingsUseCase) {
        this.repository = audioRewardedDataRepository;
        this.remoteSettingsReader = getAppSettingsUseCase;
    }

    public final void saveAudioReward(String audioId) {
        this.repository.saveAudio(audioId, getDurationDays());
    }

    public final void removeExpired() {
        this.repository.removeExpired();
    }

    /**
     * Walks remote settings, their UI mapping and the ads model; a null at any step yields null.
     */
    public final AudioRewarded getAudioRewardedConfig() {
        RemoteSettings remoteSettings = this.remoteSettingsReader.getRemoteSettings();
        if (remoteSettings == null) {
            return null;
        }
        RemoteSettingsUIModel remoteSettingsUIModel = RemoteSettingsUIMapper.toRemoteSettingsUIModel(remoteSettings);
        if (remoteSettingsUIModel == null) {
            return null;
        }
        AdsUiModel adsV2UIModel = remoteSettingsUIModel.getAdsV2UIModel();
        if (adsV2UIModel == null) {
            return null;
        }
        return adsV2UIModel.getAudioRewarded();
    }

    public final int getDurationDays() {
        AudioRewarded audioRewardedConfig = getAudioRewardedConfig();
        // Falls back to one day when no audio-rewarded config is available.
        return audioRewardedConfig != null ? audioRewardedConfig.getRewardDurationDays() : 1;
    }

    public final List getRewardedAudioList() {
        // Pruning first means the returned list holds only entries still valid at this moment.
        removeExpired();
        return this.repository.getRewardedAudioList();
    }
}
