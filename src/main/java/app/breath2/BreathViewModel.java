/*
 * Holds the BelreNia being edited and publishes screen state through LiveData. setBelreNia stores
 * the object and posts a DisplayedState that wraps it. The fragment reads the same object back
 * through getBelreNia to fill and edit its bars, so edits change that object in place.
 */
package app.breath2;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.events.SingleLiveEvent;

import com.brasania.evolved_user.ballmovement.v2.ui.main2activity.fragment.belreNiaListfragment.model.BelreNia;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class BreathViewModel extends ViewModel {
    private BelreNia belreNia;
    private final SingleLiveEvent events;
    private final MutableLiveData state;

    public /* synthetic */ BreathViewModel(BreathState breathState, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // When bit 1 of mask is set, the state argument counts as omitted and Loading is used
        // instead.
        this((mask & 1) != 0 ? BreathState.Loading.INSTANCE : breathState);
    }

    public BreathViewModel() {
        this(null, 1, null);
    }

    public BreathViewModel(BreathState defaultState) {
        Intrinsics.checkNotNullParameter(defaultState, "defaultState");
        // Observers receive the initial state as soon as they start, before any work is set.
        this.state = new MutableLiveData(defaultState);
        this.events = new SingleLiveEvent();
    }

    public final BelreNia getBelreNia() {
        return this.belreNia;
    }

    public final SingleLiveEvent getEvents() {
        return this.events;
    }

    public final LiveData getState() {
        return this.state;
    }

    public final void setBelreNia(BelreNia belreNia) {
        this.belreNia = belreNia;
        MutableLiveData liveData = this.state;
        // The field is assigned before the null check, so a null argument first clears the stored
        // work and then throws.
        BelreNia ralreVo = this.belreNia;
        Intrinsics.checkNotNull(ralreVo);
        liveData.setValue(new BreathState.DisplayedState(ralreVo));
    }
}
