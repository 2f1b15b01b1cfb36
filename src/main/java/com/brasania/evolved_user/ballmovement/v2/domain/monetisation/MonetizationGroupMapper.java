/*
 * Converts data models into MonetizationGroup values, passing each getter result to the
 * constructor argument at the same position. toMonetizationGroups maps a whole list through
 * toMonetizationGroup and keeps the input order and size.
 */
package com.brasania.evolved_user.ballmovement.v2.domain.monetisation;

import com.brasania.evolved_user.ballmovement.v2.data.monetization.MGDataModel;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class MonetizationGroupMapper {

    public static final MonetizationGroup toMonetizationGroup(MGDataModel mgdm) {
        return new MonetizationGroup(
                mgdm.getGi(),
                mgdm.getMiAV(),
                mgdm.getMaAV(),
                mgdm.getP(),
                mgdm.getL()
        );
    }

    public static final List toMonetizationGroups(List list) {
        Iterable models = (Iterable) list;
        // collectionSizeOrDefault uses the input's size when it is a Collection and 10 otherwise,
        // so the list rarely needs to grow.
        Collection groups = new ArrayList(CollectionsKt.collectionSizeOrDefault(models, 10));

        for (Object item : models) {
            // Every element must be an MGDataModel; any other type throws ClassCastException
            // partway through the loop.
            MGDataModel model = (MGDataModel) item;

            MonetizationGroup monetizationGroup = toMonetizationGroup(
                    model
            );

            groups.add(
                    monetizationGroup
            );
        }

        return (List) groups;
    }

}
