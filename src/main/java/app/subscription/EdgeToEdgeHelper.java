package app.subscription;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;

import androidx.core.view.WindowCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.core.view.WindowInsetsCompat;

public final class EdgeToEdgeHelper {
    private EdgeToEdgeHelper() {}

    /**
     * Replaces any existing padding with the system bar insets. Returning the insets lets child
     * views receive them too.
     */
    private static WindowInsetsCompat applySystemBarInsets(View view, WindowInsetsCompat insets) {
        var systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());

        view.setPadding(
                systemBars.left,
                systemBars.top,
                systemBars.right,
                systemBars.bottom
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
        WindowCompat.setDecorFitsSystemWindows(window, false);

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

        var controller = new WindowInsetsControllerCompat(window, window.getDecorView());
        controller.setAppearanceLightStatusBars(lightStatusBarIcons);
        controller.setAppearanceLightNavigationBars(lightStatusBarIcons);

        // Bar colors are transparent and content draws behind the bars, so this padding is what
        // keeps content out from under them.
        ViewCompat.setOnApplyWindowInsetsListener(rootView, (view, insets) -> applySystemBarInsets(view, insets));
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
