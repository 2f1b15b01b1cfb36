/*
 * Reports whether a code is one of the codes from SupportedLanguages by exact, case-sensitive list
 * membership.
 */
package app.voices;

import kotlin.jvm.internal.Intrinsics;

public final class LanguageChecker {
    public final boolean isSupported(String country) {
        Intrinsics.checkNotNullParameter(country, "country");
        return new SupportedLanguages().getLanguageCodes().contains(country);
    }
}
