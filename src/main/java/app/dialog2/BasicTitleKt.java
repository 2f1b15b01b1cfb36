package app.dialog2;

import com.brasania.evolved_user.ballmovement.R;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.material3.TextKt;
import androidx.compose.material3.MaterialTheme;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;

import androidx.compose.ui.unit.TextUnitKt;

public abstract class BasicTitleKt {
    /**
     * The font family is built once and shared by every BasicTitle call.
     */
    private static final androidx.compose.ui.text.font.FontFamily titleFontFamily = androidx.compose.ui.text.font.FontFamilyKt.
        a(androidx.compose.ui.text.font.FontKt.b(R.font.crimsontext_semibold, androidx.compose.ui.text.font.FontWeight.b.d(), 0, 0, 12, null));

    /**
     * Bit 1 of $default means no modifier was passed and Modifier.a_5 is used. Bit 2 of $default marks
     * text the same way.
     */
    public static final void BasicTitle(Modifier modifier, String text, androidx.compose.runtime.Composer $composer, final int $changed, final int $default) {
        int i = $changed;

        $composer = $composer.p(499229676);

        // Record which arguments changed since the last composition.
        if (($default & 1) != 0) {
            i = $changed | 6;
        } else if (($changed & 14) == 0) {
            i = ($composer.R(modifier) ? 4 : 2) | $changed;
        }

        if (($default & 2) != 0) {
            i |= 48;
        } else if (($changed & 112) == 0) {
            i |= $composer.R(text) ? 32 : 16;
        }

        // modifier takes bits 1..3 (values 2, 4, 6) and text takes bits 4..6 (16, 32, 48). With
        // modifier at 2, text at 16 and bit 0 clear, i & 91 is 18. Then the body is skipped
        // whenever $composer.t() allows it.
        if ((i & 91) != 18 || !$composer.t()) {
            if (($default & 1) != 0) {
                modifier = Modifier.a_5;
            }

            if (androidx.compose.runtime.ComposerKt.H()) {
                androidx.compose.runtime.ComposerKt.Q(499229676, i, -1, "com.brasania.evolved_user.ballmovement.v2.ui.disney.BasicTitle (BasicTitle.kt:17)");
            }

            TextKt.b(
                text,
                modifier,
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L, 0, false, 0,
                0,
                null,
                new TextStyle(
                    MaterialTheme.a.a($composer,
                        (MaterialTheme.b | 0)).o(),
                    TextUnitKt.f(24),
                    androidx.compose.ui.text.font.FontWeight.b.a(),
                    null, null,
                    titleFontFamily,
                    null, 0L, null,
                    null, null, 0L,
                    null, null, null,
                    0, 0, 0L, null,
                    null, null, 0, 0, null, 16777176, null),
                $composer, (i >> 3 & 14) | (i << 3 & 112), 0, 65532);
            if (androidx.compose.runtime.ComposerKt.H()) {
                androidx.compose.runtime.ComposerKt.P();
            }
        } else {
            $composer.x();
        }

        ScopeUpdateScope endRestartGroup = $composer.w();
        if (endRestartGroup != null) {
            // Copied into a final local because modifier may have been reassigned to the default
            // above.
            final Modifier titleModifier = modifier;
            // Recompose this title with the same arguments.
            endRestartGroup.a((Function2<androidx.compose.runtime.Composer, Integer, Unit>) (composer, force) -> {
                BasicTitle(titleModifier, text, composer, RecomposeScopeImplKt.a($changed | 1), $default);
                return Unit.INSTANCE;
            });
        }
    }
}
