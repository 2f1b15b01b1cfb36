/*
 * Narrows a list of BelreNiaUiModel entries to one BelreNiaFilterType and returns a new sorted
 * list. filter chooses a test for the type, copies the entries that pass into a fresh ArrayList in
 * input order, then sorts that copy with BreathTypeComparator. Popular also needs the popular-id
 * list, which lazyFilters fetches from PopularFiltersLoader once and keeps for the life of the
 * instance. The input list is only read.
 */
package app.belrenia;

import app.events.AppUtils;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import filters.PopularFiltersLoader;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Filters BelreNiaUiModel lists by catalog type; every filter except Custom drops custom works,
 * and Custom keeps only them.
 */
public final class BelreNiaFilterImpl implements BelreNiaFilter2 {
    /**
     * Source of the popular ids; filter never calls it directly, only through FiltersSupplier.
     */
    private final PopularFiltersLoader appFiltersOrchestrator;
    /**
     * Kotlin Lazy around FiltersSupplier: the first getValue runs loadPopularIds and caches the
     * result, so later changes in the loader are not seen by this instance.
     */
    private final Lazy lazyFilters;

    public BelreNiaFilterImpl(PopularFiltersLoader appFiltersOrchestrator) {
        Intrinsics.checkNotNullParameter(appFiltersOrchestrator, "appFiltersOrchestrator");
        this.appFiltersOrchestrator = appFiltersOrchestrator;
        // Creating the Lazy loads nothing yet; the load waits for the first Popular check on a
        // non-custom entry, so an empty or all-custom list never reaches the loader.
        this.lazyFilters = LazyKt.lazy(new FiltersSupplier());
    }

    /** Lazily loads the ids of the popular breath works. */
    private final class FiltersSupplier extends Lambda implements Function0 {
        /**
         * Arity 0 matches Function0, the shape LazyKt.lazy takes.
         */
        FiltersSupplier() {
            super(0);
        }

        @Override
        public final List invoke() {
            // The Popular case compares these entries with getId().toString(), so an entry is kept
            // only if one of them equals that string form.
            return appFiltersOrchestrator.loadPopularIds();
        }
    }

    private final List getFilters() {
        return (List) this.lazyFilters.getValue();
    }

    @Override
    public List filter(BelreNiaFilterType filterType, List list) {
        Collection collection;
        Intrinsics.checkNotNullParameter(filterType, "filter");
        Intrinsics.checkNotNullParameter(list, "items");
        // A null filter or list has already failed the checks above, so the switch never sees
        // null, and each case reads every entry exactly once.
        switch (filterType) {
            case All:
                collection = new ArrayList();
                for (Object next : (Iterable) list) {
                    if (!((BelreNiaUiModel) next).getBelreNia().isCustom()) {
                        collection.add(next);
                    }
                }
                break;
            case Popular:
                collection = new ArrayList();
                for (Object next2 : (Iterable) list) {
                    BelreNiaUiModel belreNiaUIModel = (BelreNiaUiModel) next2;
                    // The custom test runs first and short-circuits; a non-custom entry with id 7
                    // is kept only if the string "7" is in the popular list.
                    if (!belreNiaUIModel.getBelreNia().isCustom() && getFilters().contains(belreNiaUIModel.getBelreNia().getId().toString())) {
                        collection.add(next2);
                    }
                }
                break;
            case Dynamic:
                collection = new ArrayList();
                for (Object next3 : (Iterable) list) {
                    BelreNiaUiModel belreNiaUIModel2 = (BelreNiaUiModel) next3;
                    // Dynamic, Progressive, Simple and Timer share one shape and differ only in
                    // which AppUtils.helper test the breath pattern type must pass.
                    if (!belreNiaUIModel2.getBelreNia().isCustom() && AppUtils.helper.isSpecialState(belreNiaUIModel2.getBelreNia().getBreathPatternType())) {
                        collection.add(next3);
                    }
                }
                break;
            case Progressive:
                collection = new ArrayList();
                for (Object next4 : (Iterable) list) {
                    BelreNiaUiModel belreNiaUIModel3 = (BelreNiaUiModel) next4;
                    if (!belreNiaUIModel3.getBelreNia().isCustom() && AppUtils.helper.isThree(belreNiaUIModel3.getBelreNia().getBreathPatternType())) {
                        collection.add(next4);
                    }
                }
                break;
            case Simple:
                collection = new ArrayList();
                for (Object next5 : (Iterable) list) {
                    BelreNiaUiModel belreNiaUIModel4 = (BelreNiaUiModel) next5;
                    if (!belreNiaUIModel4.getBelreNia().isCustom() && AppUtils.helper.isZero(belreNiaUIModel4.getBelreNia().getBreathPatternType())) {
                        collection.add(next5);
                    }
                }
                break;
            case Timer:
                collection = new ArrayList();
                for (Object next6 : (Iterable) list) {
                    BelreNiaUiModel belreNiaUIModel5 = (BelreNiaUiModel) next6;
                    if (!belreNiaUIModel5.getBelreNia().isCustom() && AppUtils.helper.isTwo(belreNiaUIModel5.getBelreNia().getBreathPatternType())) {
                        collection.add(next6);
                    }
                }
                break;
            case Custom:
                collection = new ArrayList();
                for (Object next7 : (Iterable) list) {
                    if (((BelreNiaUiModel) next7).getBelreNia().isCustom()) {
                        collection.add(next7);
                    }
                }
                break;
            default:
                // A BelreNiaFilterType value added without its own case ends here and throws
                // NoWhenBranchMatchedException.
                throw new NoWhenBranchMatchedException();
        }
        // sortedWith returns a new list and is stable, so only pattern-type-2 entries move: types
        // [2, 0, 3] come out as [0, 3, 2], the others keeping their filtered order.
        return CollectionsKt.sortedWith(collection, new BreathTypeComparator());
    }
}
