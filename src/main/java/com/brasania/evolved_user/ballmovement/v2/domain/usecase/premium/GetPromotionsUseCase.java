/*
 * Gives callers the promotions held by PromotionsRepository and lets them trigger a refresh
 * through RefreshPromotionsUseCase, so reads and refreshes share one entry point; getPromotions
 * reads stored data only and does not refresh first.
 */
package com.brasania.evolved_user.ballmovement.v2.domain.usecase.premium;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import java.util.List;
import com.brasania.evolved_user.ballmovement.v2.ui.model.Promotion;

import kotlin.jvm.internal.Intrinsics;

public final class GetPromotionsUseCase {
    private final PromotionsRepository promotionsRepository;
    private final RefreshPromotionsUseCase refreshPromotionUseCase;

    public GetPromotionsUseCase(PromotionsRepository promotionsRepository, RefreshPromotionsUseCase refreshPromotionUseCase) {
        Intrinsics.checkNotNullParameter(promotionsRepository, "promotionsRepository");
        Intrinsics.checkNotNullParameter(refreshPromotionUseCase, "refreshPromotionUseCase");
        this.promotionsRepository = promotionsRepository;
        this.refreshPromotionUseCase = refreshPromotionUseCase;
    }

    public final List<Promotion> getPromotions() {
        return this.promotionsRepository.getPromotionsList();
    }

    public final Object refreshPromotions(Continuation<? super Unit> continuation) {
        Object result = this.refreshPromotionUseCase.refreshPromotions(continuation);
        // The continuation goes straight to the refresh use case. If that call suspends, the
        // suspension marker is passed up so the caller resumes later; otherwise its result is
        // dropped and Unit is returned.
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }
}
