package ui.imagelist;

/**
 * Maps a breath work's or image's mini artwork name ("mini_1" ... "mini_31") to its bundled
 * drawable, through ImageAdapter's table; null for any other name.
 */
public final class ArtworkUrlResolver {
    private ArtworkUrlResolver() {
    }

    public static Integer resolve(String miniArtWorkUrl) {
        return ImageAdapter.Companion.miniArtworkResId(miniArtWorkUrl);
    }

    public static Integer drawableResFor(String miniArtWorkUrl) {
        return resolve(miniArtWorkUrl);
    }

    public static Integer drawableForUrl(String miniArtWorkUrl) {
        return resolve(miniArtWorkUrl);
    }
}
