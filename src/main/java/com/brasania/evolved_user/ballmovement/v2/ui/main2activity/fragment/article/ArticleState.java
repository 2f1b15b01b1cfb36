/*
 * Closed set of states for the article screen: the base constructor is private, so only the nested
 * Loading, Empty and DisplayedState classes can extend it. Loading and Empty are singletons
 * reached through their INSTANCE fields. DisplayedState wraps a non-null ArticleUiModel, and its
 * equality and hash code depend on that model alone, so two states wrapping equal models compare
 * equal.
 */
package com.brasania.evolved_user.ballmovement.v2.ui.main2activity.fragment.article;

import app.article.ArticleUiModel;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class ArticleState {

    private ArticleState() {
    }

    /**
     * Subclasses call this with null; the marker carries no value.
     */
    public ArticleState(DefaultConstructorMarker marker) {
        this();
    }

    public static final class DisplayedState extends ArticleState {

        private final ArticleUiModel uiModel;

        public DisplayedState(ArticleUiModel uiModel) {
            super((DefaultConstructorMarker)null);

            Intrinsics.checkNotNullParameter(uiModel, "uiModel");

            this.uiModel = uiModel;
        }

        public final ArticleUiModel getUiModel() {
            return this.uiModel;
        }

        public boolean equals(Object other) {
            if (this == other) return true;

            if (!(other instanceof DisplayedState)) return false;

            DisplayedState otherState = (DisplayedState)other;

            if (!Intrinsics.areEqual(this.uiModel, otherState.uiModel)) return false;

            return true;
        }

        public int hashCode() {
            return this.uiModel.hashCode();
        }

        public String toString() {
            return "DisplayedState(uiModel=" + this.uiModel + ")";
        }
    }

    public static final class Loading extends ArticleState {

        public static final Loading INSTANCE = new Loading();

        private Loading() {
            super((DefaultConstructorMarker)null);
        }
    }

    public static final class Empty extends ArticleState {

        public static final Empty INSTANCE = new Empty();

        private Empty() {
            super((DefaultConstructorMarker)null);
        }
    }
}
