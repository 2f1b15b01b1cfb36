/*
 * Shared Function1 that turns a seconds value into text via AppUtils.helper.formatSeconds; invoke
 * accepts any Number, truncating it to long, and throws ClassCastException for anything else.
 */
package session2;

import app.events.AppUtils;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

final class SecondsFormatter extends Lambda implements Function1 {
    public static final SecondsFormatter instance = new SecondsFormatter();

    SecondsFormatter() {
        super(1);
    }

    public final String format(long seconds) {
        return AppUtils.helper.formatSeconds(seconds);
    }

    @Override
    public Object invoke(Object o) {
        return this.format(((Number) o).longValue());
    }
}
