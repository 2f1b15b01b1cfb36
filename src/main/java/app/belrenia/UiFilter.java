/*
 * Pairs an int label resource with a BelreNiaFilterType, with value equality over both fields.
 */
package app.belrenia;

import kotlin.jvm.internal.Intrinsics;

public final class UiFilter {
    private final BelreNiaFilterType filter;
    private final int labelRes;

    /**
     * The label comes first and the filter second, the reverse of the field order.
     */
    public UiFilter(int labelRes, BelreNiaFilterType filter) {
        Intrinsics.checkNotNullParameter(filter, "filter");
        this.labelRes = labelRes;
        this.filter = filter;
    }

    public final BelreNiaFilterType getFilter() {
        return this.filter;
    }

    public final int getLabelRes() {
        return this.labelRes;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UiFilter)) {
            return false;
        }
        UiFilter uiFilter = (UiFilter) obj;
        if (this.labelRes != uiFilter.labelRes) {
            return false;
        }
        // Enum constants are singletons, so comparing them with != is exact.
        if (this.filter != uiFilter.filter) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Integer.hashCode returns the int itself, so the result is labelRes * 31 plus the enum's
        // hash, and that hash is identity-based and can differ between runs.
        return (Integer.hashCode(this.labelRes) * 31) + this.filter.hashCode();
    }

    @Override
    public String toString() {
        return "UiFilter(labelRes=" + this.labelRes + ", filter=" + this.filter + ")";
    }
}
