package app.belrenia;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

/** Orders breath works with pattern type 2 after all others. */
public final class BreathTypeComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        // Pattern type 2 maps to 1 and every other type to 0, so all other types tie with each
        // other.
        return ComparisonsKt.compareValues(((BelreNiaUiModel) obj).getBelreNia().getBreathPatternType() == 2 ? 1 : 0, ((BelreNiaUiModel) obj2).getBelreNia().getBreathPatternType() == 2 ? 1 : 0);
    }
}
