package app.voice;

import com.brasania.evolved_user.ballmovement.v2.domain.entities.PatternRoomEntity;
import com.brasania.evolved_user.ballmovement.v2.domain.entities.PhaseRoomEntity;

import app.belrenia.compose.EditItemDialogKt;
import app.events.AppUtils;
import app.shaper.BelreNiaManager;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class RoomLabelFormatter {

    public static final RoomLabelFormatter INSTANCE = new RoomLabelFormatter();

    private RoomLabelFormatter() {}

    public final String formatPattern(PatternRoomEntity patternRoomEntity) {
        Intrinsics.checkNotNullParameter(patternRoomEntity, "patternRoomEntity");
        // Each phase is formatSeconds' text plus "s", joined by " - ". The count after "x" and
        // formatPhaseDuration's text follow, each part set off by "  |  ". Mask 30 keeps prefix,
        // postfix, limit and truncation at their defaults.
        return CollectionsKt.joinToString$default(patternRoomEntity.getPhases(),
                " - ",
                null,
                null,
                0,
                null,
                (Function1<PhaseRoomEntity, CharSequence>) it -> AppUtils.helper.formatSeconds(it.getDuration()) + "s",
                30,
                null) + "  |  " + "x" + patternRoomEntity.getCount() + "  |  " + EditItemDialogKt.formatPhaseDuration(patternRoomEntity);
    }

    public final String formatDurations(List<PhaseRoomEntity> patternRoomEntityList) {
        // Null and empty lists both give "", never a join result.
        if (patternRoomEntityList == null || patternRoomEntityList.isEmpty()) {
            return "";
        }
        // durations in whole seconds
        List<Object> durations = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(patternRoomEntityList, 10));
        for (PhaseRoomEntity entity : patternRoomEntityList) {
            // Divides by 1000, e.g. 4000 becomes 4.
            durations.add(entity.getDuration() / 1000);
        }
        // Mask 62 also keeps the default transform, so each number prints via toString.
        return CollectionsKt.joinToString$default(durations,
                " - ",
                null,
                null,
                0,
                null,
                null,
                62,
                null);
    }

    public final String formatStepDurations(List<BelreNiaManager.Phase> phaseList) {
        if (phaseList == null || phaseList.isEmpty()) {
            return "";
        }
        // durations in whole seconds
        List<Object> durations = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(phaseList, 10));
        for (BelreNiaManager.Phase phase : phaseList) {
            durations.add(phase.getDuration() / 1000);
        }
        // Joins with " -- ", unlike the " - " in formatDurations.
        return CollectionsKt.joinToString$default(durations, " -- ", null, null, 0, null, null, 62, null);
    }

}
