/*
 * Groups session, ball, sound and breath-pattern parameters, a pattern list, a design and a
 * custom-design flag into one value object. All seven are nullable and set only by the
 * constructor; equals and hashCode delegate to each part's own equality, so two instances match
 * when every part matches.
 */
package app.ralrevo;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class UserParameterV2Dto {

    private SessionParametersV2Dto sessionParameters;
    private BallParameterV2Dto ballParameter;
    private SoundParameterV2Dto soundParameter;
    private BreathPatternV2Dto breathPattern;
    /**
     * Raw List, so its element type is not checked at compile time.
     */
    private List patterns;
    private DesignDto design;
    private Boolean customDesign;

    /**
     * Stores each reference as passed; the list is not copied, and getPatterns hands back that
     * same list, so changes made through it show up in equals, hashCode and toString.
     */
    public UserParameterV2Dto(SessionParametersV2Dto sessionParameters, BallParameterV2Dto ballParameter, SoundParameterV2Dto soundParameter, BreathPatternV2Dto breathPattern, List patterns, DesignDto design, Boolean customDesign) {
        this.sessionParameters = sessionParameters;
        this.ballParameter = ballParameter;
        this.soundParameter = soundParameter;
        this.breathPattern = breathPattern;
        this.patterns = patterns;
        this.design = design;
        this.customDesign = customDesign;
    }

    public final BallParameterV2Dto getBallParameter()
    {
        return this.ballParameter;
    }

    public final BreathPatternV2Dto getBreathPattern()
    {
        return this.breathPattern;
    }

    public final DesignDto getDesign()
    {
        return this.design;
    }

    public final List getPatterns()
    {
        return this.patterns;
    }

    public final SessionParametersV2Dto getSessionParameters()
    {
        return this.sessionParameters;
    }

    public boolean equals(Object obj)
    {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UserParameterV2Dto)) {
            return false;
        }
        UserParameterV2Dto userParameterV2Dto = (UserParameterV2Dto) obj;
        // Nested DTOs are compared by their own equals; for soundParameter that is the
        // field-by-field check of SoundParameterV2Dto.
        if (!Intrinsics.areEqual(this.sessionParameters, userParameterV2Dto.sessionParameters)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.ballParameter, userParameterV2Dto.ballParameter)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.soundParameter, userParameterV2Dto.soundParameter)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.breathPattern, userParameterV2Dto.breathPattern)) {
            return false;
        }
        // List equality compares elements pairwise in order, so the same patterns in a different
        // order are not equal.
        if (!Intrinsics.areEqual(this.patterns, userParameterV2Dto.patterns)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.design, userParameterV2Dto.design)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.customDesign, userParameterV2Dto.customDesign)) {
            return false;
        }
        return true;
    }

    public final SoundParameterV2Dto getSoundParameter()
    {
        return this.soundParameter;
    }

    public final Boolean getCustomDesign()
    {
        return this.customDesign;
    }

    public int hashCode()
    {
        // Same 31-multiplier fold as SoundParameterV2Dto, with null parts adding 0, so an all-null
        // instance hashes to 0.
        int result = (sessionParameters == null ? 0 : sessionParameters.hashCode()) * 31;
        result = (result + (ballParameter == null ? 0 : ballParameter.hashCode())) * 31;
        result = (result + (soundParameter == null ? 0 : soundParameter.hashCode())) * 31;
        result = (result + (breathPattern == null ? 0 : breathPattern.hashCode())) * 31;
        result = (result + (patterns == null ? 0 : patterns.hashCode())) * 31;
        result = (result + (design == null ? 0 : design.hashCode())) * 31;
        return result + (customDesign != null ? customDesign.hashCode() : 0);
    }

    public String toString()
    {
        SessionParametersV2Dto sessionParametersV2Dto = this.sessionParameters;
        BallParameterV2Dto ballParameterV2Dto = this.ballParameter;
        // The labels "sessionParametersV2" and "isCustomDesign" differ from the field names they
        // print.
        return "UserParameterV2Dto(sessionParametersV2=" + sessionParametersV2Dto + ", ballParameter=" + ballParameterV2Dto + ", soundParameter=" + this.soundParameter + ", breathPattern=" + this.breathPattern + ", patterns=" + this.patterns + ", design=" + this.design + ", isCustomDesign=" + this.customDesign + ")";
    }
}
