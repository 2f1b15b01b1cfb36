/*
 * Gathers the inputs for group selection, namely the install version from GlobalConfigStore, the
 * current language from AppUtils and the total of all group counters, and passes them with the
 * candidate list to MonetizationGroupPicker.
 */
package com.brasania.evolved_user.ballmovement.v2.domain.monetisation;

import app.ads.config.GlobalConfigStore;

import kotlin.collections.CollectionsKt;

import app.events.AppUtils;

import java.util.List;
import java.util.Map;

public final class MonetizationGroupResolver {
    private final GlobalConfigStore appInstallVersionUseCase;

    public MonetizationGroupResolver(GlobalConfigStore appInstallVersionUseCase) {
        this.appInstallVersionUseCase = appInstallVersionUseCase;
    }

    public final MonetizationGroup resolve(List groups, Map groupCounters) {
        int appInstallVersion = appInstallVersionUseCase.getGlobalValue();
        String locale = AppUtils.helper.currentLanguage();
        // Example: counters {a=3, b=7} give 10, while an empty map gives 0, which makes every
        // eligible group count as open.
        int groupTotalCount = CollectionsKt.sumOfInt(
                (Iterable)
                        groupCounters.values()
        );

        return MonetizationGroupPicker.INSTANCE.pickGroup(
                appInstallVersion,
                locale,
                groupTotalCount,
                groupCounters,
                groups
        );

    }
}
