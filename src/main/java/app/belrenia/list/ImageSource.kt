package app.belrenia.list

/**
 * Where a Home card's artwork comes from: nothing, the placeholder drawable (artwork still to be
 * fetched), or a known image (a drawable resource or a cached file) under its image id.
 */
sealed class ImageSource {
    object ImageSourceNone : ImageSource()

    object ImageSourceDrawable : ImageSource()

    data class ImageSourceCustom(val id: String, val path: Any) : ImageSource()
}
