package com.brasania.evolved_user.ballmovement.v2.domain.usecase.articles;

import com.brasania.evolved_user.ballmovement.v2.data.model.ArticleDataModel;
import com.brasania.evolved_user.ballmovement.v2.data.model.ArticleReaction;
import com.brasania.evolved_user.ballmovement.v2.data.model.Reaction;

import app.data2.PreferencesStore;

import com.google.gson.reflect.TypeToken;

import app.util.arrays.s_2;

import java.lang.reflect.Type;
import java.util.Collection;
import java.util.List;

import ph.h_2;
import ph.p_2;

/**
 * Keeps articles and reactions as JSON strings under two preference groups, "articles" and "data".
 */
public final class ArticlesRepository {

   public static final ArticlesRepository.Companion Companion = new ArticlesRepository.Companion((h_2)null);
   public static final int SIZE;
   private final ArticlesDataModelToEntityMapper articlesDataModelToEntityMapper;
   private final PreferencesStore sharedPreferencesRepository;
   private final hg.d_2 gson;

   public ArticlesRepository(PreferencesStore sharedPreferencesRepository, ArticlesDataModelToEntityMapper articlesDataModelToEntityMapper) {
      p_2.f(sharedPreferencesRepository, "sharedPreferencesRepository");
      p_2.f(articlesDataModelToEntityMapper, "articlesDataModelToEntityMapper");
      this.sharedPreferencesRepository = sharedPreferencesRepository;
      this.articlesDataModelToEntityMapper = articlesDataModelToEntityMapper;
      this.gson = new hg.d_2();
   }

   private final List getArticleDataModels() {
      String json = this.sharedPreferencesRepository.getString("articles", "articles_key", "");
      List dataModels;
      // Nothing saved yet gives an empty list without any parsing.
      if (json.length() > 0) {
         // The TypeToken carries the full generic list type to the parser, which erasure would
         // otherwise lose.
         Type type = new TypeToken<List<? extends ArticleDataModel>>() {}.getType();
         Object parsed = this.gson.j(json, type);
         p_2.e(parsed, "{\n            val type =\u2026son(json, type)\n        }");
         dataModels = (List) parsed;
      } else {
         dataModels = s_2.n();
      }
      return dataModels;
   }

   public final void saveArticleReaction(String articleId, Reaction reaction) {
      p_2.f(articleId, "articleId");
      p_2.f(reaction, "reaction");
      List reactions = s_2.D0((Collection)this.getArticleReactions());
      // Drop any earlier reaction to the same article before adding the new one.
      s_2.F(reactions, (oh.l_2) existing -> p_2.b(((ArticleReaction) existing).getArticleId(), articleId));
      // The new reaction is appended at the end of the list.
      reactions.add(new ArticleReaction(articleId, reaction));
      String listJson = this.gson.s(reactions);
      PreferencesStore preferencesStore = this.sharedPreferencesRepository;
      p_2.e(listJson, "json");
      // Same group and key that getArticleReactions reads; change both together.
      preferencesStore.putString("data", "jksdqjkdsfsdfqsdfsqdf", listJson);
   }

   public final List getArticleReactions() {
      // Must match the group and key written by saveArticleReaction.
      String json = this.sharedPreferencesRepository.getString("data", "jksdqjkdsfsdfqsdfsqdf", "");
      List reactions;
      if (json.length() > 0) {
         Type type = new TypeToken<List<? extends ArticleReaction>>() {}.getType();
         Object parsed = this.gson.j(json, type);
         p_2.e(parsed, "{\n            val type =\u2026son(json, type)\n        }");
         reactions = (List) parsed;
      } else {
         reactions = s_2.n();
      }
      return reactions;
   }

   public final Object getArticles(gh.d_2 completion) {
      // Reading and parsing happen synchronously here; only the mapping receives the continuation.
      return this.articlesDataModelToEntityMapper.mapToEntities(this.getArticleDataModels(), completion);
   }

   public final void saveArticleDataModels(List dataModels) {
      p_2.f(dataModels, "dataModels");
      String listJson = this.gson.s(dataModels);
      PreferencesStore preferencesStore = this.sharedPreferencesRepository;
      p_2.e(listJson, "json");
      // Replaces the whole stored list; nothing is merged with earlier data.
      preferencesStore.putString("articles", "articles_key", listJson);
   }

   static {
      SIZE = 8;
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(h_2 marker) {
         this();
      }
   }
}
