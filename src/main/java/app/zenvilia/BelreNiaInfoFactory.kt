/*
 * Builds the info content for a breathing exercise: a list of titled text entries followed by one
 * entry that describes its configured rhythm. buildInfo asks AppUtils.helper for the current
 * language and the exercise type, then picks one of four fixed French text sets for types 1 to 4.
 * Any other type, or any language other than "fr", gets no text entries. It then appends the entry
 * from the companion's buildPatternInfo, which turns each pattern's phases into bulleted lines
 * using string resources from the Application. The factory holds no state besides that
 * Application.
 */
package app.zenvilia

import android.app.Application

import app.events.AppUtils

import app.belrenia.compose.formatPhaseDuration

import com.brasania.evolved_user.ballmovement.R
import com.brasania.evolved_user.ballmovement.v2.domain.entities.BelreNiaInfo
import com.brasania.evolved_user.ballmovement.v2.domain.entities.Info
import com.brasania.evolved_user.ballmovement.v2.domain.entities.PatternRoomEntity
import com.brasania.evolved_user.ballmovement.v2.ui.main2activity.fragment.belreNiaListfragment.model.BelreNia

/**
 * The Application is only used to resolve string resources; it is passed on to buildPatternInfo,
 * which lives in the companion and so cannot reach this field.
 */
class BelreNiaInfoFactory(
    private val application: Application
) {

    /**
     * Returns a BelreNiaInfo without any info entry.
     */
    fun emptyInfo(name: String): BelreNiaInfo {
        // This is the fallback for unmatched types and non-French languages; buildInfo still
        // appends the rhythm entry, so the caller then receives exactly one entry.
        return BelreNiaInfo(
            name, info = listOf()
        )
    }

    /**
     * Returns a BelreNiaInfo with the cardiac coherence texts (French).
     */
    fun getCoherenceInfo(name: String): BelreNiaInfo {
        // Three fixed French entries; spreading the array into listOf keeps their declaration
        // order.
        var infos = arrayOf(
            Info(
                title = "Cohérence Cardiaque: Harmonie entre Respiration et Cœur",
                description = "La cohérence cardiaque est une technique de respiration qui mise sur l'établissement d'une harmonie entre votre respiration et le rythme de votre cœur." +
                        " Simple mais efficace, elle a des effets bénéfiques sur le système cardiovasculaire et la réponse au stress. "
            ),
            Info(
                title = "Harmonisation du Rythme Cardiaque et de la Respiration\n",
                description = "L'idée clé de la cohérence cardiaque est de synchroniser la respiration avec le rythme cardiaque." +
                        " Cette synchronisation aide à réguler le stress et à améliorer la santé cardiovasculaire. " +
                        "En pratiquant régulièrement, vous pouvez réduire votre tension artérielle et impacter positivement votre rythme cardiaque."
            ),
            Info(
                title = "Exercices de Cohérence Cardiaque\n",
                description = "Pour pratiquer la cohérence cardiaque, l'objectif est de respirer profondément pendant 5 secondes, puis d'expirer lentement au même rythme.\n" +
                        "Cette pratique crée une résonance entre votre rythme cardiaque et votre respiration, ce qui peut conduire à une amélioration de votre concentration et à une plus grande sensation de calme.\n"
            )
        )

        return BelreNiaInfo(name, info = listOf(*infos))
    }

    /**
     * Six fixed French entries, reached from buildInfo for type 4; nothing here checks the
     * language, so callers go through info478ForLanguage to get the "fr" check.
     */
    fun getInfo478(name: String): BelreNiaInfo {
        var infos = arrayOf<Info>(
            Info(
                title = "Découvrez la Respiration 4-7-8: Le Calme à portée de Souffle",
                description = "La respiration 4-7-8 est un exercice simple et efficace pour apaiser le corps et l'esprit." +
                        " Inspirez pendant 4 secondes, retenez votre souffle pendant 7 secondes, puis expirez en 8 secondes." +
                        " Facile à retenir et à réaliser, n'est-ce pas?"
            ),
            Info(
                title = "La Respiration 4-7-8: Un Atout pour le Système Nerveux",
                description = "Cet exercice respiratoire a un impact bénéfique sur notre système nerveux." +
                        " Il aide à réguler le système nerveux parasympathique, qui est essentiel à la relaxation et la récupération de notre corps."
            ),
            Info(
                title = "Dormir Mieux grâce à la Respiration 4-7-8",
                description = "L'une des particularités de la respiration 4-7-8, c'est son effet positif sur le sommeil." +
                        " Pratiquer cet exercice au coucher peut aider à s'endormir plus rapidement et à obtenir un sommeil de meilleure qualité."
            ),
            Info(
                title = "Pratiquer la Respiration 4-7-8: Une Question d'Habitude",
                description = "Pour profiter pleinement des bénéfices de la respiration 4-7-8, la clé est la régularité." +
                        " En fait, il suffit de quelques minutes par jour pour commencer à ressentir les effets positifs."
            ),
            Info(
                title = "La Respiration 4-7-8: Des Bénéfices durables",
                description = "Quand vous adoptez régulièrement la respiration 4-7-8, ses effets positifs peuvent s'accumuler et se prolonger." +
                        " Mieux gérer le stress, renforcer le système nerveux et obtenir un sommeil plus réparateur ne sont que quelques-uns des bénéfices à long terme possibles avec cette pratique."
            ),
            Info(
                title = "Votre Nouvel Allié: La Respiration 4-7-8",
                description = "Plus qu'une simple technique respiratoire, la respiration 4-7-8 est un véritable allié pour votre bien-être." +
                        " Facile à retenir et à pratiquer, elle est un outil précieux pour favoriser la relaxation et un sommeil de qualité. Pourquoi ne pas l'essayer maintenant ?"
            )
        )

        return BelreNiaInfo(name, info = listOf(*infos))
    }

    /**
     * Five fixed French entries, reached from buildInfo for type 2 through info46ForLanguage.
     */
    fun getInfo46(name: String): BelreNiaInfo {
        var infos = arrayOf(
            Info(
                title = "La Respiration 4-6: Clé pour un Équilibre Corporel",
                description = "La respiration 4-6 est une méthode douce qui apaise non seulement votre esprit, mais aussi votre organisme." +
                        " En inspirant pendant quatre secondes et en expirant pendant six secondes, vous donnez à votre corps les moyens de se réguler et de se ressourcer de manière optimale."
            ),
            Info(
                title = "Régulation du système nerveux par la Respiration 4-6",
                description = "La respiration 4-6 a une influence directe sur notre système nerveux." +
                        " Elle permet en effet de stimuler le système nerveux parasympathique, responsable de la relaxation et de la récupération de l'organisme." +
                        " En allongeant l'expiration, nous favorisons le processus naturel de détente et d'apaisement de notre corps."
            ),
            Info(
                title = "Impact des exercices de Respiration 4-6 sur le Corps",
                description = "Inspirer pendant 4 secondes et expirer pendant 6 secondes amène notre corps à ralentir, ce qui impacte positivement notre système nerveux." +
                        " Cela nous permet de gérer notre stress, d'améliorer notre santé cardiaque, de mieux digérer et de favoriser notre sommeil."
            ),
            Info(
                title = "L'Engagement dans la Respiration 4-6",
                description = "La clef de cette pratique est la régularité. Il ne s'agit pas simplement de respirer une fois de temps en temps selon ce rythme," +
                        " mais de s'y consacrer régulièrement. Quelques minutes de respiration 4-6 chaque jour peuvent avoir un effet bénéfique notoire sur notre bien-être général."
            ),
            Info(
                title = "Bienfaits à long terme de la Respiration 4-6",
                description = "Au fil du temps, la respiration 4-6 peut contribuer à une meilleure gestion du stress et à un renforcement du système nerveux," +
                        " entre autres bienfaits. Non seulement cette pratique installe un sentiment de calme et de relaxation immédiatement après chaque session," +
                        " mais ces effets peuvent se développer et se maintenir à long terme avec une pratique régulière."
            )
        )

        return BelreNiaInfo(name, info = listOf(*infos))


    }

    /**
     * Five fixed French entries for type 3, built straight into a list instead of going through an
     * array.
     */
    fun getSquareInfo(name: String): BelreNiaInfo {
        val infos = listOf(
            Info(
                title = "La Respiration Carrée: Un Cercle de Calme en Quatre Temps",
                description = "La Respiration Carrée est une technique simple d'harmonisation du corps et de l'esprit. Imaginez un carré: inspirer, retenir, expirer, retenir, avant de recommencer. Chacune des quatre étapes dure le même laps de temps, généralement 4 secondes. C'est comme une danse lente avec l'air qui vous entoure."
            ),
            Info(
                title = "Le Calme au Cœur du Carré",
                description = "Cette technique a un effet remarquable sur notre système nerveux. Inspirer profondément gonfle nos poumons d'oxygène et nourrit notre système nerveux. Retenir la respiration donne à l'oxygène le temps de circuler, d'apporter calme et clarté à notre esprit. L'expiration lente facilite la relaxation de notre corps, et une courte pause nous prépare pour la prochaine inspiration."
            ),
            Info(
                title = "Un Quadrilatère de Bienfaits",
                description = "La respiration carrée possède des pouvoirs étonnants. Elle aide à calmer nos nerfs, à détendre notre corps. Avec juste quelques cycles, notre rythme cardiaque ralentit, les tensions musculaires se relâchent, le sommeil est favorisé, la digestion facilitée."
            ),
            Info(
                title = "La Régularité: Premier Sommet de l'Harmonie",
                description = "Il est essentiel de pratiquer cette danse avec l'air régulièrement, chaque jour si possible. Vous serez surpris de l'effet incroyable de ces quelques minutes de respiration carrée. C'est un petit investissement de temps pour un grand retour de tranquillité."
            ),
            Info(
                title = "Récolter les Bienfaits du Temps: Second Sommet de l'Harmonie",
                description = "Au fil des jours, la pratique de la respiration carrée contribue à équilibrer notre système nerveux. Le stress est mieux géré, le sommeil amélioré, la concentration augmentée. Chaque cycle d'inspiration, pause, expiration, pause, n'est pas seulement relaxant, mais renforce notre bien-être général à long terme.\n" +
                        "\n" +
                        "Dans le carré de votre respiration, vous trouverez une mine de bonheur et de tranquillité, accessible à tout moment de votre journée. Entrez dans la danse, et respirez votre carré de calme."
            )

        )

        return BelreNiaInfo(name, info = infos)

    }

    /**
     * The result always ends with the rhythm entry. For example, with language "fr" and type 3 it
     * holds the five square entries and then the rhythm entry, six in all; with any other language
     * and the same type it holds the rhythm entry alone.
     */
    fun buildInfo(belreNia: BelreNia): BelreNiaInfo {


        // The ForLanguage helpers compare this value with "fr" by exact string equality, so a
        // value such as "FR" or "fr-FR" selects no text entries.
        val langue = AppUtils.helper.currentLanguage()

        // Only the values 1 to 4 have text sets; every other value falls through to emptyInfo.
        val type = AppUtils.helper.belreNiaType(belreNia)

        val patterns = belreNia.userParameterV2.patterns

        // The rhythm entry depends only on the patterns and the Application resources, not on the
        // type or language chosen below.
        val patternInfo = buildPatternInfo(application, patterns)

        val infos = when (type) {
            1 -> coherenceForLanguage(langue, belreNia.name)
            2 -> info46ForLanguage(langue, belreNia.name)
            3 -> squareForLanguage(langue, belreNia.name)
            4 -> info478ForLanguage(langue, belreNia.name)
            else -> emptyInfo(
                belreNia.name
            )
        }
        // Copying into a mutable list leaves the list returned by the text builders untouched, and
        // adding afterwards keeps the rhythm entry in last place.
        val builder = infos.info.toMutableList()

        builder.add(patternInfo)

        // copy keeps the name of the selected info, which is belreNia.name in every branch.
        return infos.copy(info = builder)

    }


    /**
     * Returns the coherence texts only for the exact code "fr"; any other code yields an info with
     * no entries.
     */
    private fun coherenceForLanguage(langue: String, name:String): BelreNiaInfo {

        return if (langue == "fr") {
            getCoherenceInfo(name)
        } else {
            emptyInfo(name)
        }

    }

    /**
     * Same language rule as the other three helpers, but this one is public.
     */
    fun info46ForLanguage(language: String, name: String): BelreNiaInfo {

        return if (language == "fr") {
            getInfo46(name)
        } else {
            emptyInfo(name)
        }
    }

    private fun info478ForLanguage(langue: String, name: String): BelreNiaInfo {
        return if (langue == "fr") {
            getInfo478(name)
        } else {
            emptyInfo(name)
        }

    }

    private fun squareForLanguage(langue: String, name: String): BelreNiaInfo {

        return if (langue == "fr") {
            getSquareInfo(name)
        } else {
            emptyInfo(name)
        }
    }


    companion object {

       /**
        * Builds one Info whose description concatenates a block per pattern, in list order. For
        * example, with two patterns where the first has count 3 and phases of type 1 and 2 with
        * nonzero durations, the first block reads "Répétition: 3- " followed by the pattern's
        * formatted phase duration and a newline, then one bullet line per phase, then two extra
        * newlines.
        */
       fun buildPatternInfo(application: Application, patterns: List<PatternRoomEntity>): Info {

            // Everything is appended to this single string; nothing is trimmed afterwards.
            var listBuilder = ""

            patterns.forEach { pattern ->
                if (patterns.count() > 1) {

                    // This header is written only when there is more than one pattern, so a
                    // single-pattern exercise shows its phase bullets with no repetition line.
                    listBuilder += "Répétition: " + pattern.count

                    // The formatted phase duration is attached to the header only when the pattern
                    // repeats more than once; a count of 1 leaves just "Répétition: 1".
                    if (pattern.count > 1) {
                        listBuilder +=  "- " +pattern.formatPhaseDuration
                    }
                    // The newline ends the header line before the phase bullets.
                    listBuilder +=  "\n"
                }
                // Phases with a duration of zero or less are dropped, so they produce no bullet.
                val values = pattern.phases.filter { phase -> phase.duration > 0L }

                values.forEach { phase ->

                    var duration = AppUtils.helper.formatSeconds(phase.duration).toString()

                    // Each phase type selects its own string resource, which receives the
                    // formatted duration as its argument: 1 uses inspiration_duration, 2 uses
                    // expiration_duration, 3 uses retention_duration_2 and 4 uses
                    // retention_duration_1. Any other type appends nothing for that phase.
                    when (phase.type) {
                        1 -> {
                            listBuilder += "• " + application.getString(R.string.inspiration_duration, duration) + "\n"
                        }
                        2 -> {
                            listBuilder += "• " + application.getString(R.string.expiration_duration, duration) + "\n"
                        }
                        3 -> {
                            listBuilder += "• " + application.getString(R.string.retention_duration_2, duration) + "\n"
                        }
                        4 -> {
                            listBuilder += "• " + application.getString(R.string.retention_duration_1, duration) + "\n"
                        }

                    }
                }
                // Every block, including the last, ends with two newlines, so a non-empty
                // description always ends with a blank line.
                listBuilder +=  "\n\n"
            }


            // An empty pattern list still yields an entry, with the breathing_rhythm title and an
            // empty description.
            return Info(title = application.getString(R.string.breathing_rhythm), description = listBuilder)
        }
    }

}
