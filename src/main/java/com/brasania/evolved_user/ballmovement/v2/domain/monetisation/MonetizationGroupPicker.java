/*
 * Chooses one monetisation group from a candidate list. pickGroup keeps groups whose version range
 * holds the install version and whose locale is global or matches, then keeps those still below
 * their percentage of counted assignments, and returns the first open one in list order. If every
 * eligible group is full it returns the first eligible group, and if none is eligible it returns
 * null.
 */
package com.brasania.evolved_user.ballmovement.v2.domain.monetisation;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import kotlin.text.StringsKt;

public final class MonetizationGroupPicker {
    public static final MonetizationGroupPicker INSTANCE = new MonetizationGroupPicker();

    private MonetizationGroupPicker() {
    }

    // A group stays open while its share of all counted assignments is below its percentage.
    private final boolean isBelowPercentage(MonetizationGroup group, int groupTotalCount, Map groupCounters) {
        boolean below = true;
        // With no assignments counted yet every group is open; without this check the share would
        // be 0 / 0, which is NaN in double arithmetic and compares false, closing every group.
        if (groupTotalCount == 0) {
            return true;
        }
        // A group id missing from the map counts as 0. Example: total 10, count 3 and percentage
        // 40 give 30.0 < 40, so the group is open; count 4 gives 40.0, which is not below 40, so
        // it is full.
        Integer num = (Integer) groupCounters.get(group.getGroupId());
        if ((num != null ? num.intValue() : 0) * 100.0d / groupTotalCount <
                ((double) group.getPercentage())) {
            return below;
        }
        else {
            below = false;
        }
        return below;
    }

    private final boolean matchesLocale(MonetizationGroup group, String locale) {
        // Both comparisons ignore case, so a group locale of GLOBAL also matches any locale, and
        // en matches EN.
        if (!StringsKt.equals(
                group.getLocale(),
                "global",
                true
        )) {
            return StringsKt.equals(
                    group.getLocale(),
                    locale,
                    true
            );
        } else {
            return true;
        }
    }

    private final boolean isWithinVersionRange(MonetizationGroup group, int appInstallVersion) {
        int minVersion = group.getMinAppVersion();
        // Both bounds are inclusive: with min 10 and max 20, versions 10 and 20 match and 21 does
        // not.
        return appInstallVersion <= group.getMaxAppVersion() && minVersion <= appInstallVersion;
    }

    private final boolean isEligible(MonetizationGroup group, int appInstallVersion, String locale) {
        return (isWithinVersionRange(
                group,
                appInstallVersion
        ) && matchesLocale(
                group,
                locale
        ));
    }

    public final MonetizationGroup pickGroup(
            int appInstallVersion,
            String locale,
            int groupTotalCount,
            Map groupCounters,
            List groups) {

        Iterable allGroups = (Iterable) groups;

        Collection eligibleGroups = new ArrayList();
        for (Object element : allGroups) {
            MonetizationGroup candidate = (MonetizationGroup) element;
            MonetizationGroupPicker monetizationGroupPicker = INSTANCE;
            if (monetizationGroupPicker.isEligible(
                    candidate,
                    appInstallVersion,
                    locale
            ))
                eligibleGroups.add(element);
        }

        Iterable eligibleIterable = (Iterable) ((List) eligibleGroups);
        Collection openGroups = new ArrayList();
        for (Object element : eligibleIterable) {
            MonetizationGroup candidate = (MonetizationGroup) element;
            if (INSTANCE.isBelowPercentage(
                    candidate,
                    groupTotalCount,
                    groupCounters
            ))
                openGroups.add(element);
        }

        List allowedGroup = (List) openGroups;

        // List order sets priority: the earliest open group wins even if a later one is further
        // below its quota.
        MonetizationGroup groupy = (MonetizationGroup) CollectionsKt.firstOrNull(
                allowedGroup
        );

        if (groupy != null) {
            return groupy;
        }

        return (MonetizationGroup) CollectionsKt.firstOrNull(
                (List) eligibleGroups
        );
    }

}
