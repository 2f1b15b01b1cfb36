/*
 * Receives a list of parcelable patterns from its start Intent, lets a Compose setup screen edit
 * it, and returns the edited list to the caller. onCreate reads the "patterns" extra and logs it,
 * then setContent builds two nested composable lambdas: the outer one applies RespiraTheme and the
 * inner one shows DynamicBelreNiaSetupScreen. The screen gets a copy of the list and a remembered
 * callback. When the callback fires, the new list goes back under the same "patterns" key through
 * setResult, and the activity finishes. Without the extra, the theme renders with nothing inside
 * and no result is set.
 */
package com.brasania.evolved_user.ballmovement.v2.ui.activity.dynamicsetupbreathwork;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.activity.ComponentActivity;

import app.belrenia.compose.DynamicBelreNiaSetupScreenKt;
import app.events.AppUtils;
import app.theme.RespiraThemeKt;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;

import androidx.activity.compose.ComponentActivityKt;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

public final class DynamicBelreNiaSetup extends ComponentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Null when the start Intent carries no "patterns" extra. The same key is reused for the
        // result, so the caller reads the list back under the key it sent.
        ArrayList<? extends Parcelable> patterns = getIntent().getParcelableArrayListExtra(
                "patterns"
        );

        // A missing extra skips logging, so the helper is never handed null.
        if (patterns != null) {
            AppUtils.helper.logPatterns("RÉCEPTION DANS DynamicBelreNiaSetup", patterns, "PatternOrder");
        }

        // The group key -1306224014 given here matches the key passed to traceEventStart below, so
        // traces line up with this lambda.
        ComponentActivityKt.setContent(
                this,
                null,
                (Function2) ComposableLambdaKt.composableLambdaInstance(
                        -1306224014,
                        true,
                        new Function2() {
                            @Override
                            public Object invoke(Object o1, Object o2) {
                                // Bridges the untyped Function2 call to the typed overload: the
                                // first argument is the Composer, and the second is the
                                // change-flags int, unboxed from Number.
                                invoke((Composer) o1, ((Number) o2).intValue());
                                return Unit.INSTANCE;
                            }

                            public final void invoke(Composer composer, int i) {
                                // Skip check: when i & 0xb equals 2 (for example i = 2) and the
                                // composer reports it may skip, the body is not re-run and the
                                // else branch calls skipToGroupEnd. Any other flag value, or a
                                // composer that is not skipping, runs the body.
                                if (((i & 0xb) != 2) || !composer.getSkipping()) {
                                    if (ComposerKt.isTraceInProgress()) {
                                        // Tracing runs only while a trace is active, and each
                                        // traceEventStart here is closed by the traceEventEnd
                                        // after RespiraTheme.
                                        ComposerKt.traceEventStart(-1306224014,
                                                i,
                                                -1,
                                                "com.brasania.evolved_user.ballmovement.v2.ui.activity.dynamicsetupbreathwork.DynamicBelreNiaSetup.onCreate.<anonymous> (DynamicBelreNiaSetup.kt:20)");
                                    }

                                    // The two false arguments and the flags 384 and 3 are passed
                                    // through unchanged. The content lambda is created with the
                                    // current composer under key -1180804286.
                                    RespiraThemeKt.RespiraTheme(
                                            false,
                                            false,
                                            (Function2) ComposableLambdaKt.composableLambda(
                                                    composer,
                                                    -1180804286,
                                                    true,
                                                    new Function2() {
                                                        @Override
                                                        public Object invoke(Object o1, Object o2) {
                                                            invoke((Composer) o1, ((Number) o2).intValue());
                                                            return Unit.INSTANCE;
                                                        }

                                                        public final void invoke(Composer composer, int i) {
                                                            if (((i & 0xb) != 2) || !composer.getSkipping()) {
                                                                if (ComposerKt.isTraceInProgress()) {
                                                                    ComposerKt.traceEventStart(-1180804286,
                                                                            i,
                                                                            -1,
                                                                            "com.brasania.evolved_user.ballmovement.v2.ui.activity.dynamicsetupbreathwork.DynamicBelreNiaSetup.onCreate.<anonymous>.<anonymous> (DynamicBelreNiaSetup.kt:21)");
                                                                }

                                                                // Reads the patterns captured in onCreate on every
                                                                // run of this lambda and makes a read-only List
                                                                // copy, so the screen never receives the Intent's
                                                                // ArrayList itself.
                                                                List<Parcelable> patternsList = patterns != null ? CollectionsKt.toList(patterns) : null;

                                                                // A missing extra leaves the themed content empty:
                                                                // no callback is created and no result is set.
                                                                if (patternsList != null) {
                                                                    DynamicBelreNiaSetup setup = DynamicBelreNiaSetup.this;
                                                                    // Records the activity instance in the composition;
                                                                    // a different instance reports changed and forces a
                                                                    // new callback.
                                                                    boolean changed = composer.changed(setup);
                                                                    // On the first composition this slot holds
                                                                    // Composer.Empty, which triggers creation of the
                                                                    // callback. Later runs reuse the stored one.
                                                                    Object onPatternsUpdated = composer.rememberedValue();
                                                                    // Callback mémorisé tant que l'activité ne change pas
                                                                    if (changed || onPatternsUpdated == Composer.Companion.getEmpty()) {
                                                                        onPatternsUpdated = new Function1() {
                                                                            @Override
                                                                            public Object invoke(Object o) {
                                                                                invoke((List<? extends Parcelable>) o);
                                                                                return Unit.INSTANCE;
                                                                            }

                                                                            // Called by the screen with the edited list. This is
                                                                            // the only place the activity sets a result or
                                                                            // finishes.
                                                                            public final void invoke(List<? extends Parcelable> updatedPatterns) {
                                                                                // Throws if the screen passes null instead of a
                                                                                // list.
                                                                                Intrinsics.checkNotNullParameter(updatedPatterns, "updatedPatterns");

                                                                                AppUtils.helper.logPatterns("AVANT RETOUR DE DynamicBelreNiaSetup", updatedPatterns, "PatternOrder");

                                                                                Intent intent = new Intent();

                                                                                // putParcelableArrayListExtra needs an ArrayList, so
                                                                                // the list is copied into a new one. The key matches
                                                                                // the one read in onCreate.
                                                                                intent.putParcelableArrayListExtra(
                                                                                        "patterns",
                                                                                        new ArrayList<>(
                                                                                                (Collection<? extends Parcelable>) updatedPatterns
                                                                                        )
                                                                                );

                                                                                // -1 is RESULT_OK. Setting it before finish lets the
                                                                                // caller receive the list when this activity closes.
                                                                                setResult(-1, intent);

                                                                                finish();
                                                                            }
                                                                        };
                                                                        composer.updateRememberedValue(onPatternsUpdated);
                                                                    }

                                                                    // Passes the copied list and the remembered
                                                                    // callback; the flag 8 is forwarded unchanged.
                                                                    DynamicBelreNiaSetupScreenKt.DynamicBelreNiaSetupScreen(
                                                                            (List) patternsList,
                                                                            (Function1) onPatternsUpdated,
                                                                            composer,
                                                                            8
                                                                    );
                                                                }

                                                                // Closes the trace section opened for key
                                                                // -1180804286.
                                                                if (ComposerKt.isTraceInProgress()) {
                                                                    ComposerKt.traceEventEnd();
                                                                }

                                                            } else {
                                                                // Skipped recomposition: the previous output of this
                                                                // group is kept as is.
                                                                composer.skipToGroupEnd();
                                                            }
                                                        }
                                                    }
                                            ),
                                            composer,
                                            384,
                                            3
                                    );

                                    if (ComposerKt.isTraceInProgress()) {
                                        ComposerKt.traceEventEnd();
                                    }

                                } else {
                                    composer.skipToGroupEnd();
                                }
                            }
                        }
                )
        );
    }
}
