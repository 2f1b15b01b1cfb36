package imagedialog

import app.image.model.ImageSource
import imagedialog.FilterAdapter.Companion.FilterItem

/** What the image picker's list shows: its filter headers, or the images of the current filter. */
sealed class ViewState {

    class FiltersLoaded(val filters: List<FilterItem>) : ViewState()

    class ImagesLoaded(val images: List<ImageSource>) : ViewState()
}
