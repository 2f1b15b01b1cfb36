/*
 * Returns a new read-only list of four language codes each time it is called.
 */
package app.promo;

import kotlin.collections.CollectionsKt;

import java.util.List;

public final class SupportedLanguages {
    public final List getSupportedLanguages() {
        return CollectionsKt.listOf(new String[]{"fr", "de", "es", "it"});
    }
}
