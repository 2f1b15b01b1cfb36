package app.dialog2;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

public final class ImageLoader {
    public static final ImageLoader INSTANCE = new ImageLoader();

    private ImageLoader() {

    }

    public final void loadImage(@NonNull ImageView imageView, @NonNull Object image) {
        // The application context ties the request to the application's lifetime, not to the
        // view's screen.
        RequestManager requestManager = Glide.
            with(imageView.getContext().getApplicationContext());
        o6.f_2 requestOptions = (o6.f_2) new o6.f_2().c();
        requestManager.load(image).apply(requestOptions.g0(new f6.c0_2(14))).into(imageView);
    }
}
