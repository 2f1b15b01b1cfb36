/*
 * Holds three nullable values, a size, a colour code and an id string, and treats them as one
 * value. Two instances are equal when all three fields match, with null equal only to null, and
 * hashCode and toString are built from the same fields in the same order. There are no setters, so
 * a changed value needs a new instance.
 */
package app.ralrevo;

import kotlin.jvm.internal.Intrinsics;

public final class BallParameterV2Dto {
    private Integer ballSize;
    private Integer ballColor;
    private String ballId;

    public BallParameterV2Dto(Integer ballSize, Integer ballColor, String ballId) {
        this.ballSize = ballSize;
        this.ballColor = ballColor;
        this.ballId = ballId;
    }

    public final Integer getBallColor() {
        return this.ballColor;
    }

    public final String getBallId() {
        return this.ballId;
    }

    public final Integer getBallSize() {
        return this.ballSize;
    }

    @Override
    public boolean equals(Object object) {
        // Identity shortcut; the field checks below then stop at the first mismatch.
        if (this == object) {
            return true;
        }
        if (!(object instanceof BallParameterV2Dto)) {
            return false;
        }
        BallParameterV2Dto ballParameterV2Dto = (BallParameterV2Dto) object;
        if (!Intrinsics.areEqual(this.ballSize, ballParameterV2Dto.ballSize)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.ballColor, ballParameterV2Dto.ballColor)) {
            return false;
        }
        return Intrinsics.areEqual(this.ballId, ballParameterV2Dto.ballId);
    }

    @Override
    public int hashCode() {
        int hashCode;
        Integer ballSize = this.ballSize;
        int ballIdHash = 0;
        if (ballSize == null) {
            hashCode = 0;
        } else {
            hashCode = ballSize.hashCode();
        }
        // Example: ballSize 2, ballColor 5 and ballId null give (2*31+5)*31 + 0 = 2077.
        int i = hashCode * 31;
        Integer ballColor = this.ballColor;
        if (ballColor != null) {
            int ballColorHash = ballColor.hashCode();
            i += ballColorHash;
        }
        int i2 = i * 31;
        String ballId = this.ballId;
        if (ballId != null) {
            ballIdHash = ballId.hashCode();
        }
        return i2 += ballIdHash;
    }

    @Override
    public String toString() {
        // A null field prints as the text null.
        return "BallParameterV2Dto(ballSize=" + this.ballSize + ", ballColor=" + this.ballColor + ", ballId=" + this.ballId + ')';
    }
}
