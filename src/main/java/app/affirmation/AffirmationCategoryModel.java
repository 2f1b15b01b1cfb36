package app.affirmation;

import kotlin.jvm.internal.Intrinsics;

/**
 * Modèle de données représentant une catégorie d'affirmation.
 *
 * Caractéristiques:
 * - Contient les champs suivants :
 *   - `id` : identifiant unique de la catégorie.
 *   - `name` : nom de la catégorie.
 *   - `desc` : description de la catégorie (optionnelle).
 *
 * Exemple d'utilisation :
 * ```
 * val category = AffirmationCategoryModel(id = "1", name = "Motivation", desc = "Affirmations motivantes")
 * ```
 */
public final class AffirmationCategoryModel {

    private final String categoryId;
    private final String name;
    private String description;

    public AffirmationCategoryModel(String id, String name, String desc) {
        this.categoryId = id;
        this.name = name;
        this.description = desc;
    }

    public final String getDescription() {
        return description;
    }

    public final String getCategoryId() {
        return categoryId;
    }

    public final String getName() {
        return name;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AffirmationCategoryModel)) return false;

        AffirmationCategoryModel other = (AffirmationCategoryModel) o;

        // Equality checks id, name and description, the same three fields hashCode combines, so a
        // field added to one must be added to the other.
        if (!Intrinsics.areEqual(this.categoryId, other.categoryId)) return false;
        if (!Intrinsics.areEqual(this.name, other.name)) return false;
        return Intrinsics.areEqual(this.description, other.description);
    }

    @Override
    public int hashCode() {
        // Uses the usual 31-multiplier combination, and a null description adds 0 in the last
        // step. For example, equal id and name with both descriptions null give equal hashes.
        int result = categoryId.hashCode();
        result = 31 * result + name.hashCode();
        result = 31 * result + (description != null ? description.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "AffirmationCategoryDataModel(id=" + categoryId + ", name=" + name + ", desc=" + description + ")";
    }
}
