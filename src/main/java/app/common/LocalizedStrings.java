/*
 * Resolves UI strings for a fixed set of resource ids and picks random reminder titles. For a
 * language matching "fr" it returns hard-coded French text; otherwise it falls back to the Android
 * string resource. getString asks localizedFor, which dispatches on the id to one private getter
 * per string. Each getter returns null unless the language is French, and a null result makes
 * getString read the resource through the stored context. Titles come from a French or an English
 * list chosen by the same language check.
 */
package app.common;

import android.content.Context;

import app.events.AppUtils;

import com.brasania.evolved_user.ballmovement.R;

import kotlin.collections.CollectionsKt;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlin.random.Random;

public final class LocalizedStrings {

    public static final Companion Companion = new Companion(null);

    public static final int VERSION = 8;

    private final Context context2;

    public LocalizedStrings(Context context2) {
        Intrinsics.checkNotNullParameter(context2, "context");
        this.context2 = context2;
    }

    /**
     * Converts one Unicode code point to a String; a code point above 0xFFFF, as used in the title
     * lists, becomes two chars (a surrogate pair).
     */
    public final String codePointToString(int unicode) {
        char[] chars = Character.toChars(unicode);
        Intrinsics.checkNotNullExpressionValue(chars, "toChars(unicode)");
        return new String(chars);
    }

    /**
     * Each of these getters checks the current language on every call, so a language change
     * applies without recreating this object. Any language other than French gives null.
     */
    private final String getSentText() {
        AppUtils.AppHelper companion = AppUtils.helper;
        String currentLanguage = companion.currentLanguage();
        if (companion.isSameLanguage(currentLanguage, "fr")) {
            return "Message envoyé, merci de votre contribution !";
        }
        return null;
    }

    private final String getNoText() {
        AppUtils.AppHelper companion = AppUtils.helper;
        String currentLanguage = companion.currentLanguage();
        if (companion.isSameLanguage(currentLanguage, "fr")) {
            return "Non";
        }
        return null;
    }

    private final String getSendText() {
        AppUtils.AppHelper companion = AppUtils.helper;
        String currentLanguage = companion.currentLanguage();
        if (companion.isSameLanguage(currentLanguage, "fr")) {
            return "Envoyer";
        }
        return null;
    }

    private final String getYesText() {
        AppUtils.AppHelper companion = AppUtils.helper;
        String currentLanguage = companion.currentLanguage();
        if (companion.isSameLanguage(currentLanguage, "fr")) {
            return "Oui";
        }
        return null;
    }

    private final String getNotificationProblemText() {
        AppUtils.AppHelper companion = AppUtils.helper;
        String currentLanguage = companion.currentLanguage();
        if (companion.isSameLanguage(currentLanguage, "fr")) {
            return "Problème de notification, vous pouvez choisir de désactiver les rappels ou d'autoriser les notifications.";
        }
        return null;
    }

    private final String getBugQuestionText() {
        AppUtils.AppHelper companion = AppUtils.helper;
        String currentLanguage = companion.currentLanguage();
        if (companion.isSameLanguage(currentLanguage, "fr")) {
            return "Avez vous rencontré des bugs particuliers ?";
        }
        return null;
    }

    private final String getQuitText() {
        AppUtils.AppHelper companion = AppUtils.helper;
        String currentLanguage = companion.currentLanguage();
        if (companion.isSameLanguage(currentLanguage, "fr")) {
            return "Quitter !";
        }
        return null;
    }

    private final String getSavedText() {
        AppUtils.AppHelper companion = AppUtils.helper;
        String currentLanguage = companion.currentLanguage();
        if (companion.isSameLanguage(currentLanguage, "fr")) {
            return "Sauvegardé !";
        }
        return null;
    }

    /**
     * French pool of 22 titles, rebuilt on each call; one entry ends with a character built from a
     * code point.
     */
    private final List getFrenchTitles() {
        return CollectionsKt.listOf("Prendre soin de soi", "Cohérence Cardiaque", "Prendre une pause pour soi",
                "Souffle de Concentration Intégrale", "Respire", "Respire ! "+codePointToString(0x1F60A),
                "Entrez le nom du rappel", "Matin", "Après-midi", "Soirée", "Exercice de respiration du soir",
                "Relaxation", "Pause", "Salut", "Petit shot d'oxygène", "N'oublie pas de respirer",
                "1ère série de 5 min", "Focus", "Bravo pour cette journée", "Réveil en douceur",
                "Détente", "Tu assures ! Ça va être une super journée !");
    }

    /**
     * English pool of 12 titles, two ending with a code-point character; it serves every language
     * that is not French.
     */
    private final List getEnglishTitles() {
        return CollectionsKt.listOf("Total concentration breathing", "Breathe Work", "Relaxation "+codePointToString(0x1F60A),
                "Entre a reminder name", "Relaxation", "Break", "Afternoon", "Morning", "Night", "Evening",
                "Every Breath You Take "+codePointToString(0x1F3B5), "Focus");
    }

    /**
     * Only eight ids map to a getter; any other id falls to default and yields null, so its text
     * always comes from resources, and mapped ids also yield null outside French.
     */
    private final String localizedFor(int id) {
        String localized;
        switch (id) {
            case R.string.downloaded:
                localized = getSavedText();
                break;
            case R.string.message_sent:
                localized = getSentText();
                break;
            case R.string.no:
                localized = getNoText();
                break;
            case R.string.notif_permission_for_alarm_desc:
                localized = getNotificationProblemText();
                break;
            case R.string.question_found_bug:
                localized = getBugQuestionText();
                break;
            case R.string.quit:
                localized = getQuitText();
                break;
            case R.string.send:
                localized = getSendText();
                break;
            case R.string.yes:
                localized = getYesText();
                break;
            default:
                localized = null;
                break;
        }
        return localized;
    }

    /**
     * Returns a non-null string or throws: for example, R.string.yes gives "Oui" in French and
     * whatever context.getString returns for that id in any other language.
     */
    public final String getString(int id) {
        String localized = this.localizedFor(id);
        if (localized == null) {
            String defaultValue = this.context2.getString(id);
            Intrinsics.checkNotNullExpressionValue(defaultValue, "context.getString(id)");
            return defaultValue;
        }
        return localized;
    }



    /**
     * Picks with Random.Default; randomOrNull gives null only for an empty list, and both pools
     * have entries, so a title is always returned.
     */
    public final String randomTitle() {
        AppUtils.AppHelper companion = AppUtils.helper;
        String currentLanguage = companion.currentLanguage();
        Object randomOrNull = CollectionsKt.randomOrNull(companion.isSameLanguage(currentLanguage, "fr") ? getFrenchTitles() : getEnglishTitles(),  Random.Default);
        return (String) randomOrNull;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }
}
