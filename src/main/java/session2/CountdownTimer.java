/*
 * Counts down whole steps on an Android Handler. Each run reports the current remaining count,
 * decrements it and reschedules itself after intervalMs. When the count reaches zero, or when the
 * timer is infinite, it reports completion once and stops rescheduling. The caller starts it by
 * posting it to the handler.
 */
package session2;

import android.os.Handler;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CountdownTimer implements Runnable {

    private final Handler handler;
    private final Function1 onUpdateCountdown;
    private final Function0 onCountdownFinished;
    private final boolean isInfinite;
    private final long intervalMs;
    private int remainingSeconds;

    // Intervalle par défaut de 1000 ms lorsque le bit 0x20 du masque est positionné
    public CountdownTimer(
            int initialCountdown,
            boolean isInfinite,
            Function1 onUpdateCountdown,
            Function0 onCountdownFinished,
            Handler handler,
            long intervalMs,
            int defaultsMask,
            DefaultConstructorMarker marker) {
        // Every other argument passes through unchanged; only intervalMs depends on the mask.
        this(initialCountdown, isInfinite, onUpdateCountdown, onCountdownFinished, handler, (defaultsMask & 0x20) != 0 ? 1000L : intervalMs);
    }

    public CountdownTimer(
            int initialCountdown,
            boolean isInfinite,
            Function1 onUpdateCountdown,
            Function0 onCountdownFinished,
            Handler handler,
            long intervalMs) {
        super();

        Intrinsics.checkNotNullParameter(onUpdateCountdown, "onUpdateCountdown");
        Intrinsics.checkNotNullParameter(onCountdownFinished, "onCountdownFinished");
        Intrinsics.checkNotNullParameter(handler, "handler");

        this.remainingSeconds = initialCountdown;
        this.isInfinite = isInfinite;
        this.onUpdateCountdown = onUpdateCountdown;
        this.onCountdownFinished = onCountdownFinished;
        this.handler = handler;
        this.intervalMs = intervalMs;
    }

    @Override
    public void run() {
        // With initialCountdown 3, the update callback gets 3, 2 and 1 on successive runs, and the
        // fourth run finishes. A count of zero or less, or isInfinite set to true, finishes on the
        // first run.
        if (!isInfinite && remainingSeconds > 0) {
            onUpdateCountdown.invoke(remainingSeconds);
            remainingSeconds--;
            handler.postDelayed(this, intervalMs);
        } else {
            onCountdownFinished.invoke();
        }
    }
}
