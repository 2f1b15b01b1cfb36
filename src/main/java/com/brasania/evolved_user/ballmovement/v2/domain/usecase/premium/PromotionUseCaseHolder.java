/*
 * Keeps a PromotionDataSource and a remote settings reader in private final fields and declares no
 * other members.
 */
package com.brasania.evolved_user.ballmovement.v2.domain.usecase.premium;

import app.common.RemoteSettingsReader;

import kotlin.jvm.internal.Intrinsics;

public final class PromotionUseCaseHolder {
    private final PromotionDataSource promotionDataSource;
    private final RemoteSettingsReader getAppSettingsUseCase;

    public PromotionUseCaseHolder(PromotionDataSource promotionDataSource, RemoteSettingsReader getAppSettingsUseCase) {
        // A null for either argument throws here, before any field is set.
        Intrinsics.checkNotNullParameter(promotionDataSource, "promotionDataSource");
        Intrinsics.checkNotNullParameter(getAppSettingsUseCase, "getAppSettingsUseCase");
        this.promotionDataSource = promotionDataSource;
        this.getAppSettingsUseCase = getAppSettingsUseCase;
    }
}
