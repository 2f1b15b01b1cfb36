/*
 * Defines the one-off events the catalog screen emits for its view to act on: an error text, a
 * request to show an ad-or-premium dialog of a given BelreNiaAction kind, a plain message, and a
 * dismiss signal. Each payload class rejects null in its constructor and overrides equals,
 * hashCode and toString over its single field; Dismiss is one shared instance compared by
 * reference. Error and ShowMessage hold the same kind of field, but the instanceof checks keep an
 * Error from ever equalling a ShowMessage with the same text.
 */
package com.brasania.evolved_user.ballmovement.v2.ui.activity.breathworkcatalog;

import belrenia.BelreNiaAction;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class CatalogEvent {

    public static final class Error extends CatalogEvent {
        private final String message;

        public Error(String msg) {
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
            if (!(object instanceof Error)) {
                return false;
            }
            Error error = (Error) object;
            // Compares text content, so two Error events with the same message are equal even when
            // built separately.
            if (!Intrinsics.areEqual(this.message, error.message)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            return this.message.hashCode();
        }

        public String toString() {
            // Labels the field msg, after the constructor parameter.
            return "Error(msg=" + this.message + ')';
        }
    }

    public static final class ShowAdOrPremiumDialog extends CatalogEvent {
        /**
         * Has no getter, so outside code can tell these events apart only through equals and
         * toString.
         */
        private final BelreNiaAction dialogType;

        public ShowAdOrPremiumDialog(BelreNiaAction type) {
            super(null);
            Intrinsics.checkNotNullParameter(type, "type");
            this.dialogType = type;
        }

        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (!(object instanceof ShowAdOrPremiumDialog)) {
                return false;
            }
            ShowAdOrPremiumDialog showAdOrPremiumDialog = (ShowAdOrPremiumDialog) object;
            // Compares the two values by reference with !=, not through equals.
            if (this.dialogType != showAdOrPremiumDialog.dialogType) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            return this.dialogType.hashCode();
        }

        public String toString() {
            return "ShowAdOrPremiumDialog(type=" + this.dialogType + ')';
        }
    }

    public static final class ShowMessage extends CatalogEvent {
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

    public static final class Dismiss extends CatalogEvent {
        /**
         * Compared by reference, since Dismiss keeps Object's equals.
         */
        public static final Dismiss INSTANCE = new Dismiss();

        private Dismiss() {
            super(null);
        }
    }

    private CatalogEvent() {
    }

    public CatalogEvent(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }
}
