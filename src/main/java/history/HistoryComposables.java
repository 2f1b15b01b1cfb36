/*
 * Holds one shared Compose lambda that renders HistoryScreen, which HistoryFragment hands to its
 * ComposeView when it uses Compose.
 */
package history;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;

import screen.HistoryScreen;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

public final class HistoryComposables {

  public static final HistoryComposables INSTANCE = new HistoryComposables();
  /**
   * Created once when the class loads and returned to every caller of getComposable.
   */
  public static Function2 historyComposable = ComposableLambdaKt.c(1089609125, false, HistoryContentLambda.INSTANCE);

  public final Function2 getComposable() {
    return historyComposable;
  }

  /**
   * A two-argument function taking the composer and its change flags; invoke unboxes them and
   * delegates to renderContent.
   */
  static final class HistoryContentLambda extends Lambda implements Function2 {
    public static final HistoryContentLambda INSTANCE = new HistoryContentLambda();

    HistoryContentLambda() {
      super(2);
    }

    public final void renderContent(Composer $composer, int $changed) {
      // Skip when nothing changed and the composer allows skipping
      if (($changed & 11) == 2 && $composer.t()) {
        $composer.x();
      } else {
        if (ComposerKt.H()) {
          ComposerKt.Q(1089609125, $changed, -1, "com.brasania.evolved_user.ballmovement.v2.ui.main2activity.fragment.historyfragment.ComposableSingletons$HistoryFragmentKt.lambda-1.<anonymous> (HistoryFragment.kt:52)");
        }

        HistoryScreen.show($composer, 0);
        if (ComposerKt.H()) {
          ComposerKt.P();
        }
      }
    }

    @Override
    public Object invoke(Object p1, Object p2) {
      renderContent((Composer) p1, ((Number) p2).intValue());
      // Always returns Unit, since the result carries nothing.
      return Unit.INSTANCE;
    }
  }
}
