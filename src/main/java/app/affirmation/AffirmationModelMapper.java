package app.affirmation;

import com.brasania.evolved_user.ballmovement.v2.domain.entities.affirmation.AffirmationEntity;

import kotlin.collections.CollectionsKt;

import affirmations.Affirmation;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * Mapper pour convertir les modèles d'une application en entités de domaine.
 *
 * Caractéristiques:
 * - Transformation des objets `Affirmation` en `AffirmationEntity`.
 * - Aucun effet de bord ni modification de données source.
 *
 * Exemple d'utilisation :
 * ```
 * val mapper = AffirmationModelMapper()
 * val entities = mapper.toEntities(appAffirmations)
 * ```
 */
public final class AffirmationModelMapper {

    /**
     * Convertit une liste d'affirmations appartenant à l'application en une liste d'entités du domaine.
     *
     * @param affirmations Liste des affirmations à mapper.
     * @return Une liste d'entités du domaine correspondantes.
     */
    public final List<AffirmationEntity> toEntities(List<Affirmation> affirmations) {
        Iterable source = (Iterable) affirmations;
        Collection destination = new ArrayList(CollectionsKt.collectionSizeOrDefault(source, 10));

        Iterator it = source.iterator();
        while (it.hasNext()) {
            Affirmation affirmation = (Affirmation) it.next();
            destination.add(new AffirmationEntity(
                    affirmation.getId(), // Identifiant de l'affirmation
                    affirmation.getText(), // Contenu de l'affirmation
                    affirmation.getCategoryId(), // Identifiant de la catégorie associée
                    affirmation.getGenre(), // Genre ou type de l'affirmation
                    0, // Ignoré : valeur par défaut utilisée
                    0L, // Ignoré : valeur par défaut utilisée
                    48, // Masque des paramètres prenant leur valeur par défaut
                    null // Marqueur du constructeur avec valeurs par défaut
            ));
        }
        return (List) destination;
    }
}
