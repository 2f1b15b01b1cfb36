package com.brasania.evolved_user.ballmovement.v2.ui.activity.mainactivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * The private constructor limits events to the nested subclasses below, so a handler can cover
 * every case.
 */
public abstract class MainActivityEvent {

    private MainActivityEvent() { }

    public static final class Refresh extends MainActivityEvent {
        /**
         * Events without data are singletons, so compare them against INSTANCE.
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
                if (!Intrinsics.areEqual(this.msg, other.msg)) {
                    return false;
                } else {
                    return true;
                }
            }
        }

        @Override
        public int hashCode() {
            // Equal msg values give equal hashes, matching equals. A null msg throws
            // NullPointerException here.
            return this.msg.hashCode();
        }

        @Override
        public String toString() {
            return "ErrorEvent(msg=" + this.msg + ")";
        }
    }

}
