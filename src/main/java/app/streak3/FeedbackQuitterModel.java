/*
 * Holds immutable data for the feedback dialog: a title, a description and an ordered list of
 * FeedbackItem choices, each with an id, display text and an int type. Both classes compare and
 * hash by all of their fields, so instances with equal contents are equal and share a hash.
 */
package app.streak3;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class FeedbackQuitterModel {
    private final String title;
    private final String description;
    /**
     * Order matters here: the dialog shows rows in this order and maps a tapped position back to
     * an index in this list.
     */
    private final List<FeedbackQuitterModel.FeedbackItem> items;

    public FeedbackQuitterModel(String title, String description, List<FeedbackQuitterModel.FeedbackItem> items) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(description, "description");
        Intrinsics.checkNotNullParameter(items, "items");
        this.title = title;
        this.description = description;
        this.items = items;
    }

    public final String getDescription() {
        return this.description;
    }

    public final List<FeedbackQuitterModel.FeedbackItem> getItems() {
        return this.items;
    }

    public final String getTitle() {
        return this.title;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof FeedbackQuitterModel)) {
            return false;
        } else {
            FeedbackQuitterModel that = (FeedbackQuitterModel)other;
            if (!Intrinsics.areEqual(this.title, that.title)) {
                return false;
            } else if (!Intrinsics.areEqual(this.description, that.description)) {
                return false;
            } else {
                // List equality is element by element, so it relies on FeedbackItem.equals.
                return Intrinsics.areEqual(this.items, that.items);
            }
        }
    }

    @Override
    public int hashCode() {
        int titleHash = this.title.hashCode();
        int descriptionHash = this.description.hashCode();
        // Combines the three hashes as 961 times title plus 31 times description plus items, in
        // int arithmetic that wraps on overflow. For hashes 1, 2 and 3 it gives 961 + 62 + 3 =
        // 1026.
        return (titleHash * 31 + descriptionHash) * 31 + this.items.hashCode();
    }

    @Override
    public String toString() {
        return "FeedBackQuitterUIModel(title=" + this.title + ", description=" + this.description + ", items=" + this.items + ")";
    }

    /**
     * Represents one selectable row: id becomes the reported reason, text is the row label, and
     * type 1 makes the dialog show its text box.
     */
    public static final class FeedbackItem {
        /**
         * Created once in the static block below; it has no members.
         */
        public static final FeedbackQuitterModel.FeedbackItem.FeedbackItemCompanion companion;
        private final String id;
        private final String text;
        private final int type;

        static {
            companion = new FeedbackQuitterModel.FeedbackItem.FeedbackItemCompanion((DefaultConstructorMarker)null);
        }

        // session: the Kotlin default of type (0), for callers that leave it out.
        public FeedbackItem(String id, String text) {
            this(id, text, 0);
        }

        public FeedbackItem(String id, String text, int type) {
            Intrinsics.checkNotNullParameter(id, "id");
            Intrinsics.checkNotNullParameter(text, "text");
            this.id = id;
            this.text = text;
            this.type = type;
        }

        // Defaults the type to 0 when bit 4 of the mask is set.
        public FeedbackItem(String id, String text, int type, int mask, DefaultConstructorMarker marker) {
            // Mask 4 replaces type with 0: arguments (id, text, 1, 4, null) build a type-0 item,
            // while mask 0 keeps type 1.
            this(id, text, (mask & 4) != 0 ? 0 : type);
        }

        public final String getId() {
            return this.id;
        }

        public final String getText() {
            return this.text;
        }

        public final int getType() {
            return this.type;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof FeedbackQuitterModel.FeedbackItem)) {
                return false;
            } else {
                FeedbackQuitterModel.FeedbackItem that = (FeedbackQuitterModel.FeedbackItem)other;
                if (!Intrinsics.areEqual(this.id, that.id)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.text, that.text)) {
                    return false;
                } else {
                    // Types compare by value, while id and text compare by String.equals through
                    // Intrinsics.areEqual.
                    return this.type == that.type;
                }
            }
        }

        @Override
        public int hashCode() {
            int idHash = this.id.hashCode();
            int textHash = this.text.hashCode();
            // Integer.hashCode returns the int itself, so id hash 1, text hash 2 and type 1 give
            // (31 + 2) * 31 + 1 = 1024.
            return (idHash * 31 + textHash) * 31 + Integer.hashCode(this.type);
        }

        @Override
        public String toString() {
            return "ItemsUIModel(id=" + this.id + ", text=" + this.text + ", type=" + this.type + ")";
        }

        public static final class FeedbackItemCompanion {
            private FeedbackItemCompanion() {
            }

            public FeedbackItemCompanion(DefaultConstructorMarker marker) {
                this();
            }
        }
    }
}
