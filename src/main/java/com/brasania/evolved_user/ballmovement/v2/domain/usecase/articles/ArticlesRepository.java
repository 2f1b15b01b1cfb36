/*
 * Keeps articles and the user's reactions to them as Gson JSON strings in the PreferencesStore,
 * with articles in the "articles" group and reactions in the "data" group. Each read parses the
 * whole stored list and each write replaces it, so every save is a read-modify-write of one
 * string. getArticles hands the parsed articles to ArticlesDataModelToEntityMapper.
 * saveArticleReaction keeps at most one reaction per article id.
 */
package com.brasania.evolved_user.ballmovement.v2.domain.usecase.articles;

import com.brasania.evolved_user.ballmovement.v2.data.model.ArticleDataModel;
import com.brasania.evolved_user.ballmovement.v2.data.model.ArticleReaction;
import com.brasania.evolved_user.ballmovement.v2.data.model.Reaction;

import app.data2.PreferencesStore;

import com.google.gson.reflect.TypeToken;

import kotlin.collections.CollectionsKt;

import java.lang.reflect.Type;
import java.util.Collection;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ArticlesRepository {

   public static final ArticlesRepository.Companion Companion = new ArticlesRepository.Companion((DefaultConstructorMarker)null);
   public static final int SIZE;
   private final ArticlesDataModelToEntityMapper articlesDataModelToEntityMapper;
   private final PreferencesStore sharedPreferencesRepository;
   private final com.google.gson.Gson gson;

   public ArticlesRepository(PreferencesStore sharedPreferencesRepository, ArticlesDataModelToEntityMapper articlesDataModelToEntityMapper) {
      Intrinsics.checkNotNullParameter(sharedPreferencesRepository, "sharedPreferencesRepository");
      Intrinsics.checkNotNullParameter(articlesDataModelToEntityMapper, "articlesDataModelToEntityMapper");
      this.sharedPreferencesRepository = sharedPreferencesRepository;
      this.articlesDataModelToEntityMapper = articlesDataModelToEntityMapper;
      this.gson = new com.google.gson.Gson();
   }

   private final List getArticleDataModels() {
      String json = this.sharedPreferencesRepository.getString("articles", "articles_key", "");
      List dataModels;
      // An unset key reads as the empty string, which gives an empty list without any parsing.
      if (json.length() > 0) {
         // The anonymous TypeToken subclass keeps the generic list type at runtime, which Gson
         // needs to build ArticleDataModel elements rather than generic maps.
         Type type = new TypeToken<List<? extends ArticleDataModel>>() {}.getType();
         Object parsed = this.gson.fromJson(json, type);
         // If non-empty text parses to null, this check throws instead of returning null.
         Intrinsics.checkNotNullExpressionValue(parsed, "{\n            val type =\u2026son(json, type)\n        }");
         dataModels = (List) parsed;
      } else {
         dataModels = CollectionsKt.emptyList();
      }
      return dataModels;
   }

   public final void saveArticleReaction(String articleId, Reaction reaction) {
      Intrinsics.checkNotNullParameter(articleId, "articleId");
      Intrinsics.checkNotNullParameter(reaction, "reaction");
      List reactions = CollectionsKt.toMutableList((Collection)this.getArticleReactions());
      // Drop any earlier reaction to the same article before adding the new one.
      CollectionsKt.removeAll(reactions, (kotlin.jvm.functions.Function1) existing -> Intrinsics.areEqual(((ArticleReaction) existing).getArticleId(), articleId));
      // Example: if the stored list is [a LIKE, b DISLIKE], saving a DISLIKE gives [b DISLIKE, a
      // DISLIKE], so the newest reaction always sits at the end.
      reactions.add(new ArticleReaction(articleId, reaction));
      String listJson = this.gson.toJson(reactions);
      PreferencesStore preferencesStore = this.sharedPreferencesRepository;
      Intrinsics.checkNotNullExpressionValue(listJson, "json");
      // This replaces the whole stored reactions list. The group and key must match those in
      // getArticleReactions, or the saved reactions would not be read back.
      preferencesStore.putString("data", "jksdqjkdsfsdfqsdfsqdf", listJson);
   }

   public final List<ArticleReaction> getArticleReactions() {
      String json = this.sharedPreferencesRepository.getString("data", "jksdqjkdsfsdfqsdfsqdf", "");
      List reactions;
      // The same empty-string rule applies as for articles: nothing stored gives an empty list.
      if (json.length() > 0) {
         Type type = new TypeToken<List<? extends ArticleReaction>>() {}.getType();
         Object parsed = this.gson.fromJson(json, type);
         Intrinsics.checkNotNullExpressionValue(parsed, "{\n            val type =\u2026son(json, type)\n        }");
         reactions = (List) parsed;
      } else {
         reactions = CollectionsKt.emptyList();
      }
      return reactions;
   }

   public final Object getArticles(kotlin.coroutines.Continuation<? super List<ArticleDataModel>> completion) {
      // Parsing happens synchronously here; only the mapping step receives the continuation.
      return this.articlesDataModelToEntityMapper.mapToEntities(this.getArticleDataModels(), completion);
   }

   public final void saveArticleDataModels(List dataModels) {
      Intrinsics.checkNotNullParameter(dataModels, "dataModels");
      String listJson = this.gson.toJson(dataModels);
      PreferencesStore preferencesStore = this.sharedPreferencesRepository;
      Intrinsics.checkNotNullExpressionValue(listJson, "json");
      // This overwrites the stored article list as a whole; getArticleDataModels reads the same
      // group and key.
      preferencesStore.putString("articles", "articles_key", listJson);
   }

   static {
      SIZE = 8;
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
