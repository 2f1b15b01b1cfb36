/*
 * Shows a full-screen dialog with the details of one BelreNia. The item is passed through the
 * fragment arguments under "bw_key". In onViewCreated the fragment gets a Koin-built
 * BelreNiaViewModel held in its own ViewModelStore. It then observes the view model's state and
 * events and asks it to load the item. A DisplayedState fills the title, the description and a
 * RecyclerView of info rows, and turns on the close arrow. The view binding is valid only between
 * onCreateView and onDestroyView, and getBinding fails outside that window.
 */
package app.zenvilia;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.brasania.evolved_user.ballmovement.v2.domain.entities.BelreNiaInfo;
import com.brasania.evolved_user.ballmovement.v2.ui.main2activity.fragment.belreNiaListfragment.model.BelreNia;

import app.ui.binding.DialogBelreNiaInfoBinding;
import app.belrenia.state.BelreNiaEvent;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;

/**
 * Full-screen dialog showing a breath work's title, description and info list, loaded through the
 * view model from the BelreNia argument.
 */
public final class BelreNiaFragment extends DialogFragment {
    /**
     * Entry point for building the fragment, as in BelreNiaFragment.FACTORY.newInstance(item).
     */
    public static final Factory FACTORY = new Factory(null);
    public static final int MAX_PATTERNS = 8;
    private DialogBelreNiaInfoBinding binding;
    private InfoAdapter adapter;
    private BelreNiaViewModel viewModel;

    public static final class Factory {
        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        private Factory() {}

        public final BelreNiaFragment newInstance(BelreNia belreNia) {
            Intrinsics.checkNotNullParameter(belreNia, "belreNia");
            BelreNiaFragment belreNiaFragment = new BelreNiaFragment();
            Bundle bundle = new Bundle();
            // The key must match the one read back in onViewCreated. A different key would make
            // the view model receive null.
            bundle.putParcelable("bw_key", belreNia);
            belreNiaFragment.setArguments(bundle);
            return belreNiaFragment;
        }
    }

    private DialogBelreNiaInfoBinding getBinding() {
        DialogBelreNiaInfoBinding b = this.binding;
        // Throws when called before onCreateView or after onDestroyView, because the binding is
        // null there.
        Intrinsics.checkNotNull(b);
        return b;
    }

    private void showInfoList(List list) {
        // A fresh adapter is created for every displayed state. It replaces the previous one
        // rather than updating it.
        this.adapter = new InfoAdapter(list);
        RecyclerView rv = getBinding().infoList;
        rv.setAdapter(adapter);
    }

    private void observeViewModel() {
        // The fragment itself is the lifecycle owner, so updates are delivered only while it is
        // started. The state LiveData hands its current value to a new observer first.
        viewModel.getState().observe(this, new Observer() {
            @Override
            public void onChanged(Object value) {
                this.onState((BelreNiaState) value);
            }
            public final void onState(BelreNiaState state) {
                Intrinsics.checkNotNullExpressionValue(state, "state");
                BelreNiaFragment.this.handleState(state);
            }
        });
        viewModel.getEvents().observe(this, new Observer() {
            @Override
            public void onChanged(Object value) {
                this.onEvent((BelreNiaEvent) value);
            }

            public final void onEvent(BelreNiaEvent event) {
                Intrinsics.checkNotNullParameter(event, "event");
                BelreNiaFragment.this.handleEvent(event);
            }
        });
    }

    private void showLoading() {
    }

    private void handleState(BelreNiaState state) {
        // Initial calls showLoading, and Idle matches its branch; both leave the views unchanged.
        if (state instanceof BelreNiaState.Initial) {
            showLoading();
        } else if (state instanceof BelreNiaState.DisplayedState) {
            BelreNiaState.DisplayedState model = (BelreNiaState.DisplayedState) state;
            // The title and description are bound first, and then the info list from the same
            // BelreNiaInfo is attached.
            bindInfo(model.getInfo());
            showInfoList(model.getInfo().getInfo());
        } else if (Intrinsics.areEqual(state, BelreNiaState.Idle.INSTANCE)) {
        }
    }

    private void handleEvent(BelreNiaEvent event) {
    }

    private void setupCloseButton() {
        // Clicking the arrow only dismisses the dialog. This handler is attached on the first
        // displayed state, so the arrow does nothing before info arrives.
        getBinding().returnArrowContainer.setOnClickListener(v -> dismiss());
    }

    private void bindInfo(BelreNiaInfo info) {
        getBinding().titleText.setText(info.getTitle());
        getBinding().descriptionText.setText(info.getDescription());
        setupCloseButton();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set before the dialog is created.
        setStyle(DialogFragment.STYLE_NO_TITLE, com.brasania.evolved_user.ballmovement.R.style.FullScreenDialogStyle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The binding is kept in a field, so getBinding works for the rest of the view's life.
        binding = DialogBelreNiaInfoBinding.inflateWithParent(inflater, container, false);
        return getBinding().getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the destroyed view hierarchy so the fragment does not keep it after its view is
        // gone.
        binding = null;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window w = dialog.getWindow();
            if (w != null)
                w.setLayout(-1, -1);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        // A single owner producer feeds both the Koin factory and the store provider, so the view
        // model is created and stored against this fragment.
        OwnerFactory ownerProducer = new OwnerFactory(this);

        ViewModelFactory viewModelfactory = new ViewModelFactory(ownerProducer, null, null,
                AndroidKoinScopeExtKt.getKoinScope(this));

        ViewModelStoreProvider storeProvider = new ViewModelStoreProvider(ownerProducer);

        // Calling getValue right away resolves the lazy at once. Later calls in the same
        // ViewModelStore return the same instance rather than building a new one.
        viewModel = (BelreNiaViewModel) FragmentViewModelLazyKt.createViewModelLazy(this,
                Reflection.getOrCreateKotlinClass(BelreNiaViewModel.class), storeProvider,
                this::getDefaultViewModelCreationExtras, viewModelfactory).getValue();

        // Observers are registered before the load, so the state set by loadBelreNia reaches
        // handleState.
        observeViewModel();

        Bundle bundle = getArguments();
        // Missing arguments or a missing key pass null to loadBelreNia.
        BelreNia model = bundle != null ? (BelreNia) bundle.getParcelable("bw_key") : null;
        viewModel.loadBelreNia(model);
    }

    @Override
    public int getTheme() {
        return com.brasania.evolved_user.ballmovement.R.style.FullScreenDialogStyle;
    }
}
