package app.affirmation;

import com.brasania.evolved_user.ballmovement.v2.domain.entities.affirmation.AffirmationCategoryEntity;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * Mapper pour convertir les modèles de catégories d'affirmations (DTO) en entités de domaine.
 *
 * Caractéristiques :
 * - Transformation des modèles `AffirmationCategoryModel` en entités `AffirmationCategoryEntity`.
 * - Opération pure sans effets secondaires.
 *
 * Exemple d'utilisation :
 * ```
 * val mapper = AffirmationCategoryMapper()
 * val entities = mapper.toCategoryEntities(categoryModels)
 * ```
 */
public final class AffirmationCategoryMapper {

    /**
     * Convertit une liste de modèles de catégories d'affirmations en une liste d'entités
     * du domaine.
     *
     * @param categories Liste des modèles de catégories à mapper.
     * @return Liste d'entités du domaine correspondantes.
     */
    public final List<AffirmationCategoryEntity> toCategoryEntities(List<AffirmationCategoryModel> categories) {
        Iterable source = (Iterable) categories;
        // The size is only a capacity hint. The result always holds one entity per model, in input
        // order, and an empty input gives an empty list rather than null.
        Collection destination = new ArrayList(CollectionsKt.collectionSizeOrDefault(source, 10));
        Iterator it = source.iterator();
        while (it.hasNext()) {
            // Every element must be an AffirmationCategoryModel, or the cast throws
            // ClassCastException. A null list throws before any element is read.
            AffirmationCategoryModel category = (AffirmationCategoryModel) it.next();
            destination.add(new AffirmationCategoryEntity(
                    category.getCategoryId(),  // id de la catégorie
                    category.getName(),        // nom de la catégorie
                    category.getDescription()  // description de la catégorie
            ));
        }
        return (List) destination;
    }
}
