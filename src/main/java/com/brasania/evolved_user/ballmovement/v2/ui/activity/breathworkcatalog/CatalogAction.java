/*
 * Describes the navigation actions the catalog screen can request: a parameterless launch of the
 * main screen, an edit request holding a model from app.belrenia, and a main-screen request
 * holding a model from app.bralavio. The two models share the simple name BelreNiaUiModel but are
 * distinct types, so the two payload classes are not interchangeable. Payload classes compare by
 * value; the launch action is one shared instance compared by reference.
 */
package com.brasania.evolved_user.ballmovement.v2.ui.activity.breathworkcatalog;

import app.belrenia.BelreNiaUiModel;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;


public abstract class CatalogAction {

    public static final class MainActivityLaunch extends CatalogAction {
        public static final MainActivityLaunch INSTANCE = new MainActivityLaunch();

        private MainActivityLaunch() {
            super(null);
        }
    }

    public static final class EditBelreNia extends CatalogAction {
        /**
         * May be null, since the constructor does not check it.
         */
        private final BelreNiaUiModel model;

        public EditBelreNia(BelreNiaUiModel model) {
            super(null);
            this.model = model;
        }

        public final BelreNiaUiModel getModel() {
            return this.model;
        }

        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (!(object instanceof EditBelreNia)) {
                return false;
            }
            EditBelreNia editBelreNia = (EditBelreNia) object;
            if (!Intrinsics.areEqual(this.model, editBelreNia.model)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            // A null model hashes to 0, matching equals, which treats two null models as equal.
            BelreNiaUiModel catalogItemUiModel = this.model;
            return catalogItemUiModel == null ? 0 : catalogItemUiModel.hashCode();
        }

        public String toString() {
            return "EditBelreNia(model=" + this.model + ')';
        }
    }

    public static final class MainActivity extends CatalogAction {
        /**
         * Fully qualified because the imported BelreNiaUiModel is the app.belrenia type.
         */
        private final app.bralavio.BelreNiaUiModel model;

        public MainActivity(app.bralavio.BelreNiaUiModel model) {
            super(null);
            // Unlike EditBelreNia, this action rejects a null model, so hashCode can call it
            // directly.
            Intrinsics.checkNotNullParameter(model, "model");
            this.model = model;
        }

        public final app.bralavio.BelreNiaUiModel getModel() {
            return this.model;
        }

        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (!(object instanceof MainActivity)) {
                return false;
            }
            MainActivity mainActivity = (MainActivity) object;
            if (!Intrinsics.areEqual(this.model, mainActivity.model)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            return this.model.hashCode();
        }

        public String toString() {
            return "MainActivity(model=" + this.model + ')';
        }
    }

    private CatalogAction() {
    }

    public CatalogAction(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }
}
