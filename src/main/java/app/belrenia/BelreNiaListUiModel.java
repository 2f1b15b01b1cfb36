/*
 * Value holder pairing a title with a list of breath works, with copy, equality, hashing and text
 * in Kotlin data-class style. Both fields are set only in the constructor, and the list is kept as
 * the reference passed in.
 */
package app.belrenia;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class BelreNiaListUiModel {
    private String title;
    private List breathWorks;

    public BelreNiaListUiModel(String title, List breathWorks) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(breathWorks, "breathWorks");
        this.title = title;
        this.breathWorks = breathWorks;
    }

    /**
     * Bit 1 of i keeps the current title and bit 2 keeps the current list; for example, i = 1 with
     * a new list gives a copy with the old title and that list, and i = 3 gives an equal copy.
     */
    public static BelreNiaListUiModel copyDefault(BelreNiaListUiModel model, String str, List list, int i, Object obj) {
        if ((i & 1) != 0) {
            str = model.title;
        }
        if ((i & 2) != 0) {
            list = model.breathWorks;
        }
        return model.copy(str, list);
    }

    public final BelreNiaListUiModel copy(String title, List breathWorks) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(breathWorks, "breathWorks");
        return new BelreNiaListUiModel(title, breathWorks);
    }

    public final String getTitle() {
        return this.title;
    }

    public final List<BelreNiaUiModel> getBreathWorks() {
        return this.breathWorks;
    }

    /**
     * Two models are equal when their titles match and their lists are equal element by element in
     * order.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BelreNiaListUiModel)) {
            return false;
        }
        BelreNiaListUiModel belreNiaListUIModel = (BelreNiaListUiModel) obj;
        if (!Intrinsics.areEqual(this.title, belreNiaListUIModel.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.breathWorks, belreNiaListUIModel.breathWorks)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Consistent with equals: title hash times 31 plus the list hash, and neither field can be
        // null after the constructor checks.
        return (this.title.hashCode() * 31) + this.breathWorks.hashCode();
    }

    @Override
    public String toString() {
        return "BelreNiaListUIModel(title=" + this.title + ", breathWorks=" + this.breathWorks + ")";
    }
}
