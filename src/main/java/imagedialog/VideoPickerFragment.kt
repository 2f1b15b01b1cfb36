/*
 * Shows a full-screen four-column grid of videos from VideoViewModel and reports what the user
 * picks through the callback given to setResultCallback. Tapping an item tells the ViewModel, and
 * if the video is free or the user is premium, sends SaveSelectedVideoId and then tries to return
 * a uri. The uri comes straight from a bundled resource or a stored file, or arrives later through
 * a SaveImageSuccess event once the ViewModel has loaded the file. Delete taps go to the
 * ViewModel, and VideoDeleteSuccess unselects the item and passes on the new image id.
 */
package imagedialog

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.GridLayoutManager
import app.events.AppUtils
import app.events.LocalizedStrings
import app.events.TextKey
import app.ui.binding.VideoPickerFragmentBinding
import app.video.VideoActionResult
import app.video.VideoPickerAdapter
import app.video.VideoViewModel
import app.video.model.VideoItemUIModel
import com.brasania.evolved_user.ballmovement.R
import history.SpacingItemDecoration
import org.koin.androidx.viewmodel.ext.android.getViewModel
import java.io.File

class VideoPickerFragment : DialogFragment(){

    // View binding to access the layout views
    private var _binding: VideoPickerFragmentBinding? = null
    /**
     * Only valid between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    private val binding get() = _binding!!

    // Resolved through Koin in onViewCreated
    private lateinit var viewModel: VideoViewModel

    // Adapter that connects video data to the RecyclerView
    private lateinit var videoDialogAdapter: VideoPickerAdapter

    //This is the callback that will be triggered when a video event occurs.
    private var resultCallback: ((ImageEvent) -> Unit)? = null


    // Fragment creation helper
    companion object {
        fun newInstance(): VideoPickerFragment = VideoPickerFragment()
    }


    override fun getTheme(): Int {
        return R.style.FullScreenDialogStyle
    }


    // Create the layout and return its root view
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        setStyle(STYLE_NO_TITLE, R.style.FullScreenDialogStyle)
        _binding = VideoPickerFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Must be assigned before setupRecyclerView and observeViewModel, which both read
        // viewModel; the adapter in turn must exist before observers fire, since they call
        // videoDialogAdapter.
        viewModel = getViewModel()

        // Load initial videos
        viewModel.loadVideoList()

        // Set up the RecyclerView and its adapter
        setupRecyclerView()

        // Set up button click listeners
        setupListeners()

        // Observe ViewModel data and events
        observeViewModel()
    }

    override fun onStart() {
        super.onStart()

        // Make the dialog fill the entire screen
        dialog?.window?.apply {
            // Done in onStart because the dialog window exists by then; MATCH_PARENT on both axes
            // makes the dialog cover the screen.
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setWindowAnimations(R.style.DialogAnimation)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Clear binding to avoid memory leaks
        _binding = null
    }


    // Sets up the RecyclerView with grid layout and adapter
    private fun setupRecyclerView() = with(binding.imageList) {

        // Arrange items in 4-column grid
        layoutManager = GridLayoutManager(requireContext(), 4)

        // Create the adapter with select/delete callbacks
        videoDialogAdapter = VideoPickerAdapter(
            viewModel.isPremium(),
            ::onVideoSelected,
            ::onDeleteClick
        )
        adapter = videoDialogAdapter

        val VERTICAL_SPACE_DP = 16
        // Add extra vertical spacing between items
        addItemDecoration(SpacingItemDecoration(VERTICAL_SPACE_DP))
    }



    // Passes the click result back to the parent fragment
    private fun returnResult(videoItem: VideoItemUIModel, videoUri: Uri) {
        val result = ImageEvent.OnVideoItemSelected(videoItem, videoUri)
        // When no callback is set, the pick is only logged, but the parent dialog is still
        // dismissed below.
        if (resultCallback != null) {
            resultCallback?.invoke(result)
        } else {
            viewModel.logVideoDialogBug()
        }
        dismissDialog()
    }


    // Observe ViewModel state and events
    private fun observeViewModel(){
        // Bound to viewLifecycleOwner so updates stop after onDestroyView clears the binding; a
        // null list leaves the grid unchanged.
        viewModel.state.observe(viewLifecycleOwner){ videoList ->
                if (videoList != null) {
                    videoDialogAdapter.submitItems(videoList)
                }
            }
        // Dismissed shows the loader and blocks touches; only SaveImageSuccess and SaveVideoError
        // clear that block again through hideLoading, while a delete error only shows a toast.
        viewModel.events.observe(viewLifecycleOwner) { state ->
            when (state) {
                is VideoActionResult.VideoDeleteError -> AppUtils.helper.showToast(requireContext(), "Error")
                is VideoActionResult.SaveVideoError -> showErrorMessage(state.userMsg)
                is VideoActionResult.Idle -> Unit
                is VideoActionResult.SaveImageSuccess -> {
                    onFileSaved(state.videoItem, state.video)
                }
                is VideoActionResult.Dismissed -> showLoading()
                is VideoActionResult.VideoDeleteSuccess -> {
                    onDeleteSuccess(state.videoItemToDelete, state.newImageId)
                }
            }
        }
    }

    //The provided callback will be invoked when a video event is triggered
    fun setResultCallback(callback: (ImageEvent) -> Unit) {
        resultCallback = callback
    }

    private fun setupListeners() = Unit // Nothing yet, but placeholder exists

    private fun showLoading() {
        with(binding.loader) {
            visibility = View.VISIBLE
        }
        // Sets FLAG_NOT_TOUCHABLE on the host activity's window, so touches there are ignored
        // until hideLoading clears the same flag.
        requireActivity().window.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
        )
    }

    private fun hideLoading() {
        with(binding.loader) {
            visibility = View.GONE
        }
        requireActivity().window.clearFlags(
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
        )
    }

    private fun dismissDialog() {
        // Requires this fragment to be a child of a DialogFragment; otherwise the cast throws, and
        // with no parent at all it fails too.
        val parentFragment = parentFragment as DialogFragment
        parentFragment.dismiss()
    }


    private fun onFileSaved(videoToSend: VideoItemUIModel, video: File) {
        hideLoading()
        // The stored file becomes a file-scheme Uri before it is returned like a local video.
        val uri = Uri.fromFile(video)
        returnResult(videoToSend, uri)
    }

    private fun onVideoSelected(video: VideoItemUIModel) {
        // The ViewModel is informed even for locked videos; only the rest of the flow is gated by
        // canOpenVideo.
        viewModel.onMediaVideoSelected(video)
        if (canOpenVideo(video)) {
            notifyVideoPicked(video)
        }
    }

    fun onDeleteClick(videoItemUIModel: VideoItemUIModel) {
        viewModel.onVideoItemSelected(videoItemUIModel)
    }

    private fun onDeleteSuccess(video: VideoItemUIModel, newImageId: String) {
        val message = LocalizedStrings.instance.getText(TextKey.DELETE_SUCCESS)
        notifyDeleteResult(message, video, newImageId)
    }

    private fun notifyDeleteResult(message: String, video: VideoItemUIModel, newImageId: String){
        // Clears the selection flag so the grid redraws the item as unselected after its deletion.
        val updatedVideo = copyWithSelection(video, isSelected = false)
        videoDialogAdapter.updateItem(updatedVideo)
        AppUtils.helper.showToast(requireContext(), message)
        val result = ImageEvent.OnImageIdSelected(newImageId)
        if (resultCallback != null) {
            resultCallback?.invoke(result)
        } else {
            viewModel.logVideoDialogBug()
        }
    }


    /**
     * Copies every field positionally and swaps only the selection flag, so the argument order
     * must match VideoItemUIModel's constructor; for example, an item with isSelected true comes
     * back identical except isSelected false.
     */
    fun copyWithSelection(
        videoItem: VideoItemUIModel,
        isSelected: Boolean
    ): VideoItemUIModel = videoItem.copy(videoItem.id, videoItem.fileName, videoItem.miniThumbnailUrl, videoItem.isResource, videoItem.isFree, videoItem.videoPath, isSelected, videoItem.uri)

    private fun notifyVideoPicked(video: VideoItemUIModel) {
        val result = ImageEvent.SaveSelectedVideoId(video)
        if (resultCallback != null) {
            resultCallback?.invoke(result)
        } else {
            viewModel.logVideoDialogBug()
        }
        // Runs whether or not the callback was set, so a missing callback still lets the video be
        // resolved and returned.
        handleVideoSelection(video)
    }

    // Returns a local video directly, otherwise asks the ViewModel to fetch it
    private fun handleVideoSelection(video: VideoItemUIModel) {
        // Three paths: a resource returns its own uri, or nothing if that uri is null; a file not
        // yet stored is requested from the ViewModel and comes back later via SaveImageSuccess; a
        // stored file returns the ViewModel's uri, or nothing if it gives null.
        val uri = if (video.isResource) {
            video.uri ?: return
        } else {
            if (!viewModel.imageExists(video.fileName)) {
                viewModel.loadVideoFile(video)
                return
            }
            viewModel.getVideoUri(video) ?: return
        }
        returnResult(video, uri)
    }

    private fun showErrorMessage(message: String) {
        // Logged with a fixed tag, shown to the user, and the loader hidden so touches work again
        // after a failed save.
        AppUtils.helper.logDebug("error: $message", "VideoPickerFrag")
        AppUtils.helper.showToast(requireContext(), message)
        hideLoading()
    }

    /**
     * Free videos always open; any other video opens only when the ViewModel reports premium, so a
     * paid video for a non-premium user stops after onMediaVideoSelected.
     */
    private fun canOpenVideo(video: VideoItemUIModel): Boolean =
        if (video.isFree) {
            true
        } else {
            viewModel.isPremium()
        }

}
