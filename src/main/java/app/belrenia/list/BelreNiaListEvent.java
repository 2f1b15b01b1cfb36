/*
 * Defines the events the list fragment reacts to, each a subclass of one abstract base that
 * BelreNiaListFragment.handleEvent tells apart. Events with data (ErrorMessage, ShowMessage,
 * RemoveBelreNia, StartMainActivity) are small value holders whose equals, hashCode and toString
 * depend on their single field, which is null-checked at construction. Events without data are
 * held in a static instance field behind a private constructor and keep Object's identity
 * equality. Every subclass builds its base through the marker constructor with a null argument.
 */
package app.belrenia.list;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class BelreNiaListEvent {
    /**
     * Takes a marker argument that is never read and chains to the private constructor; each
     * nested subclass calls it as super(null), so the argument is always null here.
     */
    public BelreNiaListEvent(DefaultConstructorMarker marker) {
        this();
    }

    private BelreNiaListEvent() {
    }

    /**
     * Carries error text that the fragment shows as a toast.
     */
    public static final class ErrorMessage extends BelreNiaListEvent {
        private final String msg;

        public ErrorMessage(String msg) {
            super(null);
            // A null msg throws here before the field is set, so msg is never null afterward and
            // hashCode can call msg.hashCode() without a check.
            Intrinsics.checkNotNullParameter(msg, "msg");
            this.msg = msg;
        }

        public final String getMsg() {
            return this.msg;
        }

        /**
         * Equal only to another ErrorMessage with an equal msg; a ShowMessage carrying the same
         * text is not equal because the type check fails first.
         */
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof BelreNiaListEvent.ErrorMessage)) {
                return false;
            } else {
                ErrorMessage that = (ErrorMessage) other;
                if (!Intrinsics.areEqual(this.msg, that.msg)) {
                    return false;
                } else {
                    return true;
                }
            }
        }

        public int hashCode() {
            return this.msg.hashCode();
        }

        public String toString() {
            return "ErrorMessage(msg=" + this.msg + ")";
        }
    }

    /**
     * No equals override, so only the shared instance matches itself; the fragment tests this type
     * with instanceof rather than against the field.
     */
    public static final class OpenCatalog extends BelreNiaListEvent {
        /**
         * The one instance of this event; posting it again posts the same object.
         */
        public static final OpenCatalog instance = new OpenCatalog();

        private OpenCatalog() {
            super(null);
        }
    }

    public static final class OpenBelreNiaList extends BelreNiaListEvent {
        public static final BelreNiaListEvent.OpenBelreNiaList instance = new BelreNiaListEvent.OpenBelreNiaList();

        private OpenBelreNiaList() {
            super(null);
        }
    }

    public static final class StartPurchase extends BelreNiaListEvent {
        /**
         * The fragment compares with Intrinsics.areEqual against this field, which falls back to
         * identity, so only this instance reaches the purchase branch.
         */
        public static final StartPurchase instance = new StartPurchase();

        private StartPurchase() {
            super(null);
        }
    }

    public static final class ReloadList extends BelreNiaListEvent {
        public static final ReloadList instance = new ReloadList();

        private ReloadList() {
            super(null);
        }
    }

    /**
     * Names the item to drop from the list adapter; equality and hashing follow BelreNiaItem's own
     * equals and hashCode.
     */
    public static final class RemoveBelreNia extends BelreNiaListEvent {
        private final BelreNiaItem belreNiaUIModel;

        public RemoveBelreNia(BelreNiaItem belreNiaUIModel) {
            super(null);
            // Rejects a null item here, so handleEvent can pass getBelreNiaUIModel() to removeItem
            // without checking it.
            Intrinsics.checkNotNullParameter(belreNiaUIModel, "belreNiaUIModel");
            this.belreNiaUIModel = belreNiaUIModel;
        }

        public final BelreNiaItem getBelreNiaUIModel() {
            return this.belreNiaUIModel;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof BelreNiaListEvent.RemoveBelreNia)) {
                return false;
            } else {
                RemoveBelreNia that = (RemoveBelreNia) other;
                if (!Intrinsics.areEqual(this.belreNiaUIModel, that.belreNiaUIModel)) {
                    return false;
                } else {
                    return true;
                }
            }
        }

        public int hashCode() {
            return this.belreNiaUIModel.hashCode();
        }

        public String toString() {
            return "RemoveBelreNia(belreNiaUIModel=" + this.belreNiaUIModel + ")";
        }
    }

    public static final class ShowRewardedDialog extends BelreNiaListEvent {
        public static final ShowRewardedDialog instance = new ShowRewardedDialog();

        private ShowRewardedDialog() {
            super(null);
        }
    }

    /**
     * Same shape as ErrorMessage and shown the same way by the fragment, but the two types are
     * never equal to each other.
     */
    public static final class ShowMessage extends BelreNiaListEvent {
        private final String msg;

        public ShowMessage(String msg) {
            super(null);
            Intrinsics.checkNotNullParameter(msg, "msg");
            this.msg = msg;
        }

        public final String getMsg() {
            return this.msg;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof BelreNiaListEvent.ShowMessage)) {
                return false;
            } else {
                ShowMessage that = (ShowMessage) other;
                if (!Intrinsics.areEqual(this.msg, that.msg)) {
                    return false;
                } else {
                    return true;
                }
            }
        }

        public int hashCode() {
            return this.msg.hashCode();
        }

        public String toString() {
            return "ShowMessage(msg=" + this.msg + ")";
        }
    }

    /**
     * Carries the item to open; the fragment turns it into extras for the main screen.
     */
    public static final class StartMainActivity extends BelreNiaListEvent {
        private final BelreNiaItem belreNiaUIModel;

        public StartMainActivity(BelreNiaItem belreNiaUIModel) {
            super(null);
            Intrinsics.checkNotNullParameter(belreNiaUIModel, "belreNiaUIModel");
            this.belreNiaUIModel = belreNiaUIModel;
        }

        public final BelreNiaItem getBelreNiaUIModel() {
            return this.belreNiaUIModel;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof BelreNiaListEvent.StartMainActivity)) {
                return false;
            } else {
                StartMainActivity that = (StartMainActivity) other;
                if (!Intrinsics.areEqual(this.belreNiaUIModel, that.belreNiaUIModel)) {
                    return false;
                } else {
                    return true;
                }
            }
        }

        public int hashCode() {
            return this.belreNiaUIModel.hashCode();
        }

        public String toString() {
            return "StartMainActivity(belreNiaUIModel=" + this.belreNiaUIModel + ")";
        }
    }
}
