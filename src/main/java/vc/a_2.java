package vc;

import android.content.Context;

import com.google.android.gms.internal.appset.zzr;

public abstract class a_2 {
    // Creates the client used to query the app set id.
    public static b_2 a(Context context) {
        // The concrete client comes from Play services; callers only see the b_2 interface.
        return new zzr(context);
    }
}
