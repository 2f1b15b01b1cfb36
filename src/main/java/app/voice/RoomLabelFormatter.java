/*
 * Stateless singleton that turns phase lists into display strings using Kotlin's joinToString.
 * formatPattern builds a full label from a pattern's phases, repeat count and formatPhaseDuration
 * text. formatDurations and formatStepDurations list durations in whole seconds for two different
 * phase types and differ only in separator.
 */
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

    /**
     * The only instance, since the constructor is private.
     */
    public static final RoomLabelFormatter INSTANCE = new RoomLabelFormatter();

    private RoomLabelFormatter() {}

    public final String formatPattern(PatternRoomEntity patternRoomEntity) {
        Intrinsics.checkNotNullParameter(patternRoomEntity, "patternRoomEntity");
        // Each phase is formatSeconds' text plus "s", joined by " - ". The count after "x" and
        // formatPhaseDuration's text follow, each part set off by "  |  ". Prefix, postfix, limit
        // and truncation are joinToString's defaults.
        return CollectionsKt.joinToString(patternRoomEntity.getPhases(),
                " - ",
                "",
                "",
                -1,
                "...",
                (Function1<PhaseRoomEntity, CharSequence>) it -> AppUtils.helper.formatSeconds(it.getDuration()) + "s") + "  |  " + "x" + patternRoomEntity.getCount() + "  |  " + EditItemDialogKt.formatPhaseDuration(patternRoomEntity);
    }

    public final String formatDurations(List<PhaseRoomEntity> patternRoomEntityList) {
        // Null and empty input both return "" without reaching the join.
        if (patternRoomEntityList == null || patternRoomEntityList.isEmpty()) {
            return "";
        }
        // durations in whole seconds
        List<Object> durations = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(patternRoomEntityList, 10));
        for (PhaseRoomEntity entity : patternRoomEntityList) {
            // For integer durations, division truncates: 2500 becomes 2 and 999 becomes 0.
            // Durations of 4000, 7000 and 8000 give "4 - 7 - 8".
            durations.add(entity.getDuration() / 1000);
        }
        // With no transform each number prints via toString.
        return CollectionsKt.joinToString(durations,
                " - ",
                "",
                "",
                -1,
                "...",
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
        // Same steps as formatDurations but joined by " -- ", so phases of 4000 and 6000 give "4
        // -- 6".
        return CollectionsKt.joinToString(durations, " -- ", "", "", -1, "...", null);
    }

}
