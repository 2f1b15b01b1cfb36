/*
 * Returns a fixed list of six lowercase two-letter language codes, built anew on every call.
 */
package app.voices;

import kotlin.collections.CollectionsKt;

import java.util.List;

public final class SupportedLanguages {
    public final List<String> getLanguageCodes() {
        return CollectionsKt.listOf("fr", "es", "de", "en", "nl", "it");
    }
}
