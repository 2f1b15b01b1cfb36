/*
 * Defines the one-off events the breath-work list screen emits: back, retry and finish signals, an
 * ad-or-premium dialog request of a BelreNiaAction kind, a message, a request to start the main
 * screen with an app.bralavio model, and an edit request with an app.belrenia model. The
 * parameterless events are shared single instances compared by reference. ShowAdOrPremiumDialog,
 * ShowMessage and StartMainActivity reject null and compare by value, while EditBelreNia accepts
 * null and keeps Object's equals, so two edit events for the same item are equal only when they
 * are the same object.
 */
package com.brasania.evolved_user.ballmovement.v2.ui.activity.breathworklist;

import belrenia.BelreNiaAction;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.bralavio.BelreNiaUiModel;

public abstract class ListEvent {

    public static final class Back extends ListEvent {
        public static final Back INSTANCE = new Back();

        private Back() {
            super(null);
        }
    }

    public static final class ShowAdOrPremiumDialog extends ListEvent {
        private final BelreNiaAction dialogType;

        public ShowAdOrPremiumDialog(BelreNiaAction type) {
            super(null);
            Intrinsics.checkNotNullParameter(type, "type");
            this.dialogType = type;
        }

        /**
         * getType and getDialogType return the same field, so callers may use either.
         */
        public final BelreNiaAction getType() {
            return this.dialogType;
        }

        public final BelreNiaAction getDialogType() {
            return this.dialogType;
        }

        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (!(object instanceof ShowAdOrPremiumDialog)) {
                return false;
            }
            ShowAdOrPremiumDialog showAdOrPremiumDialog = (ShowAdOrPremiumDialog) object;
            // Compares the dialog kinds by reference with !=, not through equals.
            if (this.dialogType != showAdOrPremiumDialog.dialogType) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            return this.dialogType.hashCode();
        }

        public String toString() {
            // Labels the field type, after the constructor parameter.
            return "ShowAdOrPremiumDialog(type=" + this.dialogType + ')';
        }
    }

    public static final class ShowMessage extends ListEvent {
        private final String message;

        public ShowMessage(String msg) {
            super(null);
            Intrinsics.checkNotNullParameter(msg, "msg");
            this.message = msg;
        }

        public final String getMessage() {
            return this.message;
        }

        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (!(object instanceof ShowMessage)) {
                return false;
            }
            ShowMessage showMessage = (ShowMessage) object;
            if (!Intrinsics.areEqual(this.message, showMessage.message)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            return this.message.hashCode();
        }

        public String toString() {
            return "ShowMessage(msg=" + this.message + ')';
        }
    }

    public static final class Retry extends ListEvent {
        public static final Retry INSTANCE = new Retry();

        private Retry() {
            super(null);
        }
    }

    public static final class Finish extends ListEvent {
        public static final Finish INSTANCE = new Finish();

        private Finish() {
            super(null);
        }
    }

    public static final class StartMainActivity extends ListEvent {
        private final BelreNiaUiModel uiModel;

        /**
         * The model is the app.bralavio type imported above, not the app.belrenia type
         * EditBelreNia holds.
         */
        public StartMainActivity(BelreNiaUiModel uiModel) {
            super(null);
            Intrinsics.checkNotNullParameter(uiModel, "uiModel");
            this.uiModel = uiModel;
        }

        public final BelreNiaUiModel getUiModel() {
            return this.uiModel;
        }

        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (!(object instanceof StartMainActivity)) {
                return false;
            }
            StartMainActivity startMainActivity = (StartMainActivity) object;
            if (!Intrinsics.areEqual(this.uiModel, startMainActivity.uiModel)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            return this.uiModel.hashCode();
        }

        public String toString() {
            return "StartMainActivity(uiModel=" + this.uiModel + ')';
        }
    }

    /** Opens the editor on the given custom breath work. */
    public static final class EditBelreNia extends ListEvent {
        /**
         * Fully qualified because the imported BelreNiaUiModel is the app.bralavio type; unlike
         * the other payloads it is not null-checked.
         */
        private final app.belrenia.BelreNiaUiModel item;

        public EditBelreNia(app.belrenia.BelreNiaUiModel item) {
            super(null);
            this.item = item;
        }

        /**
         * May return null, since the constructor accepts it.
         */
        public final app.belrenia.BelreNiaUiModel getItem() {
            return this.item;
        }
    }

    private ListEvent() {
    }

    /**
     * Every subclass reaches the private constructor through this one by passing null.
     */
    public ListEvent(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }
}
