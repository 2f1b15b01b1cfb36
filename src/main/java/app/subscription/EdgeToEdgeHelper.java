package app.subscription;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;

import androidx.core.view.j1_2;
import androidx.core.view.w0_2;
import androidx.core.view.w2_2;
import androidx.core.view.x1_2;

public final class EdgeToEdgeHelper {
    private EdgeToEdgeHelper() {}

    /**
     * Replaces any existing padding with the system bar insets. Returning the insets lets child
     * views receive them too.
     */
    private static x1_2 applySystemBarInsets(View view, x1_2 insets) {
        var systemBars = insets.f(x1_2.m_2.h());

        view.setPadding(
                systemBars.a,
                systemBars.b,
                systemBars.c,
                systemBars.d
        );
        return insets;
    }

    public void applyEdgeToEdge(Activity activity, int rootViewId, boolean lightStatusBarIcons) {
        var rootView = activity.findViewById(rootViewId);
        // Fails immediately and names the activity, instead of crashing later on a null view.
        if (rootView == null) {
            throw new IllegalStateException(
                    "View with id " + rootViewId + " not found in " +
                            activity.getClass().getSimpleName()
            );
        }
        var window = activity.getWindow();
        configureWindow(activity, window, rootView, lightStatusBarIcons);
    }

    public void configureWindow(Activity activity, Window window, View rootView, boolean lightStatusBarIcons) {
        j1_2.b(window, false);

        window.setStatusBarColor(Color.TRANSPARENT);
        window.setNavigationBarColor(Color.TRANSPARENT);

        // The divider color needs API 28 and contrast enforcement needs API 29. Without these
        // checks, older devices would fail on the calls.
        if (Build.VERSION.SDK_INT >= 28) {
            window.setNavigationBarDividerColor(Color.TRANSPARENT);
        }
        if (Build.VERSION.SDK_INT >= 29) {
            window.setNavigationBarContrastEnforced(false);
        }

        var controller = new w2_2(window, window.getDecorView());
        controller.b(lightStatusBarIcons);
        controller.a(lightStatusBarIcons);

        // Bar colors are transparent and content draws behind the bars, so this padding is what
        // keeps content out from under them.
        w0_2.C0(rootView, (view, insets) -> applySystemBarInsets(view, insets));
    }

    public static final EdgeToEdgeHelper INSTANCE = new EdgeToEdgeHelper();

    /**
     * If bit value 4 of i is set, lightStatusBarIcons was left out and defaults to false.
     */
    public static void applyEdgeToEdge$default(EdgeToEdgeHelper helper, Activity activity, int rootViewId, boolean lightStatusBarIcons, int i, Object obj) {
        if ((i & 4) != 0) {
            lightStatusBarIcons = false;
        }
        helper.applyEdgeToEdge(activity, rootViewId, lightStatusBarIcons);
    }


}
