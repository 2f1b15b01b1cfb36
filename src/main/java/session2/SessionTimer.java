/*
 * Drives the session clock on an Android Handler. Each run recomputes elapsed time from the paused
 * total plus the time since the last start, classifies it in whole seconds against
 * durationSeconds, and calls exactly one of the update, pre-end or end callbacks. Every run except
 * the ending one reposts itself after intervalMs, so the loop continues until elapsed time passes
 * the duration. The caller starts it by posting it to the handler and supplies both time sources.
 */
package session2;

import android.os.Handler;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Timer de session :
 * - récupère le temps écoulé,
 * - détermine si on est dans la fenêtre de pré-fin,
 * - si dépassement => fin de session,
 * - sinon => update normal
 */
public final class SessionTimer implements java.lang.Runnable {

    public static final Companion Companion = new Companion(null);
    public static final int MAX_TICK_COUNT = 8;

    private final long durationSeconds;
    private final Function0 getElapsedDurationBeforePause;
    private final Function0 getLastStartTime;
    private final Function1 onUpdateSessionTime;
    private final Function1 onPreEnd;
    private final Function0 onSessionEnd;
    private final Handler handler;
    private final long intervalMs;
    private final Function1 formatter;

    // Intervalle par défaut de 1000 ms lorsque le bit 0x80 du masque est positionné
    public SessionTimer(
            long durationSeconds,
            Function0 getElapsedDurationBeforePause,
            Function0 getLastStartTime,
            Function1  onUpdateSessionTime,
            Function1  onPreEnd,
            Function0 onSessionEnd,
            Handler handler,
            long intervalMs,
            int defaultsMask,
            DefaultConstructorMarker marker
    ) {
        // Every other argument passes through unchanged; the mask only decides intervalMs.
        this(durationSeconds,
                getElapsedDurationBeforePause,
                getLastStartTime,
                onUpdateSessionTime,
                onPreEnd,
                onSessionEnd,
                handler,
                (defaultsMask & 0x80) != 0 ? 1000L : intervalMs);
    }

    public SessionTimer(
            long durationSeconds,
            Function0 getElapsedDurationBeforePause,
            Function0 getLastStartTime,
            Function1  onUpdateSessionTime,
            Function1 onPreEnd,
            Function0 onSessionEnd,
            Handler handler,
            long intervalMs
    ) {
        super();

        Intrinsics.checkNotNullParameter(getElapsedDurationBeforePause, "getElapsedDurationBeforePause");
        Intrinsics.checkNotNullParameter(getLastStartTime, "getLastStartTime");
        Intrinsics.checkNotNullParameter(onUpdateSessionTime, "onUpdateSessionTime");
        Intrinsics.checkNotNullParameter(onPreEnd, "onPreEnd");
        Intrinsics.checkNotNullParameter(onSessionEnd, "onSessionEnd");
        Intrinsics.checkNotNullParameter(handler, "handler");

        this.durationSeconds = durationSeconds;
        this.getElapsedDurationBeforePause = getElapsedDurationBeforePause;
        this.getLastStartTime = getLastStartTime;
        this.onUpdateSessionTime = onUpdateSessionTime;
        this.onPreEnd = onPreEnd;
        this.onSessionEnd = onSessionEnd;
        this.handler = handler;
        this.intervalMs = intervalMs;

        this.formatter = SecondsFormatter.instance;
    }

    private long getElapsedTime() {
        long elapsedBefore = ((Number) getElapsedDurationBeforePause.invoke()).longValue();
        long sessionStart = ((Number) getLastStartTime.invoke()).longValue();
        // Returns a total in milliseconds: time accumulated before the last pause plus wall-clock
        // time since the last start. For example, 30000 plus (now minus start equal to 12500)
        // gives 42500.
        return elapsedBefore + (System.currentTimeMillis() - sessionStart);
    }

    private boolean isAfterSessionEnd(long elapsedSeconds) {
        return elapsedSeconds > durationSeconds;
    }

    private boolean isInPreEndWindow(long elapsedSeconds) {
        // Inclusive window of the last three seconds up to the duration. With durationSeconds 60
        // it covers 57 through 60; with durationSeconds 2 the lower bound is -1, so every second
        // from 0 counts as pre-end.
        return elapsedSeconds <= durationSeconds
                && (durationSeconds - 3) <= elapsedSeconds;
    }

    @Override
    public void run() {
        long elapsedMillis = getElapsedTime();
        // toSeconds truncates, so 56999 ms counts as 56 seconds and takes the normal update path
        // in a 60-second session.
        long elapsedSeconds = TimeUnit.MILLISECONDS.toSeconds(elapsedMillis);

        // The window is tested before the end check; the two never overlap, because the window
        // stops at durationSeconds and the end test needs a larger value.
        if (isInPreEndWindow(elapsedSeconds)) {
            onPreEnd.invoke(elapsedSeconds);
        } else if (isAfterSessionEnd(elapsedSeconds)) {
            // Arrêt de la session
            onSessionEnd.invoke();
            // Clears any other pending posts of this runnable, and the early return skips the
            // repost at the bottom, so no tick follows onSessionEnd.
            handler.removeCallbacks(this);
            return; // arrêt immédiat
        } else {
            onUpdateSessionTime.invoke(elapsedSeconds);
        }

        // Replanification du prochain tick
        handler.postDelayed(this, intervalMs);
    }

    // ---------------- Companion ----------------
    public static final class Companion {

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() { }
    }
}
