/*
 * Backs the activity's simple chip. filter walks the model's breath works in order and copies each
 * non-custom entry whose breath pattern type passes AppUtils.helper.isZero into a new ArrayList.
 * invoke casts its argument for FilterType and forwards to filter.
 */
package com.brasania.evolved_user.ballmovement.v2.ui.activity.breathworklist;

import app.belrenia.BelreNiaListUiModel;
import app.belrenia.BelreNiaUiModel;

import app.events.AppUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Filter keeping non-custom BreathWorks with a simple breath pattern type.
 * Custom BreathWorks are excluded before pattern-type evaluation.
 */
final class SimpleFilter extends Lambda implements Function1 {

    /**
     * Shared, stateless instance that buildFilters places at index 2.
     */
    public static final SimpleFilter INSTANCE = new SimpleFilter();

    SimpleFilter() {
        super(1);
    }

    public final List filter(BelreNiaListUiModel uiModel) {
        Intrinsics.checkNotNullParameter(uiModel, "uiModel");
        Iterable breathWorks = (Iterable) uiModel.getBreathWorks();
        Collection destination = new ArrayList();
        for (Object element : breathWorks) {
            BelreNiaUiModel it = (BelreNiaUiModel) element;
            // isZero runs only for non-custom entries, because && stops at the first false. An
            // empty model returns an empty list.
            boolean condition = !it.getBelreNia().isCustom()
                    && AppUtils.helper.isZero(it.getBelreNia().getBreathPatternType());
            if (condition) {
                destination.add(element);
            }
        }
        return (List) destination;
    }

    @Override
    public Object invoke(Object p1) {
        return filter((BelreNiaListUiModel) p1);
    }
}
