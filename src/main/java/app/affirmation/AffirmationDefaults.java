/*
 * Builds a fixed list of categories, a fixed list of affirmations and a set of global ids once, in
 * the static initializer that runs when the class is first loaded. Of these, only the id set has a
 * public getter.
 */
package app.affirmation;

import androidx.annotation.NonNull;

import affirmations.Affirmation;

import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Abstract with only static members, so no instance is ever made.
 */
public abstract class AffirmationDefaults {

    @NonNull
    private static final List<AffirmationCategory> defaultCategories;

    @NonNull
    private static final List<Affirmation> defaultAffirmations;

    @NonNull
    private static final Set<String> globalIds;

    @NonNull
    public static final Set<String> getGlobalIds() {
        return globalIds;
    }

    static {
        // All three categories start selected, and only the first passes true as its free flag.
        List categories = CollectionsKt.listOf(
                new AffirmationCategory[]{new AffirmationCategory(
                        "any", "Généralités", "", true, true), new AffirmationCategory("any", "Confiance en soi", "", true, false), new AffirmationCategory("any", "Foi", "", true, false)});
        defaultCategories = categories;
        List affirmations = CollectionsKt.listOf(new Affirmation[]{new Affirmation("dfsdf", "Je suis rempli de gratitude pour la vie que j'ai", "global", 0, 8, (DefaultConstructorMarker) null), new Affirmation("sfdsddf", "je suis parfait tel que je suis", "global", 0, 8, (DefaultConstructorMarker) null), new Affirmation("sfdzesdf", "je suis heureux et reconnaissant d'être en vie", "global", 0, 8, (DefaultConstructorMarker) null)});
        defaultAffirmations = affirmations;
        // A single-element set, exposed through getGlobalIds.
        Set ids = SetsKt.setOf("global_id");
        globalIds = ids;
    }
}
