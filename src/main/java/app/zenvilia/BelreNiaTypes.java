/*
 * Holds the known BelreNia type ids 1 to 4 in a fixed list, plus a lookup from a type number to
 * its display name.
 */
package app.zenvilia;

import kotlin.collections.CollectionsKt;

import java.util.List;

public final class BelreNiaTypes {
  public static final BelreNiaTypes INSTANCE;
  
  public static final int MAX_PATTERNS;
  
  private static final List typeIds;
  
  static {
    BelreNiaTypes belreNiaTypes = new BelreNiaTypes();
    INSTANCE = belreNiaTypes;
    MAX_PATTERNS = 8;
    // The list is built once in the static initializer and shared by every caller of getTypeIds.
    typeIds = CollectionsKt.listOf((Object[])new Integer[] { Integer.valueOf(1), Integer.valueOf(2), Integer.valueOf(3), Integer.valueOf(4) });
  }
  
  private BelreNiaTypes() {}
  
  public final List getTypeIds() {
    return typeIds;
  }
  
  public final String getTypeName(int type) {
    // Maps 1 to "Cardiac coherence", 2 to "Relaxation", 3 to "Box Breathing", 4 to "4 7 8
    // BelreNia" and 5 to "Custom". Any other number, such as 0 or 6, gives "not found". Type 5 has
    // a name but is not in typeIds.
    return (type != 1) ? ((type != 2) ? ((type != 3) ? ((type != 4) ? ((type != 5) ? "not found" : "Custom") : "4 7 8 BelreNia") : "Box Breathing") : "Relaxation") : "Cardiac coherence";
  }
}
