/*
 * Turns a breathing phase into its on-screen label by looking up one of three string resources
 * through the given context.
 */
package breathing;

import android.content.Context;
import android.content.res.Resources;

import com.brasania.evolved_user.ballmovement.R;

public final class BreathTextProvider {
    public final String getLabel(Context context, BreathPhase phase) {
        Resources resources;
        String string;
        if (phase == BreathPhase.BREATH_IN) {
            resources = context.getResources();
            string = resources.getString(R.string.breathe_in);
        } else {
            if (phase == BreathPhase.BREATH_OUT) {
                resources = context.getResources();
                string = resources.getString(R.string.breathe_out);
            } else {
                if (phase == BreathPhase.HOLD) {
                    resources = context.getResources();
                    string = resources.getString(R.string.hold);
                } else {
                    // Reached only for a null phase, since the three checks cover every enum
                    // constant; callers then get null instead of a label.
                    string = null;
                }
            }
        }
        return string;
    }
}
