/*
 * A closed hierarchy of inputs for the main activity. Refresh, Retry, Dismiss and ShowSettings
 * take no arguments and are each exposed as a single shared INSTANCE. ErrorEvent carries a
 * message, and ShowFeedback carries a FeedbackQuitterModel with its DialogStyle. The private base
 * constructor keeps subclassing inside this file. A consumer can test the singletons by identity,
 * while ErrorEvent compares by its message.
 */
package com.brasania.evolved_user.ballmovement.v2.ui.activity.mainactivity;

import app.dialog.DialogStyle;
import app.streak3.FeedbackQuitterModel;

import kotlin.jvm.internal.Intrinsics;

public abstract class MainActivityEvent {

    private MainActivityEvent() { }

    public static final class Refresh extends MainActivityEvent {
        /**
         * The private constructor makes INSTANCE the only Refresh, so identity comparison suffices
         * without an equals override; Retry, Dismiss and ShowSettings follow the same pattern.
         */
        public static final Refresh INSTANCE = new Refresh();
        private Refresh() { }
    }

    public static final class Retry extends MainActivityEvent {
        public static final Retry INSTANCE = new Retry();
        private Retry() { }
    }

    public static final class Dismiss extends MainActivityEvent {
        public static final Dismiss INSTANCE = new Dismiss();
        private Dismiss() { }
    }

    public static final class ErrorEvent extends MainActivityEvent {
        private final String msg;
        public ErrorEvent(String msg) {
            this.msg = msg;
        }
        public final String getMsg() { return msg; }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            } else if (!(obj instanceof ErrorEvent)) {
                return false;
            } else {
                ErrorEvent other = (ErrorEvent)obj;
                // Intrinsics.areEqual treats two null messages as equal.
                if (!Intrinsics.areEqual(this.msg, other.msg)) {
                    return false;
                } else {
                    return true;
                }
            }
        }

        @Override
        public int hashCode() {
            // Dereferences msg, so it expects a non-null message.
            return this.msg.hashCode();
        }

        @Override
        public String toString() {
            return "ErrorEvent(msg=" + this.msg + ")";
        }
    }

    /** Asks the screen to open the settings. */
    public static final class ShowSettings extends MainActivityEvent {
        public static final ShowSettings INSTANCE = new ShowSettings();
        private ShowSettings() { }
    }

    /** Asks the screen for the leaving-feedback dialog, with its content and style. */
    public static final class ShowFeedback extends MainActivityEvent {
        /**
         * With no equals or hashCode override, two ShowFeedback objects holding the same model and
         * style still compare unequal unless they are the same object.
         */
        private final FeedbackQuitterModel model;
        private final DialogStyle style;
        public ShowFeedback(FeedbackQuitterModel model, DialogStyle style) {
            this.model = model;
            this.style = style;
        }
        public final FeedbackQuitterModel getModel() { return model; }
        public final DialogStyle getStyle() { return style; }
    }
}
