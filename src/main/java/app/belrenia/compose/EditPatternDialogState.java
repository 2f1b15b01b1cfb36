/*
 * Pairs a list position with the PatternRoomEntity shown there, as an immutable value whose
 * equality and hash both use the two fields.
 */
package app.belrenia.compose;

import com.brasania.evolved_user.ballmovement.v2.domain.entities.PatternRoomEntity;

import java.util.Objects;

public final class EditPatternDialogState {
    /**
     * Position in the list when the value was made; nothing here updates it if the list changes
     * later.
     */
    private final int index;
    private final PatternRoomEntity pattern;

    public EditPatternDialogState(int index, PatternRoomEntity pattern) {
        this.index = index;
        this.pattern = pattern;
    }

    public final int getIndex() {
        return index;
    }

    public final PatternRoomEntity getPattern() {
        return pattern;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof EditPatternDialogState)) {
            return false;
        }
        EditPatternDialogState other = (EditPatternDialogState) o;
        if (index != other.index) {
            return false;
        }
        if (!Objects.equals(pattern, other.pattern)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines as index * 31 plus the pattern's hash; for index 2 and a pattern hash of 10
        // that gives 72.
        return Integer.hashCode(index) * 31 + pattern.hashCode();
    }

    @Override
    public String toString() {
        return "EditPatternDialogState(index=" + index + ", pattern=" + pattern + ")";
    }
}
