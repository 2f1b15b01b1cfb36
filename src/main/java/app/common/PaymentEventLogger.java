/*
 * Records a payment by incrementing a per-country counter. The SIM country code is the field name
 * and Firestore's FieldValue.increment(1) is its value. That map is passed as the tag to
 * ErrorReporter, with "pays" as the first argument. Callers reach it through the static INSTANCE
 * companion.
 */
package app.common;

import android.content.Context;

import app.analytics2.ErrorReporter;
import app.events.AppUtils;

import kotlin.TuplesKt;

import kotlin.collections.MapsKt;

import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

abstract public class PaymentEventLogger {

    public static final Companion INSTANCE = new Companion(null);

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }

        public final void logPayment(Context context2) {
            Intrinsics.checkNotNullParameter(context2, "context");
            AppUtils.AppHelper companion = AppUtils.helper;
            Map tag = MapsKt.mapOf(TuplesKt.to(companion.simCountryCode(context2), com.google.firebase.firestore.FieldValue.increment(1L)));
            ErrorReporter.logDocumentDefault(new ErrorReporter(), "pays", "", null, tag, 4, null);
        }
    }
}
