/*
 * Stores the promotions list as a single JSON string under "promotions_key" in the "remote_data"
 * preferences group, using one Gson instance made at construction. savePromotions writes that
 * string and getPromotionsList reads it back, so both must keep the same group, key and element
 * type.
 */
package com.brasania.evolved_user.ballmovement.v2.domain.usecase.premium;

import app.data2.PreferencesStore;

import com.brasania.evolved_user.ballmovement.v2.ui.model.Promotion;
import com.google.gson.reflect.TypeToken;

import kotlin.collections.CollectionsKt;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PromotionsRepository {
    public static final Companion Companion = new Companion(null);
    public static final int CACHE_SIZE = 8;
    private final PreferencesStore sharedPreferencesRepository;
    private final Gson gson;

    public PromotionsRepository(PreferencesStore sharedPreferencesRepository) {
        Intrinsics.checkNotNullParameter(sharedPreferencesRepository, "sharedPreferencesRepository");
        this.sharedPreferencesRepository = sharedPreferencesRepository;
        this.gson = new Gson();
    }

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }

    public final List getPromotionsList() {
        String json = this.sharedPreferencesRepository.getString("remote_data", "promotions_key", "");
        List promotions;
        // A null or empty stored string skips Gson and, like a parse that yields null, ends as an
        // empty list, so the result is never null. Malformed JSON is not caught here, and Gson's
        // exception reaches the caller.
        if (json == null || json.length() == 0) {
            promotions = null;
        } else {
            Type listType = new TypeToken<List<? extends Promotion>>() {
            }.getType();
            promotions = (List) this.gson.fromJson(json, listType);
        }

        return promotions == null ? CollectionsKt.emptyList() : promotions;
    }

    public final void savePromotions(List promotions) {
        Intrinsics.checkNotNullParameter(promotions, "promotions");
        // The list replaces whatever was stored; an empty list is written as "[]" and reads back
        // as empty.
        String json = this.gson.toJson(promotions);

        this.sharedPreferencesRepository.putString("remote_data", "promotions_key", json);
    }
}
