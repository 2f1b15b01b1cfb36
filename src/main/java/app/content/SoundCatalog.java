/*
 * Holds the app's fixed set of breathing sounds as a singleton. Each entry carries an id, a name
 * string resource and up to three raw audio resources. The list from getAvailableSounds is
 * computed once, on first use, through a Kotlin Lazy, and the two id lookups reuse it. getSounds
 * instead builds a new list on every call. Because isAllSoundsUnlocked returns true, the cached
 * list and getSounds(true) contain every entry, while getSounds(false) leaves out continuous
 * sounds.
 */
package app.content;

import com.brasania.evolved_user.ballmovement.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class SoundCatalog {

    public static final SoundCatalog instance;

    private static final Lazy soundsLazy;
    public static final int STABLE = 8;

    static {
        // The instance is assigned before the Lazy is created. The Lazy's lambda reads
        // SoundCatalog.instance only when first evaluated, which is after this block has finished.
        instance = new SoundCatalog();
        soundsLazy = LazyKt.lazy(new Function0 () {
            @Override
            public final List<BreathSound> invoke() {
                return SoundCatalog.getAvailableSounds(SoundCatalog.instance);
            }
        });
    }

    private SoundCatalog() { }

    private final List getCachedSounds() {
        return (List) soundsLazy.getValue();
    }

    /**
     * The list is rebuilt on each call. Its first entry, the continuous "5-flux" sound, is the
     * fallback in getSoundResId. Mask 56 is 8+16+32, so for the entries using it the two 0
     * resources and the false flag are replaced by the constructor's defaults. Mask 32 replaces
     * only the flag.
     */
    private final List getAllSounds() {
        // the trailing mask selects which arguments take the constructor's default values
        return CollectionsKt.listOf(
            new Object[] {
                new BreathSound("5-flux", R.string.continue_sound_1, R.raw.continue_sound_1,
                        R.raw.continue_sound_2, R.raw.continue_sound_3, true),
                new BreathSound("4", R.string.sound_bell, R.raw.bell_1,
                        R.raw.bell_2, R.raw.bell_3, false, 32, null),
                new BreathSound("0", R.string.sound1, R.raw.blop, 0, 0, false, 56, null),
                new BreathSound("1", R.string.sound2, R.raw.softhat, 0, 0, false, 56, null),
                new BreathSound("2", R.string.sound3, R.raw.dop, 0, 0, false, 56, null),
                new BreathSound("3", R.string.sound4, R.raw.mouthbass, 0, 0, false, 56, null)
            });
    }

    /**
     * An unknown id falls back to the first cached entry. For example, getSoundResId("9", 2)
     * returns the breath-out resource of "5-flux". An n of 1 selects the breath-in resource, 2
     * selects breath-out, and any other value, including 0 or 3, selects the hold resource.
     */
    public final int getSoundResId(String s, int n) {
        Intrinsics.checkNotNullParameter(s, "soundId");
        Iterator it = getCachedSounds().iterator();
        Object obj = null;
        BreathSound breathSound;
        while(true) {
            if(it.hasNext()) {
                breathSound = (BreathSound) it.next();
                if(Intrinsics.areEqual(breathSound.getId(), s)) {
                    obj = breathSound;
                    break;
                }
            } else break;
        }
        if(!(obj instanceof  BreathSound)) {
            obj = getCachedSounds().get(0);
        }
        breathSound = (BreathSound) obj;
        switch(n) {
            case 1:
                return breathSound.getResourceBreathIn();
            case 2:
                return breathSound.getResourceBreathOut();
            default:
                return breathSound.getResourceHold();
        }
    }

    /**
     * Same first-match scan as getSoundResId, but an unknown id returns null instead of falling
     * back.
     */
    public final BreathSound findSound(String s) {
        Intrinsics.checkNotNullParameter(s, "soundId");

        Object obj = null;
        Iterator it = getCachedSounds().iterator();
        BreathSound breathSound;
        while(true) {
            if(it.hasNext()) {
                breathSound = (BreathSound) it.next();
                if(Intrinsics.areEqual(breathSound.getId(), s)) {
                    obj = breathSound;
                    break;
                }
            } else break;
        }
        if(obj instanceof  BreathSound) {
            return (BreathSound) obj;
        }
        return null;
    }

    /**
     * With all true, the full list is returned. With all false, entries flagged as continuous
     * sounds are filtered out, which here drops only "5-flux" and leaves the five other entries in
     * their original order.
     */
    public final List getSounds(boolean all) {
        if(this.isAllSoundsUnlocked() && all) {
            return this.getAllSounds();
        }
        Iterable iterable = (Iterable) this.getAllSounds();
        Collection collection = new ArrayList<Object>();
        Iterator it = iterable.iterator();
        while(it.hasNext()) {
            Object obj = it.next();
            if(((BreathSound) obj).isContinueSound()) continue;
            collection.add(obj);
        }
        return (List) collection;
    }

    /**
     * Static bridge that lets the Lazy's lambda reach the private instance method.
     */
    public static final List getAvailableSounds(SoundCatalog sodcatalog) {
        return sodcatalog.getAvailableSounds();
    }

    /**
     * Constant true, so the cached list always includes continuous sounds, and getSounds depends
     * only on its argument.
     */
    private final boolean isAllSoundsUnlocked() {
        return true;
    }

    private final List getAvailableSounds() {
        if(this.isAllSoundsUnlocked()) {
            return this.getAllSounds();
        }
        Iterable iterable = (Iterable) this.getAllSounds();
        Collection arrayList = new ArrayList<Object>();
        Iterator iterator = iterable.iterator();
        while(iterator.hasNext()) {
            Object obj = iterator.next();
            if(!((BreathSound) obj).isContinueSound()) {
                arrayList.add(obj);
            }
        }
        return (List) arrayList;
    }
}
