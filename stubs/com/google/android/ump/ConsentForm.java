// Stands for Google UMP's ConsentForm (plain stand-in): only the dismissal listener that the form calls.
package com.google.android.ump;

public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
