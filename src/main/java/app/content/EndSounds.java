/*
 * Singleton catalogue of end sounds. createSounds builds a new three-entry list on each call, and
 * getSounds returns that list directly. allSounds caches one such list on first access through
 * SoundsProvider, and findById searches only that cached copy.
 */
package app.content;

import com.brasania.evolved_user.ballmovement.R;

import java.util.Iterator;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class EndSounds {
    public static final EndSounds INSTANCE = new EndSounds();
    /**
     * Kotlin's lazy runs the provider once, on the first getValue, and keeps the result;
     * SoundsProvider calls back into getSounds.
     */
    private static final Lazy allSounds = LazyKt.lazy(SoundsProvider.INSTANCE);
    public static final int STABILITY;

    private EndSounds() {
    }

    private final List<EndSound> getLazySounds() {
        return (List) allSounds.getValue();
    }

    private List<EndSound> createSounds() {
        EndSound defaultSound = new EndSound("0", R.string.end_sound, R.raw.end_sound_2, false, 8, (DefaultConstructorMarker) null);
        EndSound bellSound = new EndSound("1", R.string.end_sound_2_bell, R.raw.end_sound_1, false, 8, (DefaultConstructorMarker) null);
        EndSound oldSound = new EndSound("2", R.string.end_sound_3_old_sound, R.raw.end_sound_old, false, 8, (DefaultConstructorMarker) null);
        return CollectionsKt.listOf(new EndSound[]{defaultSound, bellSound, oldSound});
    }


    /**
     * Returns the first cached sound with a matching id, else the cached entry at index 0, which
     * is the sound with id "0"; it never returns null.
     */
    public final EndSound findById(String soundId) {
        Intrinsics.checkNotNullParameter(soundId, "soundId");
        Iterator iterator = this.getLazySounds().iterator();
        Object candidate;
            while(true) {
                if (iterator.hasNext()) {
                    candidate = iterator.next();
                    if (!Intrinsics.areEqual(((EndSound)candidate).getId(), soundId)) {
                        continue;
                    }
                    break;
                }

                candidate = null;
                break;
            }

        EndSound found = (EndSound) candidate;
        return found == null ? (EndSound) this.getLazySounds().get(0) : found;
    }

    public final List<EndSound> getSounds() {
        // Each call returns new EndSound objects that are equal by value to the cached ones but
        // are not the same instances.
        return this.createSounds();
    }

    static {
        STABILITY = 8;
    }
}
