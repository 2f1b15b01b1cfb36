/*
 * Loads drawables by resource id, first through AppCompatResources and otherwise through the
 * framework ResourcesCompat lookup when AppCompat is absent or cannot find the resource. A
 * process-wide flag remembers that AppCompat is missing, so later calls go straight to the
 * framework path.
 */
package app.drawable;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

public abstract class AppCompatDrawableLoader {
    /**
     * Volatile, so a switch to false made on one thread is seen by others; nothing shown sets it
     * back to true.
     */
    private static volatile boolean useAppCompat = true;

    public static Drawable getDrawableWithContext(Context context, Context appContext,
                                                  int id) {
        // No theme is passed, so the AppCompat path uses appContext unwrapped and the fallback
        // uses appContext's own theme.
        return loadDrawable(context, appContext, id, null);
    }

    public static Drawable getDrawable(Context context, int id,
                                       Resources.Theme theme) {
        return loadDrawable(context, context, id, theme);
    }

    private static Drawable loadDrawable(Context context, Context appContext,
                                         int id,
                                         Resources.Theme theme) {
        try {
            if (useAppCompat) {
                return loadFromAppCompat(appContext, id, theme);
            }
        } catch (NoClassDefFoundError e) {
            // AppCompat is not available; use the framework lookup from now on.
            useAppCompat = false;
        } catch (IllegalStateException e) {
            // Only a context from another package is rescued through ContextCompat; for the same
            // package the exception is rethrown unchanged.
            if (context.getPackageName().equals(appContext.getPackageName())) {
                throw e;
            }

            // For a context of another package, fall back to ContextCompat.
            return ContextCompat.getDrawable(appContext, id);
        } catch (Resources.NotFoundException e) {
            // Fall back to the framework lookup below.
        }

        return loadFromResources(appContext, id, theme == null ? appContext.getTheme() : theme);
    }

    private static Drawable loadFromResources(Context appContext, int id, Resources.Theme theme) {
        Resources resources = appContext.getResources();
        return ResourcesCompat.getDrawable(resources, id, theme);
    }

    private static Drawable loadFromAppCompat(Context appContext, int id, Resources.Theme theme) {
        Context context = appContext;
        if (theme != null) {
            ContextThemeWrapper themedContext = new ContextThemeWrapper(appContext, theme);
            // Applies the theme's own resources configuration to the wrapper, so AppCompat
            // resolves the drawable against that configuration instead of appContext's.
            themedContext.applyOverrideConfiguration(theme.getResources().getConfiguration());
            context = themedContext;
        }

        Drawable drawable = AppCompatResources.getDrawable(context, id);
        return drawable;
    }
}
