package app.voices;

import ph.p_2;

public final class LanguageChecker {
    /**
     * Exact, case-sensitive match against the six language codes. "fr" passes, but "FR" and
     * "fr-FR" do not.
     */
    public final boolean isSupported(String country) {
        p_2.f(country, "country");
        return new SupportedLanguages().getLanguageCodes().contains(country);
    }
}
