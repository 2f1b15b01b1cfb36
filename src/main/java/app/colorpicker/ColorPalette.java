/*
 * Reads the ball color array resource into a list of colors in resource order, through one shared
 * instance.
 */
package app.colorpicker;

import android.content.Context;
import android.content.res.TypedArray;

import com.brasania.evolved_user.ballmovement.R;

import java.util.ArrayList;
import java.util.List;

public final class ColorPalette {
    public static final ColorPalette INSTANCE = new ColorPalette();

    private ColorPalette() {
    }

    public final List loadBallColors(Context context) {
        TypedArray typedArray = context.getResources().obtainTypedArray(R.array.ball_color_v2);
        List colors = new ArrayList();
        int length = typedArray.length();
        int index = 0;

        for (int count = length; index < count; ++index) {
            // An entry with no color value yields the default 0.
            int color = typedArray.getColor(index, 0);
            colors.add(color);
        }

        // Releases the TypedArray, which must not be read after this.
        typedArray.recycle();
        return colors;
    }
}
