/*
 * Resolves media for screens. The Companion, reached through the static companion field, picks a
 * background drawable, builds the path of a music file in the app's private music directory, and
 * shows the feedback dialog. ImageHelper, reached through its static instance, turns an ImageItem
 * into either a File in the private imageDir or a drawable, and passes that to a caller-supplied
 * callback. When an image file is missing, it instead passes a fallback drawable id, shows a
 * toast, logs an error and resets the stored background selection to "0".
 */
package app.screenstate;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import app.analytics2.ErrorLogger;
import app.analytics2.ErrorReporter;
import app.analytics2.PeriodEventLogger;
import app.bralavio.BackgroundAudioChoice;
import app.common.FeedbackDialog;
import app.common.LocalizedStrings;

import com.brasania.evolved_user.ballmovement.R;
import com.brasania.evolved_user.ballmovement.v2.ui.main2activity.fragment.imagefragment.ImageItem;

import java.io.File;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/*
Helpers for the feedback dialog, background audio and background images
 */
public abstract class MediaHelpers {

    public static final class Companion {

        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * basic true selects the basic background image, false the gradient.
         */
        public final Drawable getBackgroundDrawable(Context context, boolean basic) {
            // A null context throws at once, naming the parameter "context".
            Intrinsics.checkNotNullParameter(context, "context");
            return ContextCompat.getDrawable(context, basic ? R.drawable.bg_image_basic : R.drawable.bg_new_gradient);
        }


        public final String getMusicFilePath(Context context, BackgroundAudioChoice backgroundAudioChoice) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(backgroundAudioChoice, "backgroundAudioChoice");
            // A null or empty file name is reported as a bug, and the method returns an empty
            // string instead of a path, so callers must be able to handle "".
            if (backgroundAudioChoice.getFileName() == null || backgroundAudioChoice.getFileName().length() == 0) {
                ErrorReporter.logDocumentDefault(new ErrorReporter(), "bug", "[music ] gros probleme fname vide", null, null, 12, null);
                return "";
            }
            // getDir creates the private music directory if it does not yet exist, and the file
            // name is appended after a slash.
            String str = new ContextWrapper(context).getDir("music", Context.MODE_PRIVATE).getAbsolutePath() + "/" + backgroundAudioChoice.getFileName();
            // A missing file is only logged. The path is still returned, so the caller may receive
            // a path to a file that does not exist.
            if (new File(str).exists()) {
                return str;
            }
            PeriodEventLogger.logPeriodEventDefault(new PeriodEventLogger(), "bug", "audio", "[music] fichier non trouvé : " + str, null, null, 24, null);
            return str;
        }

        // Show share feedback dialog
        public final void shareFeedback(Activity activity, Function1 function1) {
            Intrinsics.checkNotNullParameter(activity, "activity"); // check if it's not null
            Intrinsics.checkNotNullParameter(function1, "onFeedbackSent");
            // The callback is handed to the dialog unchanged; this method does nothing after
            // showing it.
            new FeedbackDialog(activity, new LocalizedStrings(activity), function1).show2();


        }
    }



    public static final Companion companion = new Companion((DefaultConstructorMarker) null);

    /*
    Shows an exercise image from a drawable or from the private image directory
     */
    public static final class ImageHelper {

        private ImageHelper() {
        }

        // return the imageDir
        private final File getImageDir(Context context) {
            // getDir creates the directory on first use.
            File dir = new ContextWrapper(context).getDir("imageDir", Context.MODE_PRIVATE);
            Intrinsics.checkNotNullExpressionValue(dir, "cw.getDir(\"imageDir\", Ap…patActivity.MODE_PRIVATE)");
            return dir;
        }

        /**
         * The callback receives an Integer drawable id rather than a File, so showImage's callback
         * must accept both types. The stored selection is reset to "0" in the "data" preferences,
         * and apply writes it in the background.
         */
        private final void showImageError(Context context, ImageView imageView, Function1 function1) {
            function1.invoke(Integer.valueOf(R.drawable.bridge_24));
            Toast.makeText(context, "Image Error ", Toast.LENGTH_LONG).show();
            new ErrorLogger().logError("2323 Exercise Image file Error");
            SharedPreferences.Editor edit = context.getSharedPreferences("data", Context.MODE_PRIVATE).edit();
            edit.putString("selectedBackgroundImageId", "0");
            edit.apply();
        }



        /**
         * The callback gets a File for a stored image, the bridge_24 drawable id when that file is
         * missing, or the value of ImageItem.Companion.drawableForId for a drawable item.
         */
        public final void showImage(Context context, ImageView imageView, ImageItem imageItem, Function1 function1) {
            Intrinsics.checkNotNullParameter(context, "activity");
            Intrinsics.checkNotNullParameter(imageView, "imageView");
            Intrinsics.checkNotNullParameter(imageItem, "image");
            Intrinsics.checkNotNullParameter(function1, "showImage");
            // Non-drawable items are looked up by name inside imageDir. Each branch returns, so
            // the drawable path at the end runs only for drawable items.
            if (!imageItem.isDrawable()) {
                File imageDir = getImageDir(context);
                File file = new File(imageDir, imageItem.getImageName());
                if (file.exists()) {
                    function1.invoke(file);
                    return;
                } else {
                    showImageError(context, imageView, function1);
                    return;
                }
            }
            function1.invoke(ImageItem.Companion.drawableForId(imageItem.getId()));
        }



        /**
         * The private constructor makes this the only ImageHelper.
         */
        public static final ImageHelper instance = new ImageHelper();
    }

}
