/*
 * Draws the statistics screen. First it picks a StreakViewModel: the one passed in, or, when
 * defaults bit 1 is set, one built through a ViewModelProvider with a factory tied to a Koin scope
 * and stored via the composer. It then turns the model's uiState into a State and emits a column
 * whose children are a spacer and a RegularityPercentage fed with the state's regularity. At the
 * end it registers a restart lambda that calls StatsScreen again with the resolved model and the
 * same defaults.
 */
package statistics;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import ch.Unit;

import d2.MeasurePolicy;

import f2.ComposeUiNode;

import fj.Scope;

import g1.Alignment;
import g1.ComposedModifierKt;
import g1.Modifier;

import i4.LocalViewModelStoreOwner;

import nh.JvmClassMappingKt;

import ph.Intrinsics;
import ph.Lambda;
import ph.Reflection;

import app.postsession.regularity.RegularityPercentageKt;

import oh.Function0;
import oh.Function2;

import u0.Applier;
import u0.ComposablesKt;
import u0.Composer;
import u0.ComposerKt;
import u0.CompositionLocalMap;
import u0.RecomposeScopeImplKt;
import u0.ScopeUpdateScope;
import u0.SnapshotStateKt;
import u0.State;
import u0.Updater;

import vh.KClass;

import wi.GlobalContext;

import z.Arrangement;
import z.ColumnKt;
import z.ColumnScopeInstance;
import z.SpacerKt;

import z2.Dp;

public abstract class StatsScreenKt {

    public static final void StatsScreen(StreakViewModel viewModel, Composer composer, int changed, int defaults) {
        // From here on every call goes through restartComposer, the object this returns, and the
        // key -611479627 matches the one passed to ComposerKt.Q below.
        Composer restartComposer = composer.p(-611479627);
        // StatisticsLambdaOne passes defaults 1 with a null model, so that caller reaches the
        // resolve branch unless it is skipped.
        int defaultViewModel = defaults & 1;
        StreakViewModel resolvedViewModel;
        // Skipping is considered only when viewModel is defaulted. Then (changed | 2) & 11 == 2
        // needs bits 1 and 8 of changed clear: changed 0 gives 2 and passes, changed 1 gives 3 and
        // fails.
        if (defaultViewModel == 1 && ((defaultViewModel != 0 ? changed | 2 : changed) & 11) == 2 && restartComposer.t()) {
            restartComposer.x();
            resolvedViewModel = viewModel;
        } else {
            restartComposer.o();
            // The restart lambda below passes changed | 1 together with the model it captured, so
            // this branch keeps that argument as the resolved model.
            if ((changed & 1) != 0 && !restartComposer.E()) {
                restartComposer.x();
                resolvedViewModel = viewModel;
            } else if (defaultViewModel != 0) {
                // resolve the view model from Koin when none was passed in
                restartComposer.e(-1274215363);
                ViewModelStoreOwner owner = LocalViewModelStoreOwner.a_5.a(restartComposer, 8);
                // A missing ViewModelStoreOwner is a hard failure, so the screen must be hosted
                // where one is provided.
                if (owner == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner".toString());
                }

                Scope scope = GlobalContext.a.get().d().b();
                restartComposer.e(1509148312);
                restartComposer.e(-3686552);
                // Both keys are the constant null, so the provider lookup below runs only when
                // invalid is true or f() returns the Composer.a.a() marker; otherwise the object
                // from f() is reused as the model.
                boolean invalid = restartComposer.R(null) | restartComposer.R(null);
                Object remembered = restartComposer.f();
                if (invalid || remembered == Composer.a.a()) {
                    KClass viewModelClass = Reflection.b(StreakViewModel.class);
                    ViewModelProvider.Factory factory = ri.a_2.b(owner, viewModelClass, null, null, null, scope, 16, null);
                    remembered = new ViewModelProvider(owner, factory).a(JvmClassMappingKt.a(viewModelClass));
                    restartComposer.I(remembered);
                }
                restartComposer.N();
                Intrinsics.e(remembered, "remember(qualifier, para\u2026).get(vmClazz.java)\n    }");
                ViewModel viewModelStore = (ViewModel) remembered;
                restartComposer.N();
                restartComposer.N();
                resolvedViewModel = (StreakViewModel) viewModelStore;
            } else {
                resolvedViewModel = viewModel;
            }
            restartComposer.P();
            if (ComposerKt.H()) {
                ComposerKt.Q(-611479627, changed, -1, "com.acmeapps.evolved_user.ballmovement.v2.ui.main2activity.fragment.dashboardhistoryfragment.StatsScreen (StatisticsFragment.kt:43)");
            }

            // The model's uiState becomes a State whose value readState later casts to
            // StatsUiState.
            State state = SnapshotStateKt.b(resolvedViewModel.getUiState(), null, restartComposer, 8, 1);
            Modifier.Companion companion = Modifier.a_5;
            Modifier modifier = PaddingKt.i(SizeKt.f(companion, 0.0F, 1, null), Dp.j(0));
            Alignment.Horizontal horizontalAlignment = Alignment.a.g();
            MeasurePolicy measurePolicy = ColumnKt.a(Arrangement.a.f(), horizontalAlignment, restartComposer, 48);
            int compositeKeyHash = ComposablesKt.a(restartComposer, 0);
            CompositionLocalMap localMap = restartComposer.D();
            Modifier materialized = ComposedModifierKt.e(restartComposer, modifier);
            ComposeUiNode.Companion nodeFactory = ComposeUiNode.m;
            Function0 factory = nodeFactory.a();
            // The steps from this applier check down to O() follow a fixed order: s(), node
            // creation or reuse chosen by l(), the Updater writes for measure policy, locals, key
            // hash and modifier, the children, then O().
            if (!(restartComposer.u() instanceof Applier)) {
                ComposablesKt.c();
            }

            restartComposer.s();
            if (restartComposer.l()) {
                restartComposer.m(factory);
            } else {
                restartComposer.G();
            }

            Composer updater = Updater.a(restartComposer);
            Updater.b(updater, measurePolicy, nodeFactory.c());
            Updater.b(updater, localMap, nodeFactory.e());
            Function2 setCompositeKeyHash = nodeFactory.b();
            if (updater.l() || !Intrinsics.b(updater.f(), compositeKeyHash)) {
                updater.I(compositeKeyHash);
                updater.r(compositeKeyHash, setCompositeKeyHash);
            }

            Updater.b(updater, materialized, nodeFactory.d());
            ColumnScopeInstance columnScope = ColumnScopeInstance.a;
            SpacerKt.a(SizeKt.i(companion, Dp.j(54)), restartComposer, 6);
            // The regularity comes from the latest uiState value, read through readState during
            // this pass.
            RegularityPercentageKt.RegularityPercentage(readState(state).getRegularity(), SizeKt.g(companion, 1.0F), 0.0F, Dp.j(28), true, restartComposer, 27696, 4);
            restartComposer.O();
            if (ComposerKt.H()) {
                ComposerKt.P();
            }
        }

        // When w() returns null no restart lambda is registered. Otherwise the lambda captures
        // resolvedViewModel, so a restart receives a non-null model even if the first call passed
        // null.
        ScopeUpdateScope scopeUpdate = restartComposer.w();
        if (scopeUpdate != null) {
            StreakViewModel capturedViewModel = resolvedViewModel;
            final class RestartLambda extends Lambda implements Function2 {
                RestartLambda() {
                    super(2);
                }

                public final void invoke(Composer innerComposer, int innerChanged) {
                    StatsScreenKt.StatsScreen(capturedViewModel, innerComposer, RecomposeScopeImplKt.a(changed | 1), defaults);
                }

                @Override
                public Object invoke(Object innerComposer, Object innerChanged) {
                    this.invoke((Composer) innerComposer, ((Number) innerChanged).intValue());
                    return Unit.INSTANCE;
                }
            }
            scopeUpdate.a(new RestartLambda());
        }

    }

    /**
     * Unchecked cast of the State's current value: any value that is not a StatsUiState throws
     * ClassCastException, and a null would only fail later at getRegularity.
     */
    private static final StatsUiState readState(State state) {
        return (StatsUiState)state.getValue();
    }
}
