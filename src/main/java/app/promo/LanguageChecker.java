/*
 * Checks by exact, case-sensitive equality whether a language code appears in the
 * SupportedLanguages list.
 */
package app.promo;

import kotlin.jvm.internal.Intrinsics;

public final class LanguageChecker {
    public final boolean isSupportedLanguage(String language) {
        Intrinsics.checkNotNullParameter(language, "language");
        // A fresh list is built on each call. "fr" matches, but "FR" or "fr-FR" does not.
        return new SupportedLanguages().getSupportedLanguages().contains(language);
    }
}
