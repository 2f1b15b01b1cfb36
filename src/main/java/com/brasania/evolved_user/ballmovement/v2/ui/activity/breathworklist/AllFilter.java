/*
 * Serves the activity's first filter chip. filter walks the model's breath works in order and
 * copies each non-custom entry into a new ArrayList. invoke, the Function1 entry that FilterType
 * calls, casts its argument and forwards to filter.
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
 * Filter keeping all non-custom BreathWorks.
 */
final class AllFilter extends Lambda implements Function1 {

    /**
     * One shared, stateless instance. The class holds no fields, so every FilterType can reuse it.
     */
    public static final AllFilter INSTANCE = new AllFilter();

    AllFilter() {
        super(1);
    }

    public final List filter(BelreNiaListUiModel uiModel) {
        Intrinsics.checkNotNullParameter(uiModel, "uiModel");
        Iterable breathWorks = (Iterable) uiModel.getBreathWorks();
        // An empty model list gives an empty result. The model's own list is never modified.
        Collection destination = new ArrayList();
        for (Object element : breathWorks) {
            BelreNiaUiModel it = (BelreNiaUiModel) element;
            boolean condition = !it.getBelreNia().isCustom();
            if (condition) {
                destination.add(element);
            }
        }
        return (List) destination;
    }

    @Override
    public Object invoke(Object p1) { return filter((BelreNiaListUiModel) p1);
    }
}
