/*
 * Contract for narrowing a list of catalog entries to one BelreNiaFilterType.
 */
package app.belrenia;

import java.util.List;

public interface BelreNiaFilter2 {
    List filter(BelreNiaFilterType belreNiaFilterType, List list);
}
