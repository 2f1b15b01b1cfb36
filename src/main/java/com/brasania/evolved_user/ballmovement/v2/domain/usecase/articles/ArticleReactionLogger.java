/*
 * Singleton that turns an article reaction into a short line of text and logs it under the
 * "Articles" type through a fresh ErrorReporter.
 */
package com.brasania.evolved_user.ballmovement.v2.domain.usecase.articles;

import com.brasania.evolved_user.ballmovement.v2.data.model.ArticleReaction;
import com.brasania.evolved_user.ballmovement.v2.data.model.Reaction;

import app.analytics2.ErrorReporter;
import kotlin.jvm.internal.Intrinsics;

public final class ArticleReactionLogger {
   public static final ArticleReactionLogger INSTANCE = new ArticleReactionLogger();

   private ArticleReactionLogger() {
   }

   public final void logArticleReaction(ArticleReaction articleReaction) {
      Intrinsics.checkNotNullParameter(articleReaction, "articleReaction");
      String reactionString;
      if (articleReaction.getReaction() == Reaction.LIKE) {
         reactionString = "Like";
      } else if (articleReaction.getReaction() == Reaction.DISLIKE) {
         reactionString = "Dislike";
      } else {
         // Every reaction other than LIKE and DISLIKE is logged as "Neutral".
         reactionString = "Neutral";
      }

      // For article id 42 with LIKE, the message is "42 - Like".
      this.logMessage(articleReaction.getArticleId() + " - " + reactionString);
   }

   public final void logMessage(String msg) {
      Intrinsics.checkNotNullParameter(msg, "msg");
      // A new ErrorReporter is built for each call. The two nulls and mask 12 go to its default
      // helper as given.
      ErrorReporter.logDocumentDefault(new ErrorReporter(), "Articles", msg, null, null, 12, null);
   }
}
