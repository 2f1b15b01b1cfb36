/*
 * Backs the activity's last chip. filter walks the model's breath works in order and copies each
 * entry whose isCustom is true into a new ArrayList. invoke, the Function1 entry that FilterType
 * calls, casts its argument and forwards to filter. For three entries whose isCustom values are
 * true, false and true, the result holds the first and third, in that order.
 */
package com.brasania.evolved_user.ballmovement.v2.ui.activity.breathworklist;

import app.belrenia.BelreNiaListUiModel;
import app.belrenia.BelreNiaUiModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Filter showing only user-created (custom) BreathWorks.
 * This acts as the inverse of the "All" filter by keeping only custom entries.
 */
final class CustomFilter extends Lambda implements Function1 {
    /**
     * Shared, stateless instance that buildFilters places at index 6.
     */
    public static final CustomFilter INSTANCE = new CustomFilter();

    CustomFilter() {
        super(1);
    }

    public final List filter(BelreNiaListUiModel uiModel) {
        Intrinsics.checkNotNullParameter(uiModel, "uiModel");
        Iterable breathWorks = (Iterable) uiModel.getBreathWorks();
        Collection destination = new ArrayList();
        Iterator iterator = breathWorks.iterator();
        while (iterator.hasNext()) {
            Object element = iterator.next();
            BelreNiaUiModel it = (BelreNiaUiModel) element;
            // An empty model yields an empty list, and the model's own list is left as it is.
            boolean condition = it.getBelreNia().isCustom();
            if (condition) {
                destination.add(element);
            }
        }
        return (List) destination;
    }

    @Override
    public Object invoke(Object p1) {return filter((BelreNiaListUiModel) p1);
    }
}
