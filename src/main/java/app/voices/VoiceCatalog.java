/*
 * Builds the fixed set of narrated voices and returns it, with the voices for the language
 * reported by AppUtils placed first. Each voice is a VoiceModel holding an id, a display name, a
 * locale, an ordered list of raw audio steps, a flag emoji from flagEmoji, and two trailing
 * booleans that are true for every voice. getVoices creates new VoiceModel objects on each call,
 * so callers share no state through this class. The Companion holds no members.
 */
package app.voices;

import app.events.AppUtils;

import com.brasania.evolved_user.ballmovement.R;

import app.voice.VoiceModel;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class VoiceCatalog {

    public static final Companion Companion = new Companion(null);

    private final VoiceModel esmeeVoiceOne() {
        // Each VoiceStep pairs a raw resource with an index. In the four-step voices, the resource
        // names pair 0 with breathe in, 1 with breathe out, 2 with hold and 3 with finished.
        return new VoiceModel("8d4d7726", "Esmee", "nl", CollectionsKt.listOf(new VoiceModel.VoiceStep(R.raw.du_breathe_in_1_1, 0), new VoiceModel.VoiceStep(R.raw.du_breathe_out_1_1, 1), new VoiceModel.VoiceStep(R.raw.du_hold_1_1, 2), new VoiceModel.VoiceStep(R.raw.du_finished_1_1, 3)), flagEmoji("nl"), true, true);
    }

    private final VoiceModel esmeeVoiceTwo() {
        return new VoiceModel("d3abea14", "Esmee 2", "nl", CollectionsKt.listOf(new VoiceModel.VoiceStep(R.raw.du_breathe_in_1_2, 0), new VoiceModel.VoiceStep(R.raw.du_breathe_out_1_2, 1), new VoiceModel.VoiceStep(R.raw.du_hold_1_2, 2), new VoiceModel.VoiceStep(R.raw.du_finished_1_2, 3)), flagEmoji("nl"), true, true);
    }

    private final VoiceModel madisonVoiceOne() {
        return new VoiceModel("51d2bc8dc6bb", "Madison", "en", CollectionsKt.listOf(new VoiceModel.VoiceStep(R.raw.en_us_breathe_in_1_1, 0), new VoiceModel.VoiceStep(R.raw.en_us_breathe_out_1_1, 1), new VoiceModel.VoiceStep(R.raw.en_us_hold_1_1, 2), new VoiceModel.VoiceStep(R.raw.en_us_finished_1_1, 3)), flagEmoji("en"), true, true);
    }

    private final VoiceModel madisonVoiceTwo() {
        return new VoiceModel("ab56b97d713e", "Madison 2", "en", CollectionsKt.listOf(new VoiceModel.VoiceStep(R.raw.en_us_breathe_in_1_2, 0), new VoiceModel.VoiceStep(R.raw.en_us_breathe_out_1_2, 1), new VoiceModel.VoiceStep(R.raw.en_us_hold_1_2, 2), new VoiceModel.VoiceStep(R.raw.en_us_finished_1_2, 3)), flagEmoji("en"), true, true);
    }

    private final VoiceModel roxanneVoice() {
        // Roxanne, Clara and Lucía have only steps 0 to 2, so a lookup for step 3 finds nothing
        // for these three voices.
        return new VoiceModel("vsdlkd-2323KJD", "Roxanne", "fr", CollectionsKt.listOf(new VoiceModel.VoiceStep(R.raw.inspirer_asmr_mono, 0), new VoiceModel.VoiceStep(R.raw.expirez_asmr_mono, 1), new VoiceModel.VoiceStep(R.raw.maintenez_asmr_mono, 2)), flagEmoji("fr"), true, true);
    }

    private final VoiceModel manonVoiceOne() {
        return new VoiceModel("sdoioioskd-dslksjd", "Manon", "fr", CollectionsKt.listOf(new VoiceModel.VoiceStep(R.raw.fr_breathe_in_2_1, 0), new VoiceModel.VoiceStep(R.raw.fr_breathe_out_2_1, 1), new VoiceModel.VoiceStep(R.raw.fr_hold_2_1, 2), new VoiceModel.VoiceStep(R.raw.fr_finished_2_1, 3)), flagEmoji("fr"), true, true);
    }

    private final VoiceModel manonVoiceTwo() {
        // The id strings follow no common format, but all thirteen are distinct, and that
        // distinctness is what lets an id identify one voice.
        return new VoiceModel("2d76e62a-diyitislksjd", "Manon 2", "fr", CollectionsKt.listOf(new VoiceModel.VoiceStep(R.raw.fr_breathe_in_2_2, 0), new VoiceModel.VoiceStep(R.raw.fr_breathe_out_2_2, 1), new VoiceModel.VoiceStep(R.raw.fr_hold_2_2, 2), new VoiceModel.VoiceStep(R.raw.fr_finished_2_2, 3)), flagEmoji("fr"), true, true);
    }

    private final VoiceModel maximeVoiceOne() {
        return new VoiceModel("max-2ddlsdjgnrpacnbwpqleaz", "Maxime", "fr", CollectionsKt.listOf(new VoiceModel.VoiceStep(R.raw.fr_breathe_in_3_1, 0), new VoiceModel.VoiceStep(R.raw.fr_breathe_out_3_1, 1), new VoiceModel.VoiceStep(R.raw.fr_hold_3_1, 2), new VoiceModel.VoiceStep(R.raw.fr_finished_3_1, 3)), flagEmoji("fr"), true, true);
    }

    private final VoiceModel maximeVoiceTwo() {
        return new VoiceModel("max-2csdfsdfksnbwpqleaz", "Maxime 2", "fr", CollectionsKt.listOf(new VoiceModel.VoiceStep(R.raw.fr_breathe_in_4_1, 0), new VoiceModel.VoiceStep(R.raw.fr_breathe_out_4_1, 1), new VoiceModel.VoiceStep(R.raw.fr_hold_4_1, 2), new VoiceModel.VoiceStep(R.raw.fr_finished_4_1, 3)), flagEmoji("fr"), true, true);
    }

    private final VoiceModel claraVoice() {
        return new VoiceModel("vdskLKSLKJS", "Clara", "de", CollectionsKt.listOf(new VoiceModel.VoiceStep(R.raw.de_breath_in, 0), new VoiceModel.VoiceStep(R.raw.de_breath_out, 1), new VoiceModel.VoiceStep(R.raw.de_hold, 2)), flagEmoji("de"), true, true);
    }

    private final VoiceModel giuliaVoiceOne() {
        return new VoiceModel("685ab360", "Giulia", "it", CollectionsKt.listOf(new VoiceModel.VoiceStep(R.raw.it_breathe_in_1_1, 0), new VoiceModel.VoiceStep(R.raw.it_breathe_out_1_1, 1), new VoiceModel.VoiceStep(R.raw.it_hold_1_1, 2), new VoiceModel.VoiceStep(R.raw.it_finished_1_1, 3)), flagEmoji("it"), true, true);
    }

    private final VoiceModel giuliaVoiceTwo() {
        return new VoiceModel("9fa2aff8", "Giulia 2", "it", CollectionsKt.listOf(new VoiceModel.VoiceStep(R.raw.it_breathe_in_1_2, 0), new VoiceModel.VoiceStep(R.raw.it_breathe_out_1_2, 1), new VoiceModel.VoiceStep(R.raw.it_hold_1_2, 2), new VoiceModel.VoiceStep(R.raw.it_finished_1_2, 3)), flagEmoji("it"), true, true);
    }

    private final VoiceModel luciaVoice() {
        return new VoiceModel("dksm98KLJSDKJDNVB", "Lucía", "es", CollectionsKt.listOf(new VoiceModel.VoiceStep(R.raw.es_breath_in, 0), new VoiceModel.VoiceStep(R.raw.es_breath_out, 1), new VoiceModel.VoiceStep(R.raw.es_hold, 2)), flagEmoji("es"), true, true);
    }

    /**
     * Checks hashCode first and confirms with equals, so a different string with a colliding hash
     * still falls through to the fallback. The six codes match those in SupportedLanguages, with
     * "en" mapped to the US flag. Any other input, including an uppercase code, returns the
     * literal fallback string.
     */
    private final String flagEmoji(String str) {
        int hashCode = str.hashCode();
        if (hashCode == 3201) {
            if (str.equals("de")) {
                return "🇩🇪";
            }
        } else if (hashCode == 3241) {
            if (str.equals("en")) {
                return "🇺🇸";
            }
        } else if (hashCode == 3246) {
            if (str.equals("es")) {
                return "🇪🇸";
            }
        } else if (hashCode == 3276) {
            if (str.equals("fr")) {
                return "🇫🇷";
            }
        } else if (hashCode == 3371) {
            if (str.equals("it")) {
                return "🇮🇹";
            }
        } else if (hashCode == 3518 && str.equals("nl")) {
            return "🇳🇱";
        }
        return "hehe";
    }

    // Puts the voices whose locale matches the current language first, keeping the order otherwise.
    private final List<VoiceModel> prioritizeLocale(List<VoiceModel> list) {
        // The language is read once per call, so all voices in one call are compared against the
        // same value.
        String language = AppUtils.INSTANCE.currentLanguage();
        List<VoiceModel> list2 = list;
        ArrayList arrayList = new ArrayList();
        ArrayList arrayList2 = new ArrayList();
        for (VoiceModel voiceModel : list2) {
            if (Intrinsics.areEqual(voiceModel.getLocale(), language)) {
                arrayList.add(voiceModel);
            } else {
                arrayList2.add(voiceModel);
            }
        }
        kotlin.Pair partitioned = new kotlin.Pair(arrayList, arrayList2);
        // The split is stable, and the comparison is exact. For example, with language "fr",
        // Roxanne, Manon, Manon 2, Maxime and Maxime 2 come first in listed order, followed by
        // Clara onward. With "pt", or a regional form such as "fr-FR", the first list is empty and
        // the order is unchanged.
        return CollectionsKt.plus((List) partitioned.component1(), (List) partitioned.component2());
    }

    public final List<VoiceModel> getVoices() {
        // The base order is French, German, Spanish, Italian, Dutch, then English, thirteen voices
        // in all, and prioritizeLocale keeps this order within each group.
        return prioritizeLocale(CollectionsKt.listOf(roxanneVoice(), manonVoiceOne(), manonVoiceTwo(), maximeVoiceOne(), maximeVoiceTwo(), claraVoice(), luciaVoice(), giuliaVoiceOne(), giuliaVoiceTwo(), esmeeVoiceOne(), esmeeVoiceTwo(), madisonVoiceOne(), madisonVoiceTwo()));
    }

    public static final class Companion {
        /**
         * Only delegates to the private constructor; it carries no state.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }
}
