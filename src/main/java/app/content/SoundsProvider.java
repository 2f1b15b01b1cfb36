/*
 * Zero-argument function that EndSounds hands to Kotlin's lazy; each invoke builds a fresh sound
 * list through EndSounds.getSounds.
 */
package app.content;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class SoundsProvider extends Lambda<List<? extends EndSound>> implements Function0<List<? extends EndSound>> {

    public static final SoundsProvider INSTANCE = new SoundsProvider();

    SoundsProvider() {
        super(0);
    }

    public final List<EndSound> invoke() {
        return EndSounds.INSTANCE.getSounds();
    }
}
