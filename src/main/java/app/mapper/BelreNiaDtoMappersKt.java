/*
 * Converts BelreNiaDto records, and the DTOs nested inside them, into domain entities. Each
 * required field is checked for null, and the first missing one throws IllegalStateException with
 * the message "<Dto>.<field> is null". toBelreNia is the entry point: it maps its own scalar
 * fields and calls toUserParameterV2, toBelreNiaInfo and toBelreNiaNotes. toUserParameterV2 calls
 * the session, ball, sound, breath-pattern, pattern and design mappers, toPatternRoomEntity maps
 * each phase through toPhaseRoomEntity, and toBelreNiaInfo maps each entry through toInfo. Fields
 * are read and checked in a fixed order, so an error reports only the earliest null in that order,
 * and every method is static and keeps no state.
 */
package app.mapper;

import com.brasania.evolved_user.ballmovement.v2.domain.entities.BallParameterV2;
import com.brasania.evolved_user.ballmovement.v2.domain.entities.BreathPatternV2;
import com.brasania.evolved_user.ballmovement.v2.domain.entities.BelreNiaInfo;
import com.brasania.evolved_user.ballmovement.v2.domain.entities.BelreNiaNotes;
import com.brasania.evolved_user.ballmovement.v2.domain.entities.Design;
import com.brasania.evolved_user.ballmovement.v2.domain.entities.Info;
import com.brasania.evolved_user.ballmovement.v2.domain.entities.PatternRoomEntity;
import com.brasania.evolved_user.ballmovement.v2.domain.entities.PhaseRoomEntity;
import com.brasania.evolved_user.ballmovement.v2.domain.entities.SessionParametersV2;
import com.brasania.evolved_user.ballmovement.v2.domain.entities.SoundParameterV2;
import com.brasania.evolved_user.ballmovement.v2.domain.entities.UserParameterV2;
import com.brasania.evolved_user.ballmovement.v2.ui.main2activity.fragment.belreNiaListfragment.model.BelreNia;

import kotlin.collections.CollectionsKt;

import app.ralrevo.BallParameterV2Dto;
import app.ralrevo.BreathPatternV2Dto;
import app.ralrevo.BelreNiaDto;
import app.ralrevo.BelreNiaInfoDto;
import app.ralrevo.BelreNiaNotesDto;
import app.ralrevo.DesignDto;
import app.ralrevo.InfoDto;
import app.ralrevo.PatternRoomEntityDto;
import app.ralrevo.PhaseRoomEntityDto;
import app.ralrevo.SessionParametersV2Dto;
import app.ralrevo.SoundParameterV2Dto;
import app.ralrevo.UserParameterV2Dto;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds only static mapping functions and no fields.
 */
public abstract class BelreNiaDtoMappersKt {
    /**
     * Every field is required except belreNiaInfo and belreNiaNotes, which map to null when
     * absent. Numbers are narrowed with intValue or longValue, so a fractional 4.7 becomes 4.
     */
    public static final BelreNia toBelreNia(BelreNiaDto dto) {

        // Checks run in the order written below, so a DTO that lacks both id and name reports only
        // "BelreNiaDto.id is null".
        String id = dto.getId();
        if (id == null) {
            throw new IllegalStateException("BelreNiaDto.id" + " is null");
        }

        UserParameterV2Dto userParameterDto = dto.getUserParameterV2();
        if (userParameterDto == null) {
            throw new IllegalStateException("BelreNiaDto.userParameterV2" + " is null");
        }
        // The whole parameter tree is mapped before name is checked. A DTO with a broken sound
        // block and a null name therefore fails with the sound block's message, for example
        // "SoundParameterV2Dto.voiceOn is null".
        UserParameterV2 userParameter = toUserParameterV2(userParameterDto);

        String name = dto.getName();
        if (name == null) {
            throw new IllegalStateException("BelreNiaDto.name" + " is null");
        }

        String imageID = dto.getImageID();
        if (imageID == null) {
            throw new IllegalStateException("BelreNiaDto.imageID" + " is null");
        }

        Boolean isCustomBool = dto.isCustom();
        if (isCustomBool == null) {
            throw new IllegalStateException("BelreNiaDto.isCustom" + " is null");
        }
        // Auto-unboxing happens only after the null check, and that order is what keeps this line
        // from throwing NullPointerException. The same pattern is used for every Boolean and
        // Number in this file.
        boolean isCustom = isCustomBool;

        Number typeNumber = dto.getType();
        if (typeNumber == null) {
            throw new IllegalStateException("BelreNiaDto.type" + " is null");
        }
        // intValue follows Java narrowing. A Long of 2147483648 wraps to -2147483648, while a
        // Double above the int range is clamped to Integer.MAX_VALUE.
        int type = typeNumber.intValue();

        Number breathPatternTypeNumber = dto.getBreathPatternType();
        if (breathPatternTypeNumber == null) {
            throw new IllegalStateException("BelreNiaDto.breathPatternType" + " is null");
        }
        int breathPatternType = breathPatternTypeNumber.intValue();

        Number indexNumber = dto.getIndex();
        if (indexNumber == null) {
            throw new IllegalStateException("BelreNiaDto.index" + " is null");
        }
        // index is narrowed in the same way as type, so a stored 2.0 arrives as 2.
        int index = indexNumber.intValue();

        BelreNiaInfoDto belreNiaInfoDto = dto.getBelreNiaInfo();
        // A missing info block maps to null, but a present one must still be complete or the whole
        // BelreNia fails.
        BelreNiaInfo belreNiaInfo = (belreNiaInfoDto != null)
                ? toBelreNiaInfo(belreNiaInfoDto)
                : null;

        // isSelected is checked after the optional info block. A DTO with an incomplete info block
        // and a null isSelected reports the info error first.
        Boolean isSelectedBool = dto.isSelected();
        if (isSelectedBool == null) {
            throw new IllegalStateException("BelreNiaDto.isSelected" + " is null");
        }
        boolean isSelected = isSelectedBool;

        BelreNiaNotesDto notesDto = dto.getBelreNiaNotes();
        // Same rule as belreNiaInfo: absent gives null, present must be complete.
        BelreNiaNotes notes = (notesDto != null)
                ? toBelreNiaNotes(notesDto)
                : null;

        Number createdAtNumber = dto.getCreatedAt();
        if (createdAtNumber == null) {
            throw new IllegalStateException("BelreNiaDto.createdAt" + " is null");
        }
        // createdAt is widened to long instead of narrowed to int, so values above
        // Integer.MAX_VALUE survive without wrapping.
        long createdAt = createdAtNumber.longValue();

        // The second and last constructor arguments are always null and the fourteenth is the
        // constant 2. None of the three comes from the DTO, and the rest follow the order of the
        // checks above.
        return new BelreNia(
                id,
                null,
                userParameter,
                name,
                imageID,
                isCustom,
                type,
                breathPatternType,
                index,
                belreNiaInfo,
                isSelected,
                notes,
                createdAt,
                2,
                null
        );
    }

    /**
     * Maps the ball block. ballSize and ballColor are narrowed to int, so a Long color above
     * Integer.MAX_VALUE keeps only its low 32 bits.
     */
    public static final BallParameterV2 toBallParameter(BallParameterV2Dto dto) {

        Number ballSizeNumber = dto.getBallSize();
        if (ballSizeNumber == null) {
            throw new IllegalStateException("BallParameterV2Dto.ballSize" + " is null");
        }
        int ballSize = ballSizeNumber.intValue();

        Number ballColorNumber = dto.getBallColor();
        if (ballColorNumber == null) {
            throw new IllegalStateException("BallParameterV2Dto.ballColor" + " is null");
        }
        int ballColor = ballColorNumber.intValue();

        String ballId = dto.getBallId();
        if (ballId == null) {
            throw new IllegalStateException("BallParameterV2Dto.ballId" + " is null");
        }

        return new BallParameterV2(
                ballSize,
                ballColor,
                ballId
        );
    }

    /**
     * Maps the four phase lengths, checked in the order inhale, exhale, hold1, hold2. There is no
     * range check, so zero or negative values pass through unchanged.
     */
    public static final BreathPatternV2 toBreathPattern(BreathPatternV2Dto dto) {

        Number inhaleNumber = dto.getInhale();
        if (inhaleNumber == null) {
            throw new IllegalStateException("BreathPatternV2Dto.inhale" + " is null");
        }
        int inhale = inhaleNumber.intValue();

        Number exhaleNumber = dto.getExhale();
        if (exhaleNumber == null) {
            throw new IllegalStateException("BreathPatternV2Dto.exhale" + " is null");
        }
        int exhale = exhaleNumber.intValue();

        Number hold1Number = dto.getHold1();
        if (hold1Number == null) {
            throw new IllegalStateException("BreathPatternV2Dto.hold1" + " is null");
        }
        int hold1 = hold1Number.intValue();

        Number hold2Number = dto.getHold2();
        if (hold2Number == null) {
            throw new IllegalStateException("BreathPatternV2Dto.hold2" + " is null");
        }
        int hold2 = hold2Number.intValue();

        return new BreathPatternV2(
                inhale,
                exhale,
                hold1,
                hold2
        );
    }

    /**
     * Requires title, description and the info list. An empty list is accepted and yields an empty
     * infoList. A null element in the list reaches toInfo, whose first call on it throws
     * NullPointerException rather than IllegalStateException.
     */
    public static final BelreNiaInfo toBelreNiaInfo(BelreNiaInfoDto dto) {

        String title = dto.getTitle();
        if (title == null) {
            throw new IllegalStateException("BelreNiaInfoDto.title" + " is null");
        }

        String description = dto.getDescription();
        if (description == null) {
            throw new IllegalStateException("BelreNiaInfoDto.description" + " is null");
        }

        List<InfoDto> infoDtos = dto.getInfo();
        if (infoDtos == null) {
            throw new IllegalStateException("BelreNiaInfoDto.info" + " is null");
        }

        Iterable<InfoDto> infoDtoIterable = infoDtos;
        // initial capacity: the collection size, or 10 when it is unknown
        ArrayList<Info> mappedInfos = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(infoDtoIterable, 10));
        // Entries are mapped in list order, and the first incomplete InfoDto aborts this info
        // block and, with it, the enclosing BelreNia.
        for (InfoDto infoDto : infoDtoIterable) {
            Info info = toInfo(infoDto);
            mappedInfos.add(info);
        }
        List<Info> infoList = mappedInfos;

        return new BelreNiaInfo(
                title,
                description,
                infoList
        );
    }

    /**
     * Requires both content and timestamp; only null is rejected, and the text itself is not
     * inspected. timestamp is widened to long, as createdAt is.
     */
    public static final BelreNiaNotes toBelreNiaNotes(BelreNiaNotesDto dto) {

        String content = dto.getContent();
        if (content == null) {
            throw new IllegalStateException("BelreNiaNotesDto.content" + " is null");
        }

        Number timestampNumber = dto.getTimestamp();
        if (timestampNumber == null) {
            throw new IllegalStateException("BelreNiaNotesDto.timestamp" + " is null");
        }
        long timestamp = timestampNumber.longValue();

        return new BelreNiaNotes(
                content,
                timestamp
        );
    }

    /**
     * Copies the three design strings after their null checks. The strings are not parsed or
     * validated here, so any non-null text is accepted.
     */
    public static final Design toDesign(DesignDto dto) {

        String textColor = dto.getTextColor();
        if (textColor == null) {
            throw new IllegalStateException("DesignDto.textColor" + " is null");
        }

        String fontFamilyId = dto.getFontFamilyId();
        if (fontFamilyId == null) {
            throw new IllegalStateException("DesignDto.fontFamilyId" + " is null");
        }

        String backgroundColor = dto.getBackgroundColor();
        if (backgroundColor == null) {
            throw new IllegalStateException("DesignDto.backgroundColor" + " is null");
        }

        return new Design(
                textColor,
                fontFamilyId,
                backgroundColor
        );
    }

    /**
     * Maps one entry of BelreNiaInfoDto.info. title is checked before description, so an entry
     * missing both reports "InfoDto.title is null".
     */
    public static final Info toInfo(InfoDto dto) {

        String title = dto.getTitle();
        if (title == null) {
            throw new IllegalStateException("InfoDto.title" + " is null");
        }

        String description = dto.getDescription();
        if (description == null) {
            throw new IllegalStateException("InfoDto.description" + " is null");
        }

        return new Info(
                title,
                description
        );
    }

    /**
     * Phases are mapped before count is checked, so a null count is reported only after every
     * phase has mapped cleanly.
     */
    public static final PatternRoomEntity toPatternRoomEntity(PatternRoomEntityDto dto) {

        List<PhaseRoomEntityDto> phaseRoomEntityDtos = dto.getPhases();
        // A null phases list fails, but an empty one gives a pattern with no phases.
        if (phaseRoomEntityDtos == null) {
            throw new IllegalStateException("PatternRoomEntityDto.phases" + " is null");
        }

        Iterable<PhaseRoomEntityDto> phaseDtoIterable = phaseRoomEntityDtos;
        ArrayList<PhaseRoomEntity> mappedPhases = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(phaseDtoIterable, 10));
        for (PhaseRoomEntityDto phaseRoomEntityDto : phaseDtoIterable) {
            PhaseRoomEntity phase = toPhaseRoomEntity(phaseRoomEntityDto);
            mappedPhases.add(phase);
        }
        List<PhaseRoomEntity> phases = mappedPhases;

        Number countNumber = dto.getCount();
        if (countNumber == null) {
            throw new IllegalStateException("PatternRoomEntityDto.count" + " is null");
        }
        int count = countNumber.intValue();

        // label is not null-checked and goes to the constructor as it is.
        String label = dto.getLabel();

        return new PatternRoomEntity(
                phases,
                count,
                label
        );
    }

    /**
     * duration is widened to long and type is narrowed to int. A phase with duration 4000 and type
     * 1.0 becomes duration 4000L and type 1.
     */
    public static final PhaseRoomEntity toPhaseRoomEntity(PhaseRoomEntityDto dto) {

        Number durationNumber = dto.getDuration();
        if (durationNumber == null) {
            throw new IllegalStateException("PhaseRoomEntityDto.duration" + " is null");
        }
        long duration = durationNumber.longValue();

        Number typeNumber = dto.getType();
        if (typeNumber == null) {
            throw new IllegalStateException("PhaseRoomEntityDto.type" + " is null");
        }
        int type = typeNumber.intValue();

        return new PhaseRoomEntity(
                duration,
                type
        );
    }

    /**
     * Checks sixteen fields and passes them to the constructor in the same order. The arguments
     * are positional and several neighbours share a type, such as the int cycle fields and the
     * Boolean display flags. Any reordering must therefore match the SessionParametersV2
     * constructor, since a swap would still compile.
     */
    public static final SessionParametersV2 toSessionParametersV2(SessionParametersV2Dto dto) {

        Number programChoiceNumber = dto.getProgramChoice();
        if (programChoiceNumber == null) {
            throw new IllegalStateException("SessionParametersV2Dto.programChoice" + " is null");
        }
        int programChoice = programChoiceNumber.intValue();

        Boolean vibrationOnBool = dto.getVibrationOn();
        if (vibrationOnBool == null) {
            throw new IllegalStateException("SessionParametersV2Dto.vibrationOn" + " is null");
        }
        boolean vibrationOn = vibrationOnBool;

        Number vibrationDurationNumber = dto.getVibrationDuration();
        if (vibrationDurationNumber == null) {
            throw new IllegalStateException("SessionParametersV2Dto.vibrationDuration" + " is null");
        }
        int vibrationDuration = vibrationDurationNumber.intValue();

        Boolean progressActifBool = dto.getProgressActif();
        if (progressActifBool == null) {
            throw new IllegalStateException("SessionParametersV2Dto.progressActif" + " is null");
        }
        boolean progressActif = progressActifBool;

        Number countDownStartMSNumber = dto.getCountDownStartMS();
        if (countDownStartMSNumber == null) {
            throw new IllegalStateException("SessionParametersV2Dto.countDownStartMS" + " is null");
        }
        int countDownStartMS = countDownStartMSNumber.intValue();

        Number cycleInSecNumber = dto.getCycleInSec();
        if (cycleInSecNumber == null) {
            throw new IllegalStateException("SessionParametersV2Dto.cycleInSec" + " is null");
        }
        int cycleInSec = cycleInSecNumber.intValue();

        Number cycleInMinuteNumber = dto.getCycleInMinute();
        if (cycleInMinuteNumber == null) {
            throw new IllegalStateException("SessionParametersV2Dto.cycleInMinute" + " is null");
        }
        int cycleInMinute = cycleInMinuteNumber.intValue();

        String cycleString = dto.getCycleString();
        if (cycleString == null) {
            throw new IllegalStateException("SessionParametersV2Dto.cycleString" + " is null");
        }

        // The getter is getBackgroundSessionNotification, and the error message uses the same
        // field name.
        Boolean backgroundNotifBool = dto.getBackgroundSessionNotification();
        if (backgroundNotifBool == null) {
            throw new IllegalStateException("SessionParametersV2Dto.backgroundSessionNotification" + " is null");
        }
        boolean backgroundSessionNotification = backgroundNotifBool;

        Boolean displayTextInstructionBool = dto.getDisplayTextInstruction();
        if (displayTextInstructionBool == null) {
            throw new IllegalStateException("SessionParametersV2Dto.displayTextInstruction" + " is null");
        }
        boolean displayTextInstruction = displayTextInstructionBool;

        Boolean displayStopWatchBool = dto.getDisplayStopWatchUpdate();
        if (displayStopWatchBool == null) {
            throw new IllegalStateException("SessionParametersV2Dto.displayStopWatchUpdate" + " is null");
        }
        boolean displayStopWatchUpdate = displayStopWatchBool;

        Boolean isBelreNiaBool = dto.isBelreNia();
        if (isBelreNiaBool == null) {
            throw new IllegalStateException("SessionParametersV2Dto.isBelreNia" + " is null");
        }
        boolean isBelreNia = isBelreNiaBool;

        Number guidedBWDurationNumber = dto.getGuidedBWDurationInSec();
        if (guidedBWDurationNumber == null) {
            throw new IllegalStateException("SessionParametersV2Dto.guidedBWDurationInSec" + " is null");
        }
        // guidedBWDurationInSec is the only value in this block widened to long; every other
        // number here is narrowed to int.
        long guidedBWDurationInSec = guidedBWDurationNumber.longValue();

        String videoId = dto.getVideoId();
        if (videoId == null) {
            throw new IllegalStateException("SessionParametersV2Dto.videoId" + " is null");
        }

        Number mediaTypeNumber = dto.getMediaType();
        if (mediaTypeNumber == null) {
            throw new IllegalStateException("SessionParametersV2Dto.mediaType" + " is null");
        }
        int mediaType = mediaTypeNumber.intValue();

        Boolean animationOnBool = dto.getAnimationOn();
        if (animationOnBool == null) {
            throw new IllegalStateException("SessionParametersV2Dto.animationOn" + " is null");
        }
        boolean animationOn = animationOnBool;

        return new SessionParametersV2(
                programChoice,
                vibrationOn,
                vibrationDuration,
                progressActif,
                countDownStartMS,
                cycleInSec,
                cycleInMinute,
                cycleString,
                backgroundSessionNotification,
                displayTextInstruction,
                displayStopWatchUpdate,
                isBelreNia,
                guidedBWDurationInSec,
                videoId,
                mediaType,
                animationOn
        );
    }

    /**
     * Maps the sound block. The three volumes are read with floatValue, so a Long 1 becomes 1.0f
     * and a Double 0.35 becomes the nearest float. musicChoice and endSoundVolume are narrowed to
     * int.
     */
    public static final SoundParameterV2 toSoundParameterV2(SoundParameterV2Dto dto) {

        Boolean musicOnBool = dto.getMusicOn();
        if (musicOnBool == null) {
            throw new IllegalStateException("SoundParameterV2Dto.musicOn" + " is null");
        }
        boolean musicOn = musicOnBool;

        Number musicChoiceNumber = dto.getMusicChoice();
        if (musicChoiceNumber == null) {
            throw new IllegalStateException("SoundParameterV2Dto.musicChoice" + " is null");
        }
        int musicChoice = musicChoiceNumber.intValue();

        // The error messages spell the two ids selectedMusicID and selectedVoiceID, while the
        // getters are getSelectedMusicId and getSelectedVoiceId. Search both spellings when
        // tracing a failure.
        String selectedMusicID = dto.getSelectedMusicId();
        if (selectedMusicID == null) {
            throw new IllegalStateException("SoundParameterV2Dto.selectedMusicID" + " is null");
        }

        Boolean voiceOnBool = dto.getVoiceOn();
        if (voiceOnBool == null) {
            throw new IllegalStateException("SoundParameterV2Dto.voiceOn" + " is null");
        }
        boolean voiceOn = voiceOnBool;

        // The getter is getSoundActive, but the value travels as sonActif, and the error message
        // names sonActif.
        Boolean sonActifBool = dto.getSoundActive();
        if (sonActifBool == null) {
            throw new IllegalStateException("SoundParameterV2Dto.sonActif" + " is null");
        }
        boolean sonActif = sonActifBool;

        String soundChoiceId = dto.getSoundChoiceId();
        if (soundChoiceId == null) {
            throw new IllegalStateException("SoundParameterV2Dto.soundChoiceId" + " is null");
        }

        Boolean endSoundOnBool = dto.getEndSoundOn();
        if (endSoundOnBool == null) {
            throw new IllegalStateException("SoundParameterV2Dto.endSoundOn" + " is null");
        }
        boolean endSoundOn = endSoundOnBool;

        Number endSoundVolumeNumber = dto.getEndSoundVolume();
        if (endSoundVolumeNumber == null) {
            throw new IllegalStateException("SoundParameterV2Dto.endSoundVolume" + " is null");
        }
        int endSoundVolume = endSoundVolumeNumber.intValue();

        Number audioBackgroundVolumeNumber = dto.getAudioBackgroundVolume();
        if (audioBackgroundVolumeNumber == null) {
            throw new IllegalStateException("SoundParameterV2Dto.audioBackgroundVolume" + " is null");
        }
        float audioBackgroundVolume = audioBackgroundVolumeNumber.floatValue();

        Number soundEffectVolumeNumber = dto.getSoundEffectVolume();
        if (soundEffectVolumeNumber == null) {
            throw new IllegalStateException("SoundParameterV2Dto.soundEffectVolume" + " is null");
        }
        float soundEffectVolume = soundEffectVolumeNumber.floatValue();

        Number voiceVolumeNumber = dto.getVoiceVolume();
        if (voiceVolumeNumber == null) {
            throw new IllegalStateException("SoundParameterV2Dto.voiceVolume" + " is null");
        }
        float voiceVolume = voiceVolumeNumber.floatValue();

        String selectedVoiceID = dto.getSelectedVoiceId();
        if (selectedVoiceID == null) {
            throw new IllegalStateException("SoundParameterV2Dto.selectedVoiceID" + " is null");
        }

        // The second constructor argument is always null and is not read from the DTO. The
        // remaining twelve follow the order of the checks above.
        return new SoundParameterV2(
                musicOn,
                null,
                musicChoice,
                selectedMusicID,
                voiceOn,
                sonActif,
                soundChoiceId,
                endSoundOn,
                endSoundVolume,
                audioBackgroundVolume,
                soundEffectVolume,
                voiceVolume,
                selectedVoiceID
        );
    }

    /**
     * Builds the parameter tree by checking and mapping each nested block in turn: session, ball,
     * sound, breath pattern, patterns, design, then the isCustomDesign flag. Each sub-mapper
     * throws its own message, so a failure names the innermost DTO and field rather than
     * UserParameterV2Dto.
     */
    public static final UserParameterV2 toUserParameterV2(UserParameterV2Dto dto) {

        SessionParametersV2Dto sessionParametersDto = dto.getSessionParameters();
        if (sessionParametersDto == null) {
            throw new IllegalStateException("UserParameterV2Dto.sessionParameters" + " is null");
        }
        // Blocks are mapped in this order, so when several are broken, the session block's error
        // is the one reported.
        SessionParametersV2 sessionParameters = toSessionParametersV2(sessionParametersDto);

        BallParameterV2Dto ballParameterDto = dto.getBallParameter();
        if (ballParameterDto == null) {
            throw new IllegalStateException("UserParameterV2Dto.ballParameter" + " is null");
        }
        BallParameterV2 ballParameter = toBallParameter(ballParameterDto);

        SoundParameterV2Dto soundParameterDto = dto.getSoundParameter();
        if (soundParameterDto == null) {
            throw new IllegalStateException("UserParameterV2Dto.soundParameter" + " is null");
        }
        SoundParameterV2 soundParameter = toSoundParameterV2(soundParameterDto);

        BreathPatternV2Dto breathPatternDto = dto.getBreathPattern();
        if (breathPatternDto == null) {
            throw new IllegalStateException("UserParameterV2Dto.breathPattern" + " is null");
        }
        BreathPatternV2 breathPattern = toBreathPattern(breathPatternDto);

        List<PatternRoomEntityDto> patternsDto = dto.getPatterns();
        if (patternsDto == null) {
            throw new IllegalStateException("UserParameterV2Dto.patterns" + " is null");
        }
        // An empty patterns list is accepted and gives an empty list. Each pattern, and each of
        // its phases, must map cleanly or the whole call fails.
        Iterable<PatternRoomEntityDto> patternDtoIterable = patternsDto;
        ArrayList<PatternRoomEntity> mappedPatterns = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(patternDtoIterable, 10));
        for (PatternRoomEntityDto patternDto : patternDtoIterable) {
            PatternRoomEntity patternEntity = toPatternRoomEntity(patternDto);
            mappedPatterns.add(patternEntity);
        }
        List<PatternRoomEntity> patterns = mappedPatterns;

        DesignDto designDto = dto.getDesign();
        if (designDto == null) {
            throw new IllegalStateException("UserParameterV2Dto.design" + " is null");
        }
        Design design = toDesign(designDto);

        Boolean customDesignBool = dto.getCustomDesign();
        if (customDesignBool == null) {
            // The message says isCustomDesign, while the getter is getCustomDesign.
            throw new IllegalStateException("UserParameterV2Dto.isCustomDesign" + " is null");
        }
        boolean isCustomDesign = customDesignBool;

        return new UserParameterV2(
                sessionParameters,
                ballParameter,
                soundParameter,
                breathPattern,
                patterns,
                design,
                isCustomDesign
        );
    }
}
