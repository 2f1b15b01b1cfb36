/*
 * Maps a BelreNiaInfoDataModel to a BelreNiaInfo by copying its list of InfoDataModel entries into
 * new Info objects in the same order.
 */
package app.obvalia;

import com.brasania.evolved_user.ballmovement.v2.domain.entities.BelreNiaInfo;
import com.brasania.evolved_user.ballmovement.v2.domain.entities.Info;
import com.brasania.evolved_user.ballmovement.v2.ui.model.BelreNiaInfoDataModel;
import com.brasania.evolved_user.ballmovement.v2.ui.model.InfoDataModel;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Converts the UI data model into the domain BelreNiaInfo and keeps title and description as
 * they are.
 */
public abstract class BelreNiaMapper {
    public static final BelreNiaInfo toBelreNiaInfo(BelreNiaInfoDataModel model) {
        // Throws when model is null, before any field is read.
        Intrinsics.checkNotNullParameter(model, "<this>");
        String title = model.getTitle();
        String description = model.getDescription();
        Iterable infoModels = model.getInfo();

        // Initial capacity is the source size when it is a Collection, else 10; it only presizes,
        // and the list still grows as needed.
        Collection destination = new ArrayList(CollectionsKt.collectionSizeOrDefault(infoModels, 10));
        Iterator iterator = infoModels.iterator();
        while(iterator.hasNext()) {
            Object next = iterator.next();
            InfoDataModel it = (InfoDataModel)next;
            // Only title and description are carried over to each Info.
            Info info = new Info(it.getTitle(), it.getDescription());
            destination.add(info);
        }

        List info = (List)destination;
        return new BelreNiaInfo(title, description, info);
    }
}
