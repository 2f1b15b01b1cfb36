package com.brasania.evolved_user.ballmovement.v2.ui.activity.breathworklist;

import belrenia.AdOrPremiumDialogType;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import mainscreen.MainScreenUiModel;

/**
 * One-off events from the breath work list screen. Back, Retry and Finish are stateless
 * singletons; the others carry data.
 */
public abstract class ListEvent {

    public static final class Back extends ListEvent {
        public static final Back INSTANCE = new Back();

        private Back() {
            super(null);
        }
    }

    public static final class ShowAdOrPremiumDialog extends ListEvent {
        private final AdOrPremiumDialogType dialogType;

        /**
         * Throws if type is null.
         */
        public ShowAdOrPremiumDialog(AdOrPremiumDialogType type) {
            Intrinsics.checkNotNullParameter(type, "type");
            super(null);
            this.dialogType = type;
        }

        public final AdOrPremiumDialogType getDialogType() {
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
            // Dialog types are compared by reference, so only the identical instance counts as
            // equal.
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

    public static final class ShowMessage extends ListEvent {
        private final String message;

        /**
         * Throws if msg is null; empty text is accepted. Two ShowMessage events with the same text
         * are equal.
         */
        public ShowMessage(String msg) {
            Intrinsics.checkNotNullParameter(msg, "msg");
            super(null);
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

    /**
     * Separate from Back; the two singletons never compare equal.
     */
    public static final class Finish extends ListEvent {
        public static final Finish INSTANCE = new Finish();

        private Finish() {
            super(null);
        }
    }

    public static final class StartMainActivity extends ListEvent {
        private final MainScreenUiModel uiModel;

        /**
         * Throws if uiModel is null. Equality and hash follow MainScreenUiModel.
         */
        public StartMainActivity(MainScreenUiModel uiModel) {
            Intrinsics.checkNotNullParameter(uiModel, "uiModel");
            super(null);
            this.uiModel = uiModel;
        }

        public final MainScreenUiModel getUiModel() {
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

    private ListEvent() {
    }

    /**
     * Each case passes null for the marker. This constructor only delegates to the private one.
     */
    public ListEvent(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }
}
