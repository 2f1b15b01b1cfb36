/*
 * Copies a list of ArticleDataModel items into a new ArrayList and returns it directly, without
 * suspending.
 */
package com.brasania.evolved_user.ballmovement.v2.domain.usecase.articles;

import com.brasania.evolved_user.ballmovement.v2.data.model.ArticleDataModel;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class ArticlesDataModelToEntityMapper {

   public final Object mapToEntities(List dataModels, Continuation<? super List<ArticleDataModel>> completion) {
      Iterable models = dataModels;
      // collectionSizeOrDefault uses the source size as the starting capacity when the source is a
      // Collection, and 10 otherwise.
      Collection entities = (Collection)(new ArrayList(CollectionsKt.collectionSizeOrDefault(models, 10)));
      Iterator iterator = models.iterator();

      while(iterator.hasNext()) {
         // An element that is not an ArticleDataModel throws ClassCastException here.
         ArticleDataModel model = (ArticleDataModel)iterator.next();
         entities.add(model);
      }

      return entities;
   }
}
