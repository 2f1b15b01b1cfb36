/*
 * Writes Intent extras for opening a breath work. putBelreNiaExtras always records
 * BelreNiaListAdapter's simple name as a marker. When it is given a model, it also stores a
 * BelreNiaDefaultUiModel that pairs the model's breath work with a fixed catalog image.
 * putBelreNiaUiModelExtras instead stores a true flag, the model and its image item.
 */
package app.belrenia;

import android.content.Intent;

import background.images.ImageCatalog;
import app.obvalia.BelreNiaDefaultUiModel;
import com.brasania.evolved_user.ballmovement.v2.ui.activity.breathworklist.BelreNiaListAdapter;
import com.brasania.evolved_user.ballmovement.v2.ui.main2activity.fragment.belreNiaListfragment.model.BelreNia;
import com.brasania.evolved_user.ballmovement.v2.ui.main2activity.fragment.imagefragment.ImageItem;

import kotlin.jvm.internal.Intrinsics;

public abstract class BelreNiaIntents {
    /**
     * A null model is allowed: the intent then gets only the marker and the string "true".
     */
    public static final void putBelreNiaExtras(Intent intent, BelreNiaUiModel belreNiaUiModel) {
        Intrinsics.checkNotNullParameter(intent, "intent");
        intent.putExtra("bwdl4sou42ce", BelreNiaListAdapter.class.getSimpleName());
        String str = "true";
        if (belreNiaUiModel != null) {
            BelreNia belreNia = belreNiaUiModel.getBelreNia();
            // A new ImageCatalog is built on each call, and checkNotNull throws if it has no item
            // with id "2".
            ImageItem imageItem = new ImageCatalog().findById("2");
            Intrinsics.checkNotNull(imageItem);
            BelreNiaDefaultUiModel belreNiaDefaultUiModel = new BelreNiaDefaultUiModel(belreNia, imageItem);
            str = "false";
            intent.putExtra("ecbfbwl26311", belreNiaDefaultUiModel);
        }
        // The flag is stored as the String "true" or "false", not as a boolean, so readers must
        // fetch it as a String.
        intent.putExtra("ecbfbwodl2311", str);
    }

    /**
     * The parameter is app.bralavio.BelreNiaUiModel, a different class from this package's
     * BelreNiaUiModel.
     */
    public static final void putBelreNiaUiModelExtras(Intent intent, app.bralavio.BelreNiaUiModel breathWorUIModel) {
        Intrinsics.checkNotNullParameter(intent, "intent");
        Intrinsics.checkNotNullParameter(breathWorUIModel, "breathWorUIModel");
        intent.putExtra("fbwl", true);
        intent.putExtra("fbwl2311", breathWorUIModel);
        intent.putExtra("ep0wl9t2311", breathWorUIModel.getImageItem());
    }
}
