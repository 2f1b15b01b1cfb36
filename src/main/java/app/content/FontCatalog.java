/*
 * Builds a fixed, ordered list of named typefaces once per instance and resolves an id string to
 * one of them. Four bundled font resources are loaded through ResourcesCompat.getFont, and each
 * one falls back to the platform sans-serif face when the load returns null. Three platform faces
 * follow them in the list. findFont scans that list for the id and returns sans-serif when nothing
 * matches, so callers get a Typeface rather than null. getFonts hands out the list that the
 * constructor built.
 */
package app.content;

import android.content.Context;
import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

import com.brasania.evolved_user.ballmovement.R;

import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class FontCatalog {

    public static final Companion Companion = new Companion(null);

    public static final int STABLE = 8;

    /**
     * Assigned only in the constructor. It holds FontFamily entries in display order, with
     * "default" first.
     */
    private List fonts;

    public FontCatalog(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");

        // getFont returns null when the resource cannot be loaded. Substituting SANS_SERIF keeps
        // each list entry holding a usable face, and the check on the next line then cannot fail.
        Typeface typeface = ResourcesCompat.getFont(context, R.font.crimsontext_semibold);
        if(typeface == null) typeface = Typeface.SANS_SERIF;
        Intrinsics.checkNotNullExpressionValue(typeface, "ResourcesCompat.getFont(…d) ?: Typeface.SANS_SERIF");

        Typeface typeface2 = ResourcesCompat.getFont(context, R.font.sofiasansmedium);
        if(typeface2 == null) typeface2 = Typeface.SANS_SERIF;
        Intrinsics.checkNotNullExpressionValue(typeface2, "ResourcesCompat.getFont(…m) ?: Typeface.SANS_SERIF");

        Typeface typeface3 = ResourcesCompat.getFont(context, R.font.open_sans_semibold);
        if(typeface3 == null) typeface3 = Typeface.SANS_SERIF;
        Intrinsics.checkNotNullExpressionValue(typeface3, "ResourcesCompat.getFont(…d) ?: Typeface.SANS_SERIF");

        Typeface typeface4 = ResourcesCompat.getFont(context, R.font.playwrite_mag);
        if(typeface4 == null) typeface4 = Typeface.SANS_SERIF;
        Intrinsics.checkNotNullExpressionValue(typeface4, "ResourcesCompat.getFont(…g) ?: Typeface.SANS_SERIF");

        Typeface sansSerif = Typeface.SANS_SERIF;
        Intrinsics.checkNotNullExpressionValue(sansSerif, "SANS_SERIF");

        Typeface monospace = Typeface.MONOSPACE;
        Intrinsics.checkNotNullExpressionValue(monospace, "MONOSPACE");

        Typeface serif = Typeface.SERIF;
        Intrinsics.checkNotNullExpressionValue(serif, "SERIF");

        // The ids are distinct, so the first-match lookup in findFont is unambiguous. Adding an
        // entry with a repeated id would leave the later entry unreachable by findFont.
        this.fonts = CollectionsKt.listOf(
            new Object[] {
                new FontFamily("default", typeface),
                new FontFamily("font1_sofia", typeface2),
                new FontFamily("font2_penSans", typeface3),
                new FontFamily("font3_play_write", typeface4),
                new FontFamily("androidDefault", sansSerif),
                new FontFamily("monospace", monospace),
                new FontFamily("serif", serif)
            });
    }

    /**
     * Scans for the first entry whose id equals the argument exactly, including case. For example,
     * "serif" returns Typeface.SERIF, while "Serif" or an unknown id falls through to SANS_SERIF.
     */
    public final Typeface findFont(String id) {
        Intrinsics.checkNotNullParameter(id, "id");
        Object obj = null;
        Iterator it = this.fonts.iterator();
        Object value;
        while(true) {
            if(it.hasNext()) {
                value = it.next();
                if(Intrinsics.areEqual(((FontFamily) value).getId(), id)) {
                    break;
                }
                continue;
            }
            // Reached only when the iterator is exhausted, so value is null exactly when no id
            // matched.
            value = null;
            break;
        }
        FontFamily fontFamily = (FontFamily) value;
        if(fontFamily != null) {
            obj = fontFamily.getTypeface();
        }
        // obj is still null when there was no match. In that case the instanceof test fails and
        // the sans-serif fallback below is returned.
        if(obj instanceof  Typeface) return (Typeface) obj;
        Typeface sansSerif = Typeface.SANS_SERIF;
        Intrinsics.checkNotNullExpressionValue(sansSerif, "SANS_SERIF");
        return sansSerif;
    }

    public final List getFonts() {
        return fonts;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() { }
    }
}
