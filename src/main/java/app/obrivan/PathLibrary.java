/*
 * Loads the native library named androidx.graphics.path once, when this class is first
 * initialized; beyond that it holds only a private Sentinel instance.
 */
package app.obrivan;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class PathLibrary {
    private static final Sentinel sentinel = new Sentinel(null);

    private static final class Sentinel {
        private Sentinel() {
        }

        public /* synthetic */ Sentinel(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    static {
        System.loadLibrary("androidx.graphics.path");
    }
}
