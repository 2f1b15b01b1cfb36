/*
 * Describes what the catalog view shows: a displayed list built from a BelreNiaListUiModel, a
 * loading indicator, or an empty screen. DisplayedState rejects a null model and compares by
 * value; the two other states are shared single instances compared by reference.
 */
package com.brasania.evolved_user.ballmovement.v2.ui.activity.breathworkcatalog;

import app.belrenia.BelreNiaListUiModel;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class CatalogViewState {

    public static final class DisplayedState extends CatalogViewState {
        private final BelreNiaListUiModel uiModel;

        public DisplayedState(BelreNiaListUiModel uiModel) {
            super(null);
            Intrinsics.checkNotNullParameter(uiModel, "uiModel");
            this.uiModel = uiModel;
        }

        /**
         * Builds a fresh DisplayedState around the given model and leaves this one unchanged; the
         * new model must not be null.
         */
        public final DisplayedState copy(BelreNiaListUiModel uiModel) {
            Intrinsics.checkNotNullParameter(uiModel, "uiModel");
            return new DisplayedState(uiModel);
        }

        public final BelreNiaListUiModel getUiModel() {
            return this.uiModel;
        }

        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (!(object instanceof DisplayedState)) {
                return false;
            }
            DisplayedState displayedState = (DisplayedState) object;
            // Delegates to the model's equals; hashCode below likewise delegates, keeping the two
            // consistent.
            if (!Intrinsics.areEqual(this.uiModel, displayedState.uiModel)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            return this.uiModel.hashCode();
        }

        public String toString() {
            return "DisplayedState(uiModel=" + this.uiModel + ')';
        }
    }

    public static final class LoadingState extends CatalogViewState {
        /**
         * Shared instance; a state is LoadingState only when it is this same object.
         */
        public static final LoadingState INSTANCE = new LoadingState();

        private LoadingState() {
            super(null);
        }
    }

    public static final class EmptyState extends CatalogViewState {
        public static final EmptyState INSTANCE = new EmptyState();

        private EmptyState() {
            super(null);
        }
    }

    private CatalogViewState() {
    }

    public CatalogViewState(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }
}
