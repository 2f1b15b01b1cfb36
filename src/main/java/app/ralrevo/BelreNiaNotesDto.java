/*
 * Pairs a text content with a Long timestamp as a nullable value, comparing, hashing and printing
 * both fields in that order.
 */
package app.ralrevo;

import kotlin.jvm.internal.Intrinsics;

public final class BelreNiaNotesDto {
    private String content;
    private Long timestamp;

    public BelreNiaNotesDto(String content, Long timestamp) {
        this.content = content;
        this.timestamp = timestamp;
    }

    public final String getContent() {
        return this.content;
    }

    public final Long getTimestamp() {
        return this.timestamp;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof BelreNiaNotesDto)) {
            return false;
        }
        BelreNiaNotesDto belreNiaNotesDto = (BelreNiaNotesDto) object;
        if (!Intrinsics.areEqual(this.content, belreNiaNotesDto.content)) {
            return false;
        }
        // A null timestamp equals only another null timestamp, and no tolerance is applied to
        // nearby values.
        return Intrinsics.areEqual(this.timestamp, belreNiaNotesDto.timestamp);
    }

    @Override
    public int hashCode() {
        int hashCode;
        String content = this.content;
        int timestampHash = 0;
        if (content == null) {
            hashCode = 0;
        } else {
            hashCode = content.hashCode();
        }
        // Example: content null and timestamp 5 give 0*31 + 5 = 5, because Long.hashCode of a
        // small non-negative value is the value itself.
        int i = hashCode * 31;
        Long timestamp = this.timestamp;
        if (timestamp != null) {
            timestampHash = timestamp.hashCode();
        }
        return i += timestampHash;
    }

    @Override
    public String toString() {
        // Null fields print as null.
        return "BelreNiaNotesDto(content=" + this.content + ", timestamp=" + this.timestamp + ')';
    }
}
