/*
 * Keeps a remote settings reader and a remote settings fetcher together in private final fields;
 * it declares no methods of its own.
 */
package com.brasania.evolved_user.ballmovement.v2.domain.usecase.premium;

import app.common.RemoteSettingsFetcher;
import app.common.RemoteSettingsReader;

import kotlin.jvm.internal.Intrinsics;

public final class PremiumSettingsCoordinator {
    private final RemoteSettingsReader getAppSettingsUseCase;
    private final RemoteSettingsFetcher refreshAppSettingsUseCase;

    public PremiumSettingsCoordinator(RemoteSettingsReader getAppSettingsUseCase, RemoteSettingsFetcher refreshAppSettingsUseCase) {
        // Both collaborators are required: a null argument throws here, before either field is
        // assigned.
        Intrinsics.checkNotNullParameter(getAppSettingsUseCase, "getAppSettingsUseCase");
        Intrinsics.checkNotNullParameter(refreshAppSettingsUseCase, "refreshAppSettingsUseCase");
        this.getAppSettingsUseCase = getAppSettingsUseCase;
        this.refreshAppSettingsUseCase = refreshAppSettingsUseCase;
    }
}
