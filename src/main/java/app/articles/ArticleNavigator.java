/*
 * Starts ArticleActivity for one article, passing the article as the "article_extra" intent extra;
 * callers use the single shared INSTANCE.
 */
package app.articles;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.brasania.evolved_user.ballmovement.v2.data.model.ArticleDataModel;
import com.brasania.evolved_user.ballmovement.v2.ui.main2activity.fragment.article.ArticleActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ArticleNavigator {
    public static final ArticleNavigator INSTANCE = new ArticleNavigator();

    private ArticleNavigator(){
    }

    public final void open(Context context, ArticleDataModel articleDataModel) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(articleDataModel, "articleDataModel");

        Intent intent = new Intent(context, ArticleActivity.class);
        intent.putExtra("article_extra", articleDataModel);
        // Starting an activity from a context that is not an Activity, such as the application
        // context, requires FLAG_ACTIVITY_NEW_TASK on Android, because there is no current task to
        // join.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
