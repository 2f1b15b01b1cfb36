/*
 * Activity that shows the widget list. onCreate resolves WidgetPreferencesViewModel through Koin
 * and a ViewModelLazy, then builds nested composable lambdas (ThemedContent, SurfaceContent,
 * WidgetListScreen) that read the view model back from this activity. onResume reloads the widgets
 * on every return to the foreground. onNavigate turns OpenWidget events from the list into a start
 * of WidgetPreferencesActivity for that widget id. The view model must be assigned in onCreate
 * before onResume or any composable body reads it.
 */
package com.brasania.evolved_user.ballmovement.v2.ui.main2activity.settings.calmenia;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelLazy;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;

import com.brasania.evolved_user.ballmovement.v2.ui.main2activity.settings.widgetpreferences.WidgetPreferencesActivity;

import androidx.activity.compose.ComponentActivityKt;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.theme.RespiraThemeKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

public final class WidgetPreferencesList extends ComponentActivity {
    /**
     * Assigned once in onCreate and null before that. getViewModel returns it as is, and the
     * readers turn a null into UninitializedPropertyAccessException.
     */
    private WidgetPreferencesViewModel widgetPreferencesListViewModel;

    /** Gives the composable lambdas access to the view model. */
    public static final WidgetPreferencesViewModel getViewModel(WidgetPreferencesList list) {
        // Returns null when called before onCreate has assigned the field; callers check for that
        // case.
        return list.widgetPreferencesListViewModel;
    }

    private void openWidgetActivity(int widgetId) {
        // The widget id travels as an int extra under "widgetactivityExtra", so the started
        // activity has to read that exact key.
        Intent start = new Intent(this, WidgetPreferencesActivity.class);
        start.putExtra("widgetactivityExtra", widgetId);
        this.startActivity(start);
    }

    public final void onNavigate(CalmeNiaUiEvent calmeNiaUiEvent) {
        Intrinsics.checkNotNullParameter(calmeNiaUiEvent, "calmeNiaUiEvent");
        // Only OpenWidget events act; any other CalmeNiaUiEvent is ignored without error.
        if (calmeNiaUiEvent instanceof CalmeNiaUiEvent.OpenWidget) {
            this.openWidgetActivity(((CalmeNiaUiEvent.OpenWidget) calmeNiaUiEvent).getWidgetId());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The factory producer gets this activity's Koin scope, and no qualifier or parameters are
        // supplied.
        org.koin.core.scope.Scope scope = org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(this);
        CreationExtrasProvider factoryProducer = new CreationExtrasProvider(
                this
                , null
                , null
                , scope
        );
        // getValue runs at once, so the view model is created, or fetched from the activity's
        // ViewModelStore, here rather than on first use. This happens before ThemedContent is even
        // constructed.
        this.widgetPreferencesListViewModel = (WidgetPreferencesViewModel) (
                new ViewModelLazy(
                Reflection.b(WidgetPreferencesViewModel.class),
                new ViewModelStoreProvider(this),
                factoryProducer
        ).getValue());

        // Outermost composable body: it wraps SurfaceContent for this activity in RespiraTheme,
        // and its key -1911470844 matches the key passed to ComposableLambdaKt.c below.
        final class ThemedContent extends Lambda implements Function2 {
            ThemedContent() {
                super(2);
            }

            public final void Content(Composer $composer, int $changed) {
                if ((($changed & 11) == 2) && $composer.t()) {
                    $composer.x();
                } else {
                    if (ComposerKt.H()) {
                        ComposerKt.Q(-1911470844, $changed, -1, "com.brasania.evolved_user.ballmovement.v2.ui.main2activity.settings.calmenia.WidgetPreferencesList.onCreate.<anonymous> (WidgetPreferencesList.kt:28)");
                    }
                    RespiraThemeKt.RespiraTheme(false, false, ComposableLambdaKt.b($composer, -836887084, true, new SurfaceContent(WidgetPreferencesList.this)), $composer, 432, 1);
                    if (ComposerKt.H()) {
                        ComposerKt.P();
                    }
                }
            }

            @Override
            public Object invoke(Object p1, Object p2) {
                Content((Composer) p1, ((Number) p2).intValue());
                return Unit.INSTANCE;
            }
        }
        ComponentActivityKt.b(this, null, ComposableLambdaKt.c(-1911470844, true, new ThemedContent()), 1, null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This is the same uninitialized check as in WidgetListScreen; it cannot fire after
        // onCreate has completed, because the field is set there.
        WidgetPreferencesViewModel widgetPreferencesViewModel = this.widgetPreferencesListViewModel;
        if (widgetPreferencesViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("widgetPreferencesListViewModel");
            widgetPreferencesViewModel = null;
        }
        // Runs on every resume, including the first after onCreate and each return from the
        // activity opened by openWidgetActivity, so the widgets are loaded again each time.
        widgetPreferencesViewModel.loadWidgets();
    }
}
