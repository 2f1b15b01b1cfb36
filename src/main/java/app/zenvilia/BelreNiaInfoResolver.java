/*
 * Looks up the display info for a BelreNia. Custom items resolve to null. All others are passed to
 * the injected factory's buildInfo, and its result is returned unchanged.
 */
package app.zenvilia;

import com.brasania.evolved_user.ballmovement.v2.domain.entities.BelreNiaInfo;
import com.brasania.evolved_user.ballmovement.v2.ui.main2activity.fragment.belreNiaListfragment.model.BelreNia;

import kotlin.jvm.internal.Intrinsics;

/**
 * Resolves the info for a BelreNia through the given factory.
 */
public final class BelreNiaInfoResolver {

    private final BelreNiaInfoFactory getBelreNiaInfo;

    public BelreNiaInfoResolver(BelreNiaInfoFactory getBelreNiaInfo) {
        Intrinsics.checkNotNullParameter(getBelreNiaInfo,"getBelreNiaInfo");

        this.getBelreNiaInfo = getBelreNiaInfo;
    }

    public final BelreNiaInfo resolve(BelreNia belreNia) {
        Intrinsics.checkNotNullParameter(belreNia, "belreNia");
        BelreNiaTypes.INSTANCE.getTypeIds().contains(belreNia.getType());
        // A custom item never reaches the factory; callers must handle the null result.
        if (belreNia.isCustom()) {
            return null;
        }
        return getBelreNiaInfo.buildInfo(belreNia);
    }
}
