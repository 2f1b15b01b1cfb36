package app.belrenia;

import app.events.AppUtils;
import ch.i_2;
import ch.j_2;
import ch.n_2;
import app.util.arrays.s_2;
import filters.PopularFiltersLoader;
import oh.a_2;
import ph.p_2;
import ph.q_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Filters BelreNiaUiModel lists by catalog type; every filter except Custom drops custom works,
 * and Custom keeps only them.
 */
public final class BelreNiaFilterImpl implements BelreNiaFilter2 {
    private final PopularFiltersLoader appFiltersOrchestrator;
    private final i_2 lazyFilters;

    public BelreNiaFilterImpl(PopularFiltersLoader appFiltersOrchestrator) {
        p_2.f(appFiltersOrchestrator, "appFiltersOrchestrator");
        this.appFiltersOrchestrator = appFiltersOrchestrator;
        // loadPopularIds is reached through lazyFilters when the Popular branch reads
        // getFilters().
        this.lazyFilters = j_2.b(new FiltersSupplier());
    }

    /** Lazily loads the ids of the popular breath works. */
    private final class FiltersSupplier extends q_2 implements a_2 {
        FiltersSupplier() {
            super(0);
        }

        @Override
        public final List c() {
            return appFiltersOrchestrator.loadPopularIds();
        }
    }

    private final List getFilters() {
        return (List) this.lazyFilters.getValue();
    }

    @Override
    public List filter(BelreNiaFilterType filterType, List list) {
        Collection collection;
        p_2.f(filterType, "filter");
        p_2.f(list, "items");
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
                    // Ids are compared as strings, so the loaded ids must use the same text form
                    // as getId().toString().
                    if (!belreNiaUIModel.getBelreNia().isCustom() && getFilters().contains(belreNiaUIModel.getBelreNia().getId().toString())) {
                        collection.add(next2);
                    }
                }
                break;
            case Dynamic:
                collection = new ArrayList();
                for (Object next3 : (Iterable) list) {
                    BelreNiaUiModel belreNiaUIModel2 = (BelreNiaUiModel) next3;
                    // Membership in the Dynamic, Progressive, Simple and Timer categories is
                    // decided by AppUtils.helper from getBreathPatternType().
                    if (!belreNiaUIModel2.getBelreNia().isCustom() && AppUtils.helper.isDynamicPattern(belreNiaUIModel2.getBelreNia().getBreathPatternType())) {
                        collection.add(next3);
                    }
                }
                break;
            case Progressive:
                collection = new ArrayList();
                for (Object next4 : (Iterable) list) {
                    BelreNiaUiModel belreNiaUIModel3 = (BelreNiaUiModel) next4;
                    if (!belreNiaUIModel3.getBelreNia().isCustom() && AppUtils.helper.isProgressivePattern(belreNiaUIModel3.getBelreNia().getBreathPatternType())) {
                        collection.add(next4);
                    }
                }
                break;
            case Simple:
                collection = new ArrayList();
                for (Object next5 : (Iterable) list) {
                    BelreNiaUiModel belreNiaUIModel4 = (BelreNiaUiModel) next5;
                    if (!belreNiaUIModel4.getBelreNia().isCustom() && AppUtils.helper.isSimplePattern(belreNiaUIModel4.getBelreNia().getBreathPatternType())) {
                        collection.add(next5);
                    }
                }
                break;
            case Timer:
                collection = new ArrayList();
                for (Object next6 : (Iterable) list) {
                    BelreNiaUiModel belreNiaUIModel5 = (BelreNiaUiModel) next6;
                    if (!belreNiaUIModel5.getBelreNia().isCustom() && AppUtils.helper.isTimerPattern(belreNiaUIModel5.getBelreNia().getBreathPatternType())) {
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
                // n_2.
                throw new n_2();
        }
        // The final order comes from BreathTypeComparator applied to the filtered items.
        return s_2.t0(collection, new BreathTypeComparator());
    }
}
