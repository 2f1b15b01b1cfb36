package app.promo;

import app.util.arrays.s_2;

import java.util.List;

public final class SupportedLanguages {
    /**
     * Matching uses exact equality, so "FR" or "fr-CA" do not match.
     */
    public final List getSupportedLanguages() {
        return s_2.q(new String[]{"fr", "de", "es", "it"});
    }
}
