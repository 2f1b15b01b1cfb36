/*
 * Describes a pattern as a raw List of phases plus a nullable count and label, with value-style
 * equals, hashCode and toString over all three. The phases list is kept and returned by reference,
 * so changes made to it through any holder show up in this object's equality and hash.
 */
package app.ralrevo;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PatternRoomEntityDto {
    private Integer count;
    private String label;
    private List phases;

    public PatternRoomEntityDto(List phases, Integer count, String label) {
        this.phases = phases;
        this.count = count;
        this.label = label;
    }

    public final Integer getCount() {
        return this.count;
    }

    public final String getLabel() {
        return this.label;
    }

    public final List getPhases() {
        return this.phases;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof PatternRoomEntityDto)) {
            return false;
        }
        PatternRoomEntityDto patternRoomEntityDto = (PatternRoomEntityDto) object;
        // Lists compare element by element in order, using each element's own equals.
        if (!Intrinsics.areEqual(this.phases, patternRoomEntityDto.phases)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.count, patternRoomEntityDto.count)) {
            return false;
        }
        return Intrinsics.areEqual(this.label, patternRoomEntityDto.label);
    }

    @Override
    public int hashCode() {
        int hashCode;
        List phases = this.phases;
        int labelHash = 0;
        if (phases == null) {
            hashCode = 0;
        } else {
            hashCode = phases.hashCode();
        }
        // Example: an empty phases list, count 3 and label null give (1*31+3)*31 = 1054, since an
        // empty List hashes to 1.
        int i = hashCode * 31;
        Integer count = this.count;
        if (count != null) {
            int countHash = count.hashCode();
            i += countHash;
        }
        int i2 = i * 31;
        String label = this.label;
        if (label != null) {
            labelHash = label.hashCode();
        }
        return i2 += labelHash;
    }

    @Override
    public String toString() {
        return "PatternRoomEntityDto(phases=" + this.phases + ", count=" + this.count + ", label=" + this.label + ')';
    }
}
