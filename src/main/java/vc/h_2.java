package vc;

import com.google.android.gms.common.Feature;

/**
 * Collection of AppSetId constants.
 */

public abstract class h_2 {
    public static final Feature a = new Feature("app_set_id", 1L);
    /**
     * Wraps the single feature a in an array for calls that take a list of features.
     */
    public static final Feature[] b = {h_2.a};
}
