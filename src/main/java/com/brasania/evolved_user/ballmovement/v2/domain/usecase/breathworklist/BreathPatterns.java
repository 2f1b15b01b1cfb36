/*
 * Defines the built-in breathing patterns. Each pattern method returns a fresh one-element list
 * that holds a PatternRoomEntity with four phases. The static sources list takes the phases of
 * each pattern and pairs them with a name resource and a type code. The order of sources
 * (relaxation, coherence, square, quatre78) is the order that BelreNiaFactory uses for names,
 * images and indices. oldSources restates the same four patterns as flat int rows.
 */
package com.brasania.evolved_user.ballmovement.v2.domain.usecase.breathworklist;

import com.brasania.evolved_user.ballmovement.R;
import com.brasania.evolved_user.ballmovement.v2.domain.entities.PatternRoomEntity;
import com.brasania.evolved_user.ballmovement.v2.domain.entities.PhaseRoomEntity;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;

/**
 * Only static members are declared here, so callers use it without an instance.
 */
public abstract class BreathPatterns {
    private static final List<BreathPatternSource> sources;

    static {
        // The type codes 2, 1, 3 and 4 are carried into each default entry through getType. Each
        // source takes get(0), the single pattern its method returns.
        sources = CollectionsKt.listOf(
                new BreathPatternSource(
                        R.string.relaxation_program,
                        2,
                        ((PatternRoomEntity)relaxationPatterns().get(0)).getPhases()
                ),
                new BreathPatternSource(
                        R.string.coherence,
                        1,
                        ((PatternRoomEntity)coherencePatterns().get(0)).getPhases()
                ),
                new BreathPatternSource(
                        R.string.square_breathing,
                        3,
                        ((PatternRoomEntity)squareBreathingPatterns().get(0)).getPhases()
                ),
                new BreathPatternSource(
                        R.string.quatre78,
                        4,
                        ((PatternRoomEntity)quatre78Patterns().get(0)).getPhases()
                )
        );
    }

    /**
     * Each row reads type, inhale, exhale, hold1, hold2, and the rows follow the same order and
     * type codes as sources.
     */
    private static final List<BreathPatternSourceOld> oldSources = CollectionsKt.listOf(
            new BreathPatternSourceOld(2, 4000, 6000, 0, 0),
            new BreathPatternSourceOld(1, 5000, 5000, 0, 0),
            new BreathPatternSourceOld(3, 4000, 4000, 4000, 4000),
            new BreathPatternSourceOld(4, 4000, 8000, 0, 7000)
    );

    /**
     * Every pattern method lists its phases with codes 1, 3, 2 and 4 in that order. Zero-length
     * phases are kept, so each pattern always has four phases. Here all four phases last 4000, a
     * total of 16000.
     */
    public static List<PatternRoomEntity> squareBreathingPatterns() {
        return CollectionsKt.listOf(new PatternRoomEntity(
                CollectionsKt.listOf(
                        new PhaseRoomEntity(4000L, 1),
                        new PhaseRoomEntity(4000L, 3),
                        new PhaseRoomEntity(4000L, 2),
                        new PhaseRoomEntity(4000L, 4)
                ),
                1,
                null,
                4,
                null
        ));
    }

    /**
     * The phase durations are 4000, 7000, 8000 and 0, a total of 19000.
     */
    public static List<PatternRoomEntity> quatre78Patterns() {
        return CollectionsKt.listOf(new PatternRoomEntity(
                CollectionsKt.listOf(
                        new PhaseRoomEntity(4000L, 1),
                        new PhaseRoomEntity(7000L, 3),
                        new PhaseRoomEntity(8000L, 2),
                        new PhaseRoomEntity(0L, 4)
                ),
                1,
                null,
                4,
                null
        ));
    }

    /**
     * The two non-zero phases last 5000 each, a total of 10000.
     */
    public static List<PatternRoomEntity> coherencePatterns() {
        return CollectionsKt.listOf(new PatternRoomEntity(
                CollectionsKt.listOf(
                        new PhaseRoomEntity(5000L, 1),
                        new PhaseRoomEntity(0L, 3),
                        new PhaseRoomEntity(5000L, 2),
                        new PhaseRoomEntity(0L, 4)
                ),
                1,
                null,
                4,
                null
        ));
    }

    /**
     * Returns the same phase durations and codes as coherencePatterns, in a new list.
     */
    public static List<PatternRoomEntity> defaultPatterns() {
        new ArrayList();

        return CollectionsKt.listOf(new PatternRoomEntity(
                CollectionsKt.listOf(
                        new PhaseRoomEntity(5000L, 1),
                        new PhaseRoomEntity(0L, 3),
                        new PhaseRoomEntity(5000L, 2),
                        new PhaseRoomEntity(0L, 4)
                ),
                1,
                null,
                4,
                null
        ));
    }

    /**
     * Returns the shared static list itself, so every caller sees the same four sources in the
     * same order.
     */
    public static List<BreathPatternSource> getSources() {
        return sources;
    }

    /**
     * The two non-zero phases are 4000 and 6000, a total of 10000.
     */
    public static List<PatternRoomEntity> relaxationPatterns() {
        return CollectionsKt.listOf(new PatternRoomEntity(
                CollectionsKt.listOf(
                        new PhaseRoomEntity(4000L, 1),
                        new PhaseRoomEntity(0L, 3),
                        new PhaseRoomEntity(6000L, 2),
                        new PhaseRoomEntity(0L, 4)
                ),
                1,
                null,
                4,
                null
        ));
    }
}
