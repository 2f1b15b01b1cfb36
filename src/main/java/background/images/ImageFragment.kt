/*
 * Shows the images from ImageListLoader in a three-column grid. The view is a plain RecyclerView
 * built in code. Once it exists, the list is loaded on the IO dispatcher and the adapter is
 * attached back on the main thread, so the grid stays empty until loading ends.
 */
package background.images

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brasania.evolved_user.ballmovement.v2.ui.main2activity.fragment.imagefragment.ImageItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.inject
import ui.imagelist.ImageAdapter

/**
 * The home screen's image tab (Main2Activity, main2_start_fragment_choice 2): a grid of the
 * images that ImageListLoader gathers; a tap highlights the tapped image.
 */
class ImageFragment : Fragment() {
    private val imageListLoader: ImageListLoader by inject()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(requireContext()).apply { layoutManager = GridLayoutManager(context, 3) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The coroutine is tied to the view's lifecycle, so the load is dropped if the view is
        // destroyed before it finishes.
        viewLifecycleOwner.lifecycleScope.launch {
            val images = withContext(Dispatchers.IO) { imageListLoader.loadAllImages() }
            // lateinit lets the click lambda call the adapter it is passed into. The cast in the
            // lambda assumes every item is an ImageItem.
            lateinit var adapter: ImageAdapter
            adapter = ImageAdapter(requireContext(), images) { item: Any?, _: Any? -> adapter.setSelectedId((item as ImageItem).id) }
            (view as RecyclerView).adapter = adapter
        }
    }
}
