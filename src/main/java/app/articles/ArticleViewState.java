/*
 * Models the article screen as idle, loading, or displaying a ui model. The base constructor is
 * private, so only the nested classes extend it; the public marker constructor just chains to it.
 * IdleState and LoadingState are single instances created in static initializers, so they can be
 * compared by identity. DisplayedState compares and hashes by its ui model.
 */
package app.articles;

import kotlin.jvm.internal.Intrinsics;

public abstract class ArticleViewState {
    private ArticleViewState() {
    }

    public ArticleViewState(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        this();
    }

    public static final class DisplayedState extends ArticleViewState {

        private final ArticlesUiModel uiModel;

        public DisplayedState(ArticlesUiModel articlesUiModel) {
            super(null);
            // The check runs after super, so a null model throws before any state object is handed
            // out.
            Intrinsics.checkNotNullParameter(articlesUiModel, "uiModel");
            this.uiModel = articlesUiModel;
        }

        public final ArticlesUiModel getUiModel() {
            return this.uiModel;
        }

        /**
         * Two DisplayedState objects holding equal ui models are equal, even when they are
         * different instances.
         */
        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof DisplayedState)) {
                return false;
            }

            DisplayedState displayedState = (DisplayedState) obj;

            if (!Intrinsics.areEqual(this.uiModel, displayedState.uiModel)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Delegates to the ui model, so hashCode stays consistent with equals.
            return this.uiModel.hashCode();
        }

        @Override
        public String toString() {
            return "DisplayedState(uiModel=" + this.uiModel + ')';
        }
    }

    public static final class IdleState extends ArticleViewState {

        public static final IdleState INSTANCE;

        private IdleState() {
            super(null);
        }

        static {
            IdleState IdleState = new IdleState();
            INSTANCE = IdleState;
        }
    }

    public static final class LoadingState extends ArticleViewState {

        public static final LoadingState INSTANCE;

        private LoadingState() {
            super(null);
        }

        static {
            LoadingState LoadingState = new LoadingState();
            INSTANCE = LoadingState;
        }
    }
}
