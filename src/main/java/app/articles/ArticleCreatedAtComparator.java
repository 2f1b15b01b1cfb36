/*
 * Orders ArticleDataModel objects by createdAt, oldest first; Kotlin's compareValues puts a null
 * createdAt before any non-null one.
 */
package app.articles;

import com.brasania.evolved_user.ballmovement.v2.data.model.ArticleDataModel;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

public final class ArticleCreatedAtComparator implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        return ComparisonsKt.compareValues(((ArticleDataModel) a).getCreatedAt(), ((ArticleDataModel) b).getCreatedAt());
    }
}
