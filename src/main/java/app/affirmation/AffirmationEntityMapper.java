package app.affirmation;

import com.brasania.evolved_user.ballmovement.v2.domain.entities.affirmation.AffirmationEntity;

import kotlin.collections.CollectionsKt;

import affirmations.Affirmation;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * Mapper pour convertir les entités d'affirmations en objets de modèle.
 *
 * Caractéristiques:
 * - Transformation d'entités issues du domaine en modèles pour l'application.
 * - Opération pure sans effets secondaires.
 *
 * Exemple d'utilisation :
 * ```
 * val mapper = AffirmationEntityMapper()
 * val models = mapper.toModels(entityAffirmations)
 * ```
 */
public final class AffirmationEntityMapper {

    /**
     * Convertit une liste d'entités d'affirmations en une liste de modèles de données de l'application.
     *
     * @param affirmations Liste des entités d'affirmations à convertir.
     * @return Liste des modèles correspondants.
     */
    public final List<Affirmation> toModels(List<AffirmationEntity> affirmations) {
        Iterable source = (Iterable) affirmations;
        // The size is only a capacity hint. The result holds exactly one Affirmation per entity,
        // in input order, and an empty input gives an empty list.
        Collection destination = new ArrayList(CollectionsKt.collectionSizeOrDefault(source, 10));
        Iterator it = source.iterator();
        while (it.hasNext()) {
            AffirmationEntity entity = (AffirmationEntity) it.next();
            // The arguments are positional. id, text, categoryId and genre must stay in the order
            // the Affirmation constructor expects, or values land in the wrong fields.
            destination.add(new Affirmation(
                    entity.getId(),           // Identifiant de l'affirmation
                    entity.getText(),         // Texte de l'affirmation
                    entity.getCategoryId(),   // Identifiant de la catégorie
                    entity.getGenre()         // Genre de l'affirmation
            ));
        }
        return (List) destination;
    }
}
