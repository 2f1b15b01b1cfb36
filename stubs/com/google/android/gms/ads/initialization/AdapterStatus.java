// Stands for Google Mobile Ads' AdapterStatus (plain stand-in): the readiness of one mediation adapter.
package com.google.android.gms.ads.initialization;

public interface AdapterStatus {
    State getInitializationState();

    String getDescription();

    enum State { NOT_READY, READY }
}
