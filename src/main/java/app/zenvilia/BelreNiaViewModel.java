/*
 * Holds the BelreNia screen's state and one-shot events for the fragment. state is a
 * MutableLiveData seeded with the injected default state, and getState exposes it only as
 * read-only LiveData. loadBelreNia first logs the item's type through analytics. It then publishes
 * a DisplayedState built from the item's own info.
 */
package app.zenvilia;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.events.AppUtils;
import app.events.CustomerAnalytics;
import app.events.SingleLiveEvent;

import com.brasania.evolved_user.ballmovement.v2.domain.entities.BelreNiaInfo;
import com.brasania.evolved_user.ballmovement.v2.ui.main2activity.fragment.belreNiaListfragment.model.BelreNia;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class BelreNiaViewModel extends ViewModel {
    private final CustomerAnalytics onBoardingTracking;
    private final BelreNiaInfoFactory getBelreNiaInfo;
    private final MutableLiveData state;
    private final SingleLiveEvent events;

    public BelreNiaViewModel(CustomerAnalytics onBoardingTracking,
                               BelreNiaInfoFactory getBelreNiaInfo, BelreNiaState defaultState) {
        super();

        Intrinsics.checkNotNullParameter(onBoardingTracking,"onBoardingTracking");
        Intrinsics.checkNotNullParameter(getBelreNiaInfo,"getBelreNiaInfo");
        Intrinsics.checkNotNullParameter(defaultState,"defaultState");

        this.onBoardingTracking = onBoardingTracking;
        this.getBelreNiaInfo = getBelreNiaInfo;
        // Seeding the LiveData means the first observer receives the default state as soon as it
        // subscribes.
        this.state = new MutableLiveData(defaultState);
        this.events = new SingleLiveEvent();
    }

    public final SingleLiveEvent getEvents() {
        return this.events;
    }

    public final LiveData getState() {
        return state;
    }

    public final void loadBelreNia(BelreNia belreNia) {
        // The info is read before the type lookup, but it is only used for the state update at the
        // end.
        BelreNiaInfo info = belreNia != null ? belreNia.getBelreNiaInfo() : null;
        AppUtils.Helper helper = AppUtils.helper;
        // belreNia must be non-null from here on. A null argument throws here, before anything is
        // logged or published.
        Intrinsics.checkNotNull(belreNia);
        int type = helper.belreNiaType(belreNia);
        // The analytics call always happens before the state changes, so it is logged even when no
        // info is shown.
        this.onBoardingTracking.logCustomInfo(type);
        // A BelreNia without info sets the state to null, not Idle.
        this.state.setValue(info != null ? new BelreNiaState.DisplayedState(info) : null);
    }

    // Falls back to the Initial state when bit 4 of the mask is set
    public BelreNiaViewModel(CustomerAnalytics onBoardingTracking,
                               BelreNiaInfoFactory getBelreNiaInfo, BelreNiaState defaultState,
                               int mask, DefaultConstructorMarker marker) {
        // Only the 4 bit is tested, so other bits are ignored. For example, mask 4 or 5 gives
        // Initial, while mask 0 or 3 keeps the given defaultState.
        this(onBoardingTracking, getBelreNiaInfo,
                (mask & 4) != 0 ? BelreNiaState.Initial.INSTANCE : defaultState);
    }
}
