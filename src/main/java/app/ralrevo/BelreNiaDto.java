/*
 * Models one belrenia entry as twelve nullable fields that this class sets only in its constructor
 * and reads through getters, with equality, hashing and text all driven by the full field set. It
 * aggregates other types from this package, a UserParameterV2Dto, a BelreNiaInfoDto and a
 * BelreNiaNotesDto, and delegates to their equals, hashCode and toString, so each result here
 * depends on theirs. Changes go through copy, or through copy$default when only some fields are to
 * be replaced; both yield a new instance and leave the source as it was.
 */
package app.ralrevo;

import kotlin.jvm.internal.Intrinsics;

/**
 * Full belrenia entry: ids, display fields, nested info, notes and user parameters. Every field
 * may be null, and nested DTOs are held by reference, not copied.
 */
public final class BelreNiaDto {
    private Integer breathPatternType;
    private BelreNiaInfoDto belreNiaInfo;
    private BelreNiaNotesDto belreNiaNotes;
    private Long createdAt;
    private String id;
    private String imageID;
    private Integer index;
    private Boolean isCustom;
    private Boolean isSelected;
    private String name;
    private Integer type;
    private UserParameterV2Dto userParameterV2;

    /**
     * copy and copy$default pass arguments positionally in this order, so reordering these
     * parameters means reordering theirs too; swapping two neighbouring Integer or Boolean
     * parameters by mistake would still compile.
     */
    public BelreNiaDto(String id, UserParameterV2Dto userParameterV2, String name, String imageID, Boolean isCustom, Integer type, Integer breathPatternType, Integer index, BelreNiaInfoDto belreNiaInfo, Boolean isSelected, BelreNiaNotesDto belreNiaNotes, Long createdAt) {
        this.id = id;
        this.userParameterV2 = userParameterV2;
        this.name = name;
        this.imageID = imageID;
        this.isCustom = isCustom;
        this.type = type;
        this.breathPatternType = breathPatternType;
        this.index = index;
        this.belreNiaInfo = belreNiaInfo;
        this.isSelected = isSelected;
        this.belreNiaNotes = belreNiaNotes;
        this.createdAt = createdAt;
    }

    // Each bit set in mask keeps the source instance's value for that field.
    public static BelreNiaDto copy$default(BelreNiaDto belreNiaDto, String id, UserParameterV2Dto userParameterV2, String name, String imageID, Boolean isCustom, Integer type, Integer breathPatternType, Integer index, BelreNiaInfoDto belreNiaInfo, Boolean isSelected, BelreNiaNotesDto belreNiaNotes, Long createdAt, int mask, Object marker) {
        // Bits follow the parameter list: 1 id, 2 userParameterV2, 4 name, 8 imageID, 16 isCustom,
        // 32 type, 64 breathPatternType, 128 index, 256 belreNiaInfo, 512 isSelected, 1024
        // belreNiaNotes, 2048 createdAt. Example: mask 516 (4+512) keeps name and isSelected and
        // takes the other ten from the arguments. Mask 4095 reproduces every field of the source.
        return belreNiaDto.copy((mask & 1) != 0 ? belreNiaDto.id : id, (mask & 2) != 0 ? belreNiaDto.userParameterV2 : userParameterV2, (mask & 4) != 0 ? belreNiaDto.name : name, (mask & 8) != 0 ? belreNiaDto.imageID : imageID, (mask & 16) != 0 ? belreNiaDto.isCustom : isCustom, (mask & 32) != 0 ? belreNiaDto.type : type, (mask & 64) != 0 ? belreNiaDto.breathPatternType : breathPatternType, (mask & 128) != 0 ? belreNiaDto.index : index, (mask & 256) != 0 ? belreNiaDto.belreNiaInfo : belreNiaInfo, (mask & 512) != 0 ? belreNiaDto.isSelected : isSelected, (mask & 1024) != 0 ? belreNiaDto.belreNiaNotes : belreNiaNotes, (mask & 2048) != 0 ? belreNiaDto.createdAt : createdAt);
    }

    /**
     * Builds a fresh instance from exactly the given arguments; unlike copy$default it keeps
     * nothing from this instance, so a null argument yields a null field.
     */
    public final BelreNiaDto copy(String id, UserParameterV2Dto userParameterV2, String name, String imageID, Boolean isCustom, Integer type, Integer breathPatternType, Integer index, BelreNiaInfoDto belreNiaInfo, Boolean isSelected, BelreNiaNotesDto belreNiaNotes, Long createdAt) {
        return new BelreNiaDto(id, userParameterV2, name, imageID, isCustom, type, breathPatternType, index, belreNiaInfo, isSelected, belreNiaNotes, createdAt);
    }

    public final Integer getBreathPatternType() {
        return this.breathPatternType;
    }

    public final BelreNiaInfoDto getBelreNiaInfo() {
        return this.belreNiaInfo;
    }

    public final BelreNiaNotesDto getBelreNiaNotes() {
        return this.belreNiaNotes;
    }

    public final Long getCreatedAt() {
        return this.createdAt;
    }

    public final String getId() {
        return this.id;
    }

    public final String getImageID() {
        return this.imageID;
    }

    public final Integer getIndex() {
        return this.index;
    }

    public final String getName() {
        return this.name;
    }

    public final Integer getType() {
        return this.type;
    }

    public final UserParameterV2Dto getUserParameterV2() {
        return this.userParameterV2;
    }

    /**
     * Returns the boxed value, which may be null; unboxing it directly in a condition throws
     * NullPointerException, so compare with Boolean.TRUE or check for null first.
     */
    public final Boolean isCustom() {
        return this.isCustom;
    }

    /**
     * May be null as well, with the same unboxing caveat as isCustom.
     */
    public final Boolean isSelected() {
        return this.isSelected;
    }

    @Override
    public boolean equals(Object obj) {
        // Identity check first; the && chain below then compares fields in constructor order and
        // stops at the first difference.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BelreNiaDto)) {
            return false;
        }
        BelreNiaDto belreNiaDto = (BelreNiaDto) obj;
        // Nested DTOs compare through their own equals, so two entries holding separate but equal
        // BelreNiaInfoDto objects are equal, while entries differing only in createdAt are not.
        return Intrinsics.areEqual(this.id, belreNiaDto.id) && Intrinsics.areEqual(this.userParameterV2, belreNiaDto.userParameterV2) && Intrinsics.areEqual(this.name, belreNiaDto.name) && Intrinsics.areEqual(this.imageID, belreNiaDto.imageID) && Intrinsics.areEqual(this.isCustom, belreNiaDto.isCustom) && Intrinsics.areEqual(this.type, belreNiaDto.type) && Intrinsics.areEqual(this.breathPatternType, belreNiaDto.breathPatternType) && Intrinsics.areEqual(this.index, belreNiaDto.index) && Intrinsics.areEqual(this.belreNiaInfo, belreNiaDto.belreNiaInfo) && Intrinsics.areEqual(this.isSelected, belreNiaDto.isSelected) && Intrinsics.areEqual(this.belreNiaNotes, belreNiaDto.belreNiaNotes) && Intrinsics.areEqual(this.createdAt, belreNiaDto.createdAt);
    }

    /**
     * Folds the twelve fields in equals order with multiplier 31, and a null adds 0. Nested DTOs
     * add their own hashCode, so a list changed inside belreNiaInfo changes this hash too. Int
     * overflow wraps silently.
     */
    @Override
    public int hashCode() {
        int hashCode;
        String id = this.id;
        // Starts at 0 so that a null createdAt contributes nothing to the final step.
        int createdAtHash = 0;
        if (id == null) {
            hashCode = 0;
        } else {
            hashCode = id.hashCode();
        }
        int i = hashCode * 31;
        // Because nested values feed in through their own hashCode, an entry used as a HashMap key
        // or HashSet element must keep its nested objects unchanged while stored, or later lookups
        // will miss it.
        UserParameterV2Dto userParameterV2Dto = this.userParameterV2;
        if (userParameterV2Dto != null) {
            int userParameterHash = userParameterV2Dto.hashCode();
            i += userParameterHash;
        }
        int i2 = i * 31;
        String name = this.name;
        if (name != null) {
            int nameHash = name.hashCode();
            i2 += nameHash;
        }
        int i3 = i2 * 31;
        String imageID = this.imageID;
        if (imageID != null) {
            int imageIdHash = imageID.hashCode();
            i3 += imageIdHash;
        }
        int i4 = i3 * 31;
        Boolean isCustom = this.isCustom;
        if (isCustom != null) {
            int isCustomHash = isCustom.hashCode();
            i4 += isCustomHash;
        }
        int i5 = i4 * 31;
        Integer type = this.type;
        if (type != null) {
            int typeHash = type.hashCode();
            i5 += typeHash;
        }
        int i6 = i5 * 31;
        Integer breathPatternType = this.breathPatternType;
        if (breathPatternType != null) {
            int breathPatternTypeHash = breathPatternType.hashCode();
            i6 += breathPatternTypeHash;
        }
        int i7 = i6 * 31;
        Integer index = this.index;
        if (index != null) {
            int indexHash = index.hashCode();
            i7 += indexHash;
        }
        int i8 = i7 * 31;
        BelreNiaInfoDto belreNiaInfoDto = this.belreNiaInfo;
        if (belreNiaInfoDto != null) {
            int belreNiaInfoHash = belreNiaInfoDto.hashCode();
            i8 += belreNiaInfoHash;
        }
        // Example: with every field null except isSelected = true, this step gives 1231, the two
        // later steps multiply it by 31 twice, and the result is 1182991.
        int i9 = i8 * 31;
        Boolean isSelected = this.isSelected;
        if (isSelected != null) {
            int isSelectedHash = isSelected.hashCode();
            i9 += isSelectedHash;
        }
        int i10 = i9 * 31;
        BelreNiaNotesDto belreNiaNotesDto = this.belreNiaNotes;
        if (belreNiaNotesDto != null) {
            int belreNiaNotesHash = belreNiaNotesDto.hashCode();
            i10 += belreNiaNotesHash;
        }
        int i11 = i10 * 31;
        Long createdAt = this.createdAt;
        if (createdAt != null) {
            // Long.hashCode folds the high and low 32 bits together with XOR, so createdAt values
            // far apart can still collide.
            createdAtHash = createdAt.hashCode();
        }
        return i11 += createdAtHash;
    }

    @Override
    public String toString() {
        // Nested DTOs are rendered through their own toString and a null field prints as null; the
        // text grows with the size of the list inside belreNiaInfo.
        return "BelreNiaDto(id=" + this.id + ", userParameterV2=" + this.userParameterV2 + ", name=" + this.name + ", imageID=" + this.imageID + ", isCustom=" + this.isCustom + ", type=" + this.type + ", breathPatternType=" + this.breathPatternType + ", index=" + this.index + ", belreNiaInfo=" + this.belreNiaInfo + ", isSelected=" + this.isSelected + ", belreNiaNotes=" + this.belreNiaNotes + ", createdAt=" + this.createdAt + ')';
    }
}
