/*
 * Decides how a user may reach catalog content from two inputs: whether the premium feature is
 * available and whether ads can be shown right now. resolveAccess returns one of three shared
 * AccessDecision instances, checking premium first, so the ads state is only read for users
 * without it.
 */
package com.brasania.evolved_user.ballmovement.v2.ui.activity.breathworkcatalog;

import app.ads2.AdsOrchestrator;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.prefs.FeatureAvailability;

public final class CatalogStateResolver {
    private final AdsOrchestrator adsOrchestrator;
    private final FeatureAvailability userIsPremiumUseCase;

    public CatalogStateResolver(FeatureAvailability userIsPremiumUseCase, AdsOrchestrator adsOrchestrator) {
        Intrinsics.checkNotNullParameter(userIsPremiumUseCase, "userIsPremiumUseCase");
        Intrinsics.checkNotNullParameter(adsOrchestrator, "adsOrchestrator");
        this.userIsPremiumUseCase = userIsPremiumUseCase;
        this.adsOrchestrator = adsOrchestrator;
    }

    /**
     * Premium available gives PremiumAccess whatever the ads state; otherwise canShowAdsNow false
     * gives AdsAccess and true gives PremiumOffer. The result is returned directly rather than by
     * resuming the continuation.
     */
    public final Object resolveAccess(Continuation<? super AccessDecision> continuation) {
        if (this.userIsPremiumUseCase.isAvailable()) {
            return AccessDecision.PremiumAccess.INSTANCE;
        }
        return !this.adsOrchestrator.canShowAdsNow() ? AccessDecision.AdsAccess.INSTANCE : AccessDecision.PremiumOffer.INSTANCE;
    }

    /**
     * Each decision is a single shared instance, so callers can compare results by reference.
     */
    public static abstract class AccessDecision {

        public static final class AdsAccess extends AccessDecision {
            public static final AdsAccess INSTANCE = new AdsAccess();

            private AdsAccess() {
                super(null);
            }
        }

        public static final class PremiumOffer extends AccessDecision {
            public static final PremiumOffer INSTANCE = new PremiumOffer();

            private PremiumOffer() {
                super(null);
            }
        }

        public static final class PremiumAccess extends AccessDecision {
            public static final PremiumAccess INSTANCE = new PremiumAccess();

            private PremiumAccess() {
                super(null);
            }
        }

        private AccessDecision() {
        }

        public AccessDecision(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
