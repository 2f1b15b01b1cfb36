/*
 * Backs the activity's progressive chip. filter walks the model's breath works in order and
 * collects matches into a new ArrayList; invoke casts its argument for FilterType and forwards to
 * filter. Entries (custom, pattern 3), (not custom, pattern 3) and (not custom, pattern 2) yield
 * only the second.
 */
package com.brasania.evolved_user.ballmovement.v2.ui.activity.breathworklist;

import app.belrenia.BelreNiaListUiModel;
import app.belrenia.BelreNiaUiModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Filter showing only non-custom BreathWorks with breath pattern type 3.
 * Custom BreathWorks are excluded before pattern-type evaluation.
 */
final class ProgressiveFilter extends Lambda implements Function1 {

    /**
     * Shared, stateless instance that buildFilters places at index 4.
     */
    public static final ProgressiveFilter INSTANCE = new ProgressiveFilter();

    ProgressiveFilter() {
        super(1);
    }

    public final List filter(BelreNiaListUiModel uiModel) {
        Intrinsics.checkNotNullParameter(uiModel, "uiModel");
        Iterable breathWorks = (Iterable) uiModel.getBreathWorks();
        Collection destination = new ArrayList();
        for (Object element : breathWorks) {
            BelreNiaUiModel it = (BelreNiaUiModel) element;
            // && short-circuits, so a custom entry's pattern type is never read. An empty model
            // gives an empty list.
            boolean condition = !it.getBelreNia().isCustom()
                    && it.getBelreNia().getBreathPatternType() == 3;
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
