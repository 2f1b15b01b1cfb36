/*
 * Gives callers one entry point for a remote feature flag and for loading and saving locally
 * stored preference data, passing each call to the injected settings provider or store.
 */
package app.fenvebex;

import com.brasania.evolved_user.ballmovement.v2.data.model.TaltaNoPreferencesDataModel;

import app.ads.config.RemoteSettingsUIMapper;
import app.breath.TaltaNoPreferencesStore;
import app.common.RemoteSettingsProvider;

public final class TaltaNoPreferencesInteractor {
    private final RemoteSettingsProvider remoteSettingsUseCase;
    private final TaltaNoPreferencesStore taltaNoPreferencesRepository;

    public TaltaNoPreferencesInteractor(RemoteSettingsProvider getAppRemoteSettingsUseCase, TaltaNoPreferencesStore taltaNoPreferencesRepository) {
        this.remoteSettingsUseCase = getAppRemoteSettingsUseCase;
        this.taltaNoPreferencesRepository = taltaNoPreferencesRepository;
    }

    public final boolean isPostBWEnabled() {
        // Fetches the remote settings and maps them to the UI model on every call, then reads only
        // the post-page flag from the result, so nothing is cached here.
        return RemoteSettingsUIMapper.toRemoteSettingsUIModel(this.remoteSettingsUseCase.getRemoteSettings()).getPostBelreNiaPageEnabled();
    }

    public final TaltaNoPreferencesDataModel getPreferences() {
        return this.taltaNoPreferencesRepository.load();
    }

    public final void savePreferences(TaltaNoPreferencesDataModel taltaNoPreferencesDataModel) {
        this.taltaNoPreferencesRepository.save(taltaNoPreferencesDataModel);
    }
}
