/*
 * Shows a full-screen dialog whose four seek bars edit the inspiration, first hold, exhale and
 * second hold durations of the first pattern in a BelreNia passed as an argument. onViewCreated
 * gets a BreathViewModel through Koin, observes it, and then hands it the argument. The
 * DisplayedState that follows fills the bars from the view model's BelreNia and attaches change
 * listeners. Each listener maps its label to a phase type and writes the new duration into that
 * shared object, either updating an existing phase or appending one. The viewModel field must be
 * set before any observer or listener runs, and the binding exists only from onCreateView to
 * onDestroy.
 */
package app.breath2;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import app.ui.binding.BreathPatternFragmentBinding;

import androidx.fragment.app.FragmentViewModelLazyKt;

import com.brasania.evolved_user.ballmovement.v2.domain.entities.PatternRoomEntity;
import com.brasania.evolved_user.ballmovement.v2.domain.entities.PhaseRoomEntity;
import com.brasania.evolved_user.ballmovement.v2.domain.entities.UserParameterV2;
import com.brasania.evolved_user.ballmovement.v2.ui.main2activity.fragment.belreNiaListfragment.model.BelreNia;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Reflection;

/**
 * Full-screen dialog with four seek bars for the phase durations of the first pattern of a
 * BelreNia. Moving a bar writes the new duration straight into that pattern's phase objects.
 */
public final class BreathFragment extends DialogFragment {
    /**
     * Holds the factory; Kotlin callers reach newInstance through this field, Java callers through
     * the static wrapper below.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Set in onCreateView and cleared in onDestroy; getBinding throws outside that window, so
     * every view access must happen inside it.
     */
    private BreathPatternFragmentBinding binding;
    /**
     * Upper bound for every bar; at 500 ms per step, 30 steps cap a phase at 15 seconds.
     */
    private final int maxProgress = 30;
    /**
     * Assigned in onViewCreated; every read checks it and throws
     * UninitializedPropertyAccessException while it is unset, so observers and listeners depend on
     * onViewCreated having run first.
     */
    private BreathViewModel viewModel;

    public static final class Companion {
        private Companion() {
        }

        /**
         * Takes only a marker argument and forwards to the private constructor so the static
         * Companion field can be created.
         */
        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Use this instead of the constructor. onViewCreated reads the work only from the "bw_key"
         * argument, and setBelreNia fails when it is null.
         */
        public final BreathFragment newInstance(BelreNia belreNia) {
            // Rejects a null work here, before any fragment or bundle is built.
            Intrinsics.checkNotNullParameter(belreNia, "belreNia");
            BreathFragment breathFragment = new BreathFragment();
            Bundle bundle = new Bundle();
            // The key must match the one read back in onViewCreated.
            bundle.putParcelable("bw_key", belreNia);
            breathFragment.setArguments(bundle);
            return breathFragment;
        }
    }

    // onboard
    /** Static form of Companion.newInstance, as the Kotlin callers name it. */
    public static BreathFragment newInstance(BelreNia belreNia) {
        return Companion.newInstance(belreNia);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Drops the dialog title and applies the full-screen style; getTheme returns the same
        // style, so both agree.
        setStyle(DialogFragment.STYLE_NO_TITLE, com.brasania.evolved_user.ballmovement.R.style.FullScreenDialogStyle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToParent is false because the fragment adds the returned root view itself.
        this.binding = BreathPatternFragmentBinding.inflate(inflater, container, false);
        return getBinding().getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the binding here makes any later getBinding call throw instead of touching a
        // released view.
        this.binding = null;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // The fragment itself is the ViewModelStoreOwner and the source of the Koin scope, so the
        // view model belongs to this fragment and outlives recreation of its view.
        Function0<Fragment> ownerProducer = () -> this;
        org.koin.core.scope.Scope scope = org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(this);
        // Koin builds the factory for BreathViewModel with no qualifier and no parameters,
        // resolving dependencies from this fragment's scope.
        Function0<ViewModelProvider.Factory> factoryProducer = () -> org.koin.androidx.viewmodel.ext.android.GetViewModelFactoryKt.getViewModelFactory(
                (ViewModelStoreOwner) ownerProducer.invoke(),
                Reflection.getOrCreateKotlinClass(BreathViewModel.class),
                (org.koin.core.qualifier.Qualifier) null,
                (Function0) null,
                null,
                scope);
        // Supplies the fragment's own ViewModelStore; the check turns a missing store into an
        // immediate failure.
        Function0<ViewModelStore> storeProducer = () -> {
            ViewModelStore viewModelStore = ((ViewModelStoreOwner) ownerProducer.invoke()).getViewModelStore();
            Intrinsics.checkNotNullExpressionValue(viewModelStore, "ownerProducer().viewModelStore");
            return viewModelStore;
        };
        // getValue resolves the lazy at once: it creates the view model on first use and returns
        // the stored one on later calls.
        this.viewModel = (BreathViewModel) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(BreathViewModel.class), storeProducer, this::getDefaultViewModelCreationExtras, factoryProducer).getValue();
        // Must follow the assignment above, because observeViewModel reads the field and throws
        // when it is unset.
        observeViewModel();
        Bundle argument = getArguments();
        // A missing bundle or a missing key yields null here.
        BelreNia work = argument != null ? (BelreNia) argument.getParcelable("bw_key") : null;
        BreathViewModel breathViewModel = this.viewModel;
        if (breathViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            breathViewModel = null;
        }
        // Publishes a DisplayedState; LiveData delivers it to the observer registered above once
        // the fragment is started, and that is when the bars get filled.
        breathViewModel.setBelreNia(work);
        bindClickListeners();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        Window window = dialog != null ? dialog.getWindow() : null;
        // -1 is ViewGroup.LayoutParams.MATCH_PARENT, so the window fills the screen in both
        // directions; without a dialog or window nothing is resized.
        int matchParent = -1;
        if (window == null) {
            return;
        }
        window.setLayout(matchParent, matchParent);
    }

    @Override
    public int getTheme() {
        // Returns the same style as the one set in onCreate, so the dialog theme and the style
        // agree.
        return com.brasania.evolved_user.ballmovement.R.style.FullScreenDialogStyle;
    }

    private final void bindClickListeners() {
        // OK only dismisses: every bar move has already been written into the shared BelreNia, so
        // there is no separate save step.
        getBinding().okBTN.setOnClickListener(view -> dismiss());
    }

    /**
     * Both observers are bound to the fragment's lifecycle rather than the view's, so by LiveData
     * rules render and onEvent run only while the fragment is at least started.
     */
    private final void observeViewModel() {
        BreathViewModel breathViewModel = this.viewModel;
        BreathViewModel breathViewModel2 = null;
        if (breathViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            breathViewModel = null;
        }
        // Every state change, including the one published by setBelreNia, goes through render.
        breathViewModel.getState().observe(this, new Observer() {
            public final void dispatch(BreathState state) {
                Intrinsics.checkNotNullExpressionValue(state, "state");
                render(state);
            }

            @Override
            public void onChanged(Object obj) {
                dispatch((BreathState) obj);
            }
        });
        BreathViewModel breathViewModel3 = this.viewModel;
        if (breathViewModel3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        } else {
            breathViewModel2 = breathViewModel3;
        }
        // Events from the SingleLiveEvent are passed on to onEvent.
        breathViewModel2.getEvents().observe(this, new Observer() {
            public final void dispatch(Object event) {
                Intrinsics.checkNotNullParameter(event, "event");
                onEvent(event);
            }

            @Override
            public void onChanged(Object obj) {
                dispatch(obj);
            }
        });
    }

    /**
     * Chooses the branch by state class: DisplayedState refills the bars, Loading calls
     * showLoading, and Error changes nothing on screen.
     */
    private final void render(BreathState state) {
        if (state instanceof BreathState.Loading) {
            showLoading();
        } else if (state instanceof BreathState.DisplayedState) {
            showWork(((BreathState.DisplayedState) state).getUiModel());
        } else {
            Intrinsics.areEqual(state, BreathState.Error.INSTANCE);
        }
    }

    private final void showLoading() {
    }

    private final void onEvent(Object event) {
    }

    /**
     * The bars are filled from the view model's work, not from the belreNia argument.
     */
    private final void showWork(BelreNia belreNia) {
        // On the first render the bars are set before any listener exists, so filling them writes
        // nothing back. loadSeekBars already attaches the listeners, and this call replaces them
        // with equivalent ones.
        loadSeekBars();
        bindSeekBars();
    }

    /**
     * Reads the first pattern of the view model's BelreNia. A null at any step, or an empty
     * pattern list, leaves phases null and every bar at 0.
     */
    private final void loadSeekBars() {
        long hold2Ms;
        long exhaleMs;
        long holdMs;
        long inspirationMs;
        BreathViewModel breathViewModel = this.viewModel;
        if (breathViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            breathViewModel = null;
        }
        BelreNia belreNia = breathViewModel.getBelreNia();
        UserParameterV2 userParameterV2;
        List<PatternRoomEntity> patterns;
        PatternRoomEntity pattern;
        List<PhaseRoomEntity> phases;
        if (belreNia != null && (userParameterV2 = belreNia.getUserParameterV2()) != null
                && (patterns = userParameterV2.getPatterns()) != null
                && (pattern = CollectionsKt.getOrNull(patterns, 0)) != null) {
            phases = pattern.getPhases();
        } else {
            phases = null;
        }
        Object inspirationPhase = null;
        // Takes the first phase of type 1 for the inspiration bar; later phases of that type are
        // ignored, and a missing one counts as 0 ms.
        if (phases != null) {
            Iterator iterator = phases.iterator();
            while (iterator.hasNext()) {
                Object next = iterator.next();
                PhaseRoomEntity phaseRoomEntity = (PhaseRoomEntity) next;
                if (phaseRoomEntity.getType() == 1) {
                    inspirationPhase = next;
                    break;
                }
            }
        }
        PhaseRoomEntity phaseRoomEntity2 = (PhaseRoomEntity) inspirationPhase;
        if (phaseRoomEntity2 != null) {
            inspirationMs = phaseRoomEntity2.getDuration();
        } else {
            inspirationMs = 0;
        }
        Object holdPhase = null;
        // Type 3 feeds the first hold bar, with the same first-match and 0 ms rules.
        if (phases != null) {
            Iterator iterator2 = phases.iterator();
            while (iterator2.hasNext()) {
                Object next2 = iterator2.next();
                PhaseRoomEntity phaseRoomEntity3 = (PhaseRoomEntity) next2;
                if (phaseRoomEntity3.getType() == 3) {
                    holdPhase = next2;
                    break;
                }
            }
        }
        PhaseRoomEntity phaseRoomEntity4 = (PhaseRoomEntity) holdPhase;
        if (phaseRoomEntity4 != null) {
            holdMs = phaseRoomEntity4.getDuration();
        } else {
            holdMs = 0;
        }
        Object exhalePhase = null;
        // Type 2 feeds the breathe-out bar, with the same rules.
        if (phases != null) {
            Iterator iterator3 = phases.iterator();
            while (iterator3.hasNext()) {
                Object next3 = iterator3.next();
                PhaseRoomEntity phaseRoomEntity5 = (PhaseRoomEntity) next3;
                if (phaseRoomEntity5.getType() == 2) {
                    exhalePhase = next3;
                    break;
                }
            }
        }
        PhaseRoomEntity phaseRoomEntity6 = (PhaseRoomEntity) exhalePhase;
        if (phaseRoomEntity6 != null) {
            exhaleMs = phaseRoomEntity6.getDuration();
        } else {
            exhaleMs = 0;
        }
        Object hold2Phase = null;
        hold2Ms = 0;
        // Type 4 feeds the second hold bar. hold2Ms starts at 0, so a null list or a missing phase
        // gives the same result as for the other three.
        if (phases != null) {
            Iterator it = phases.iterator();
            while (it.hasNext()) {
                Object next4 = it.next();
                PhaseRoomEntity phaseRoomEntity7 = (PhaseRoomEntity) next4;
                if (phaseRoomEntity7.getType() == 4) {
                    hold2Phase = next4;
                    break;
                }
            }
            PhaseRoomEntity phaseRoomEntity8 = (PhaseRoomEntity) hold2Phase;
            if (phaseRoomEntity8 != null) {
                hold2Ms = phaseRoomEntity8.getDuration();
            }
        }
        SeekBar inspiSeekBar = getBinding().inspiSeekBar;
        Intrinsics.checkNotNullExpressionValue(inspiSeekBar, "binding.inspiSeekBar");
        TextView inspiTV = getBinding().inspiTV;
        Intrinsics.checkNotNullExpressionValue(inspiTV, "binding.inspiTV");
        // Durations are cast from long to int before scaling. Each bar and label pair here is the
        // same pair that onProgressChanged later maps back to a phase type.
        updateSeekBar(inspiSeekBar, (int) inspirationMs, inspiTV, com.brasania.evolved_user.ballmovement.R.string.inspiration_duration);
        SeekBar hold1SeekBar = getBinding().hold1SeekBar;
        Intrinsics.checkNotNullExpressionValue(hold1SeekBar, "binding.hold1SeekBar");
        TextView hold1TV = getBinding().hold1TV;
        Intrinsics.checkNotNullExpressionValue(hold1TV, "binding.hold1TV");
        updateSeekBar(hold1SeekBar, (int) holdMs, hold1TV, com.brasania.evolved_user.ballmovement.R.string.retention_duration_2);
        SeekBar breatheOutSeekBar = getBinding().breatheOutSeekBar;
        Intrinsics.checkNotNullExpressionValue(breatheOutSeekBar, "binding.breatheOutSeekBar");
        TextView breatheOutTV = getBinding().breatheOutTV;
        Intrinsics.checkNotNullExpressionValue(breatheOutTV, "binding.breatheOutTV");
        updateSeekBar(breatheOutSeekBar, (int) exhaleMs, breatheOutTV, com.brasania.evolved_user.ballmovement.R.string.expiration_duration);
        SeekBar hold2SeekBar = getBinding().hold2SeekBar;
        Intrinsics.checkNotNullExpressionValue(hold2SeekBar, "binding.hold2SeekBar");
        TextView hold2TV = getBinding().hold2TV;
        Intrinsics.checkNotNullExpressionValue(hold2TV, "binding.hold2TV");
        updateSeekBar(hold2SeekBar, (int) hold2Ms, hold2TV, com.brasania.evolved_user.ballmovement.R.string.retention_duration_1);
        bindSeekBars();
    }

    /**
     * Converts milliseconds to 500 ms steps and to whole seconds: 4000 ms gives progress 8 and a
     * label argument of 4. setMax then limits the range to 30 steps and pulls any larger progress
     * down to 30.
     */
    private final void updateSeekBar(SeekBar seekBar, int durationMs, TextView tvLabel, int stringResId) {
        seekBar.setProgress(durationMs / 500);
        seekBar.setMax(this.maxProgress);
        tvLabel.setText(getString(stringResId, String.valueOf(durationMs / 1000)));
    }

    /**
     * Attaches one listener per bar, each with its own label and string resource; the label later
     * decides which phase type the bar edits.
     */
    private final void bindSeekBars() {
        SeekBar inspiSeekBar = getBinding().inspiSeekBar;
        Intrinsics.checkNotNullExpressionValue(inspiSeekBar, "binding.inspiSeekBar");
        TextView inspiTV = getBinding().inspiTV;
        Intrinsics.checkNotNullExpressionValue(inspiTV, "binding.inspiTV");
        bindSeekBar(inspiSeekBar, inspiTV, com.brasania.evolved_user.ballmovement.R.string.inspiration_duration);
        SeekBar hold1SeekBar = getBinding().hold1SeekBar;
        Intrinsics.checkNotNullExpressionValue(hold1SeekBar, "binding.hold1SeekBar");
        TextView hold1TV = getBinding().hold1TV;
        Intrinsics.checkNotNullExpressionValue(hold1TV, "binding.hold1TV");
        bindSeekBar(hold1SeekBar, hold1TV, com.brasania.evolved_user.ballmovement.R.string.retention_duration_2);
        SeekBar breatheOutSeekBar = getBinding().breatheOutSeekBar;
        Intrinsics.checkNotNullExpressionValue(breatheOutSeekBar, "binding.breatheOutSeekBar");
        TextView breatheOutTV = getBinding().breatheOutTV;
        Intrinsics.checkNotNullExpressionValue(breatheOutTV, "binding.breatheOutTV");
        bindSeekBar(breatheOutSeekBar, breatheOutTV, com.brasania.evolved_user.ballmovement.R.string.expiration_duration);
        SeekBar hold2SeekBar = getBinding().hold2SeekBar;
        Intrinsics.checkNotNullExpressionValue(hold2SeekBar, "binding.hold2SeekBar");
        TextView hold2TV = getBinding().hold2TV;
        Intrinsics.checkNotNullExpressionValue(hold2TV, "binding.hold2TV");
        bindSeekBar(hold2SeekBar, hold2TV, com.brasania.evolved_user.ballmovement.R.string.retention_duration_1);
    }

    /**
     * The listener does not check fromUser, so progress changes made in code, such as setProgress
     * or a clamping setMax on a later render, also write the rounded duration back into the
     * phases.
     */
    private final void bindSeekBar(SeekBar seekBar, final TextView tvLabel, final int tvString) {
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStartTrackingTouch(SeekBar seekBar2) {
                Intrinsics.checkNotNullParameter(seekBar2, "seekBar");
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar2) {
                Intrinsics.checkNotNullParameter(seekBar2, "seekBar");
            }

            @Override
            public void onProgressChanged(SeekBar seekBar2, int progres, boolean fromUser) {
                Intrinsics.checkNotNullParameter(seekBar2, "seekBar");
                // Each progress step stands for half a second.
                Object[] formatArgs = {String.valueOf(progres * 500.0 / 1000.0)};
                // The label and the stored value come from the same progress: 7 steps show 3.5 and
                // store 3500 ms.
                tvLabel.setText(getString(tvString, formatArgs));
                long durationMs = progres * 500;
                BreathViewModel breathViewModel = BreathFragment.this.viewModel;
                if (breathViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    breathViewModel = null;
                }
                // Re-reads the view model's BelreNia on every change, so edits go into whatever
                // object it holds at that moment.
                BelreNia belreNia = breathViewModel.getBelreNia();
                UserParameterV2 userParameterV2;
                List<PatternRoomEntity> patterns;
                if (belreNia != null && (userParameterV2 = belreNia.getUserParameterV2()) != null) {
                    patterns = userParameterV2.getPatterns();
                } else {
                    patterns = null;
                }
                // The Ref carries the pattern's current phase list to updatePhase, which searches
                // it for an existing phase of the type.
                Ref.ObjectRef<List<PhaseRoomEntity>> phases = new Ref.ObjectRef<>();
                PatternRoomEntity pattern;
                List<PhaseRoomEntity> patternPhases;
                // getOrNull returns null for an empty pattern list, so a BelreNia without patterns
                // leaves both lists null and updatePhase does nothing.
                if (patterns != null && (pattern = CollectionsKt.getOrNull(patterns, 0)) != null) {
                    patternPhases = pattern.getPhases();
                } else {
                    patternPhases = null;
                }
                phases.element = patternPhases;
                List<PhaseRoomEntity> phases2 = patternPhases;
                // This mutable copy is used only when no phase of the type exists; the pattern's
                // original list is never changed directly.
                List<PhaseRoomEntity> mutablePhases = phases2 != null ? CollectionsKt.toMutableList((Collection<PhaseRoomEntity>) phases2) : null;
                // Identifies the bar by its label's view id: inspiTV maps to type 1, hold1TV to 3,
                // breatheOutTV to 2 and hold2TV to 4. Any other label returns without writing.
                int id = tvLabel.getId();
                int phaseType;
                if (id == getBinding().inspiTV.getId()) {
                    phaseType = 1;
                } else if (id == getBinding().hold1TV.getId()) {
                    phaseType = 3;
                } else if (id == getBinding().breatheOutTV.getId()) {
                    phaseType = 2;
                } else if (id != getBinding().hold2TV.getId()) {
                    return;
                } else {
                    phaseType = 4;
                }
                // Pattern index 0 is the same pattern that loadSeekBars reads.
                updatePhase(phases, durationMs, mutablePhases, patterns, 0, phaseType);
            }

            // An existing phase of the type is updated in place, so the change reaches the shared
            // BelreNia without a copy. Otherwise a new phase is appended and the copy becomes
            // the pattern's phase list, so later moves find that phase instead of adding another.
            // With no phase list, nothing happens.
            private final void updatePhase(Ref.ObjectRef<List<PhaseRoomEntity>> phasesRef, long durationMs, List<PhaseRoomEntity> list, List<PatternRoomEntity> patterns, int patternIndex, int phaseType) {
                Object next;
                List<PhaseRoomEntity> phases = phasesRef.element;
                // The search stops at the first phase of the type, as in loadSeekBars, so any
                // later phase of the same type is never edited.
                if (phases != null) {
                    Iterator iterator = phases.iterator();
                    while (true) {
                        if (!iterator.hasNext()) {
                            next = null;
                            break;
                        }
                        next = iterator.next();
                        if (((PhaseRoomEntity) next).getType() == phaseType) {
                            break;
                        }
                    }
                } else {
                    next = null;
                }
                PhaseRoomEntity phase = (PhaseRoomEntity) next;
                if (phase != null) {
                    phase.setDuration(durationMs);
                } else if (list != null) {
                    list.add(new PhaseRoomEntity(durationMs, phaseType));
                    // When patterns is null or has no entry at the index, the new phase stays only
                    // in the local copy and the pattern keeps its old list.
                    PatternRoomEntity trainingEntity = patterns != null ? CollectionsKt.getOrNull(patterns, patternIndex) : null;
                    if (trainingEntity != null) {
                        trainingEntity.setPhases(CollectionsKt.toList((Iterable) list));
                    }
                }
            }
        });
    }

    /**
     * Throws a NullPointerException when called before onCreateView or after onDestroy.
     */
    private final BreathPatternFragmentBinding getBinding() {
        BreathPatternFragmentBinding breathPatternFragmentBinding = this.binding;
        Intrinsics.checkNotNull(breathPatternFragmentBinding);
        return breathPatternFragmentBinding;
    }
}
