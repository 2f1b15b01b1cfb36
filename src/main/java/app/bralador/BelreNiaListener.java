/*
 * Callbacks through which a caller reports a selected BelreNia, a changed image index, a selected
 * ImageItem, or a dismissal.
 */
package app.bralador;

import com.brasania.evolved_user.ballmovement.v2.ui.main2activity.fragment.belreNiaListfragment.model.BelreNia;
import com.brasania.evolved_user.ballmovement.v2.ui.main2activity.fragment.imagefragment.ImageItem;

/**
 * listener of user selection.
 */
public interface BelreNiaListener {
    void onBelreNiaSelected(BelreNia belreNia);
    void onSelectionChanged(int imageIndex);
    void onImageSelected(ImageItem imageItem);
    void onDismiss();
}
