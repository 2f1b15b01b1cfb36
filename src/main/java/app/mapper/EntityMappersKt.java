/*
 * Converts the app's domain entities for a breathing session into matching DTO objects from
 * app.ralrevo, with one static function per entity type. toBelreNiaModel is the widest entry
 * point: it copies scalar fields directly and hands the user parameters to toUserModel.
 * toUserModel in turn calls the session, ball, sound, breath-pattern, pattern and design mappers.
 * Lists are rebuilt element by element into new ArrayLists in their original order, and nested
 * lists such as a pattern's phases are mapped the same way. No fields are shared, so the functions
 * can be called in any order.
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

import kotlin.jvm.internal.Intrinsics;

/**
 * Each function rejects a null argument through checkNotNullParameter before reading any getter,
 * so a null input fails at entry rather than partway through building a DTO.
 */
public abstract class EntityMappersKt {
    public static final BallParameterV2Dto toBallModel(BallParameterV2 v) {
        Intrinsics.checkNotNullParameter(v, "<this>");
        return new BallParameterV2Dto(v.getBallSize(), v.getBallColor(), v.getBallId());
    }

    public static final BreathPatternV2Dto toBreathPatternModel(BreathPatternV2 v) {
        Intrinsics.checkNotNullParameter(v, "<this>");
        // Arguments are passed by position, so the order inhale, exhale, hold1, hold2 must match
        // the DTO constructor; swapping two values of the same type would still compile.
        return new BreathPatternV2Dto(v.getInhale(), v.getExhale(), v.getHold1(), v.getHold2());
    }

    public static final InfoDto toInfoModel(Info info) {
        Intrinsics.checkNotNullParameter(info, "<this>");
        return new InfoDto(info.getTitle(), info.getDescription());
    }

    /**
     * Copies title and description as they are and replaces the nested Info list with a list of
     * InfoDto built by toInfoModel.
     */
    public static final BelreNiaInfoDto toBelreNiaInfoModel(BelreNiaInfo info) {
        Intrinsics.checkNotNullParameter(info, "<this>");
        String title = info.getTitle();
        String description = info.getDescription();
        Iterable<Info> infoItems = info.getInfo();
        // collectionSizeOrDefault only sets the starting capacity: the list's size when the
        // Iterable is a Collection, otherwise 10. With three Info items the list starts at
        // capacity 3 and ends holding three InfoDto in the same order, and an empty list yields an
        // empty one.
        ArrayList<InfoDto> infoModels = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(infoItems, 10));
        for (Info infoItem : infoItems) {
            infoModels.add(toInfoModel(infoItem));
        }
        return new BelreNiaInfoDto(
                title,
                description,
                infoModels
        );
    }

    public static final BelreNiaNotesDto toBelreNiaNotesModel(BelreNiaNotes notes) {
        Intrinsics.checkNotNullParameter(notes, "<this>");
        return new BelreNiaNotesDto(notes.getContent(), notes.getTimestamp());
    }

    public static final SessionParametersV2Dto toSessionModel(SessionParametersV2 v) {
        Intrinsics.checkNotNullParameter(v, "<this>");
        // Sixteen values are copied one to one by position, with no conversion or defaults, so any
        // new field in either type needs a matching slot in this call.
        return new SessionParametersV2Dto(
                v.getProgramChoice(),
                v.getVibrationOn(),
                v.getVibrationDuration(),
                v.getProgressActif(),
                v.getCountDownStartMS(),
                v.getCycleInSec(),
                v.getCycleInMinute(),
                v.getCycleString(),
                v.getBackgroundSessionNotification(),
                v.getDisplayTextInstruction(),
                v.getDisplayStopWatchUpdate(),
                v.isBelreNia(),
                v.getGuidedBWDurationInSec(),
                v.getVideoId(),
                v.getMediaType(),
                v.getAnimationOn()
        );
    }

    public static final SoundParameterV2Dto toSoundModel(SoundParameterV2 v) {
        Intrinsics.checkNotNullParameter(v, "<this>");
        // Twelve sound settings, including the four volumes, are copied by position without
        // change; the order must follow the SoundParameterV2Dto constructor.
        return new SoundParameterV2Dto(
                v.getMusicOn(),
                v.getMusicChoice(),
                v.getSelectedMusicID(),
                v.getVoiceOn(),
                v.getSonActif(),
                v.getSoundChoiceId(),
                v.getEndSoundOn(),
                v.getEndSoundVolume(),
                v.getAudioBackgroundVolume(),
                v.getSoundEffectVolume(),
                v.getVoiceVolume(),
                v.getSelectedVoiceID()
        );
    }

    public static final PhaseRoomEntityDto toPhaseModel(PhaseRoomEntity entity) {
        Intrinsics.checkNotNullParameter(entity, "<this>");
        return new PhaseRoomEntityDto(entity.getDuration(), entity.getType());
    }

    public static final PatternRoomEntityDto toPatternModel(PatternRoomEntity entity) {
        Intrinsics.checkNotNullParameter(entity, "<this>");
        Iterable<PhaseRoomEntity> phases = entity.getPhases();
        // Each phase goes through toPhaseModel in iteration order, so the DTO's phase sequence
        // matches the entity's; the count and label are then copied unchanged.
        ArrayList<PhaseRoomEntityDto> phaseModels = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(phases, 10));
        for (PhaseRoomEntity phaseRoomEntity : phases) {
            phaseModels.add(toPhaseModel(phaseRoomEntity));
        }
        return new PatternRoomEntityDto(
                phaseModels,
                entity.getCount(),
                entity.getLabel()
        );
    }

    public static final DesignDto toDesignModel(Design design) {
        Intrinsics.checkNotNullParameter(design, "<this>");
        return new DesignDto(design.getTextColor(), design.getFontFamilyId(), design.getBackgroundColor());
    }

    /**
     * Builds the whole user DTO by calling the per-part mappers for session, ball, sound and
     * breath pattern, then mapping every pattern together with its phases.
     */
    public static final UserParameterV2Dto toUserModel(UserParameterV2 v) {
        Intrinsics.checkNotNullParameter(v, "<this>");
        // Every nested part is mapped here without a null check. This differs from the info and
        // notes in toBelreNiaModel, which are checked first.
        SessionParametersV2Dto sessionModel = toSessionModel(v.getSessionParameters());
        BallParameterV2Dto ballModel = toBallModel(v.getBallParameter());
        SoundParameterV2Dto soundModel = toSoundModel(v.getSoundParameter());
        BreathPatternV2Dto breathPatternModel = toBreathPatternModel(v.getBreathPattern());
        Iterable<PatternRoomEntity> patterns = v.getPatterns();
        // For two patterns with three phases and one phase, this yields two PatternRoomEntityDto
        // holding three and one PhaseRoomEntityDto, in the same order.
        ArrayList<PatternRoomEntityDto> patternModels = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(patterns, 10));
        for (PatternRoomEntity patternRoomEntity : patterns) {
            patternModels.add(toPatternModel(patternRoomEntity));
        }
        // The design is mapped here while the arguments are evaluated, after the patterns, and
        // isCustomDesign is copied as a plain flag.
        return new UserParameterV2Dto(
                sessionModel,
                ballModel,
                soundModel,
                breathPatternModel,
                patternModels,
                toDesignModel(v.getDesign()),
                v.isCustomDesign()
        );
    }

    public static final BelreNiaDto toBelreNiaModel(BelreNia work) {
        Intrinsics.checkNotNullParameter(work, "<this>");
        // These locals let each optional getter be called only once inside the conditionals below.
        BelreNiaInfo belreNiaInfo;
        BelreNiaNotes belreNiaNotes;
        // User parameters are mapped unconditionally. Info and notes are mapped only when present
        // and are otherwise passed on as null. Id, name, image, type, index, selection and
        // creation time are copied as they are.
        return new BelreNiaDto(
                work.getId(),
                toUserModel(work.getUserParameterV2()),
                work.getName(),
                work.getImageID(),
                work.isCustom(),
                work.getType(),
                work.getBreathPatternType(),
                work.getIndex(),
                (belreNiaInfo = work.getBelreNiaInfo()) != null ? toBelreNiaInfoModel(belreNiaInfo) : null,
                work.isSelected(),
                (belreNiaNotes = work.getBelreNiaNotes()) != null ? toBelreNiaNotesModel(belreNiaNotes) : null,
                work.getCreatedAt()
        );
    }
}
