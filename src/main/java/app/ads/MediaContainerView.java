/*
 * FrameLayout subclass that offers setters for an image scale type and a MediaContent. It has only
 * the Context constructor, so it can be created in code but not inflated from layout XML, which
 * needs a Context-and-AttributeSet constructor.
 */
package app.ads;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.android.gms.ads.MediaContent;

public class MediaContainerView extends FrameLayout {
    public MediaContainerView(Context context) {
        super(context);
    }

    public void setImageScaleType(ImageView.ScaleType type) {
    }

    public void setMediaContent(MediaContent mediaContent) {
    }
}
