/*
 * Abstract fluent builder that gathers request settings in one y2_2 instance; each setter forwards
 * its argument to a y2_2 method and returns self(), so a subclass such as AdConfig.Builder returns
 * its own type.
 */
package app.ads5;

import android.os.Bundle;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.internal.client.y2_2;

public abstract class AdRequestBuilder {
    protected final y2_2 client = new y2_2();

    protected AdRequestBuilder() {
        this.client.r("B3EEABB8EE11C2BE770B684D95219ECB");
    }

    public AdRequestBuilder addString(String value) {
        this.client.p(value);
        return this.self();
    }

    public AdRequestBuilder addNetworkExtras(Class cls, Bundle bundle) {
        this.client.q(cls, bundle);

        // equals is checked first, so the bundle is only read for AdMobAdapter extras; getBoolean
        // gives false when the key is absent.
        if (cls.equals(AdMobAdapter.class) && bundle.getBoolean("_emulatorLiveAds")) {
            this.client.s("B3EEABB8EE11C2BE770B684D95219ECB");
        }

        return this.self();
    }
    protected abstract AdRequestBuilder self();

    public final AdRequestBuilder setAdUnit(String adUnit) {
        this.client.r(adUnit);
        return this.self();
    }

    public final AdRequestBuilder setChildDirected(boolean tagForChildDirectedTreatment) {
        this.client.t(tagForChildDirectedTreatment);
        return this.self();
    }

    public final AdRequestBuilder setCookieEnabled(boolean enable) {
        this.client.a(enable);
        return this.self();
    }
}
