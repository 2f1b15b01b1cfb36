/*
 * Final RelativeLayout subclass with only a Context constructor, so instances are created in code.
 */
package app.ads;

import android.content.Context;
import android.widget.RelativeLayout;

public final class RelativeContainerView extends RelativeLayout {
    public RelativeContainerView(Context context) {
        super(context);
    }
}
