/*
 * Holds one shared static WeakHashMap, whose entries disappear once their keys are no longer
 * strongly referenced elsewhere.
 */
package app.ads;

import java.util.WeakHashMap;

public abstract class WeakCacheHolder {
    public static final WeakHashMap cache = new WeakHashMap();
}
