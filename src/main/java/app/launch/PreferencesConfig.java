/*
 * Wraps a PreferencesStore supplied at construction, after a null check that throws on a null
 * store. The nested Companion has no members, and its public constructor only calls the private
 * one.
 */
package app.launch;

import app.data2.PreferencesStore;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PreferencesConfig {

    public static final Companion Companion = new Companion(null);
    private final PreferencesStore repository;
    public static final int $stable = 8;

    public PreferencesConfig(PreferencesStore repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
