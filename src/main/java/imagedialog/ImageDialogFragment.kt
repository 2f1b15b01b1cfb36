/*
 * Shows a full-screen dialog with a four-column image grid and a horizontal filter row. The user
 * can pick an image, upload one from the gallery, or delete one. Data comes from
 * ImagePickerViewModel's LiveData into ImageAdapter and FilterAdapter. Taps go back to the view
 * model, which answers through lambdas. Every outcome is reported through one ImageEvent callback
 * that must be set with setResultCallback; while it is null, each dispatch calls
 * logImageDialogCallbackBug instead. Selection and upload flows end by dismissing the parent
 * DialogFragment, not this fragment.
 */
package imagedialog

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics2.ErrorReporter
import app.analytics2.PeriodEventLogger
import app.dialog2.DrawableFactory
import app.dialog2.MessageDialog
import app.events.AppUtils
import app.events.LocalizedStrings
import app.events.TextKey
import app.music.files.MusicFileHelper
import app.ui.binding.DialogFullScreenBinding
import ui.imagelist.ArtworkUrlResolver
import background.images.ImageCatalog
import com.brasania.evolved_user.ballmovement.R
import app.image.model.ImageSource as ImageItemUIModel
import com.brasania.evolved_user.ballmovement.v2.ui.main2activity.fragment.imagefragment.ImageItem
import history.SpacingItemDecoration
import imagedialog.FilterAdapter.Companion.FilterItem
import imagedialog.FilterAdapter.Companion.FilterType
import org.koin.androidx.viewmodel.ext.android.getViewModel

class ImageDialogFragment : DialogFragment() {


    private lateinit var imageDialogAdapter: ImageAdapter

    private lateinit var filterAdapter: FilterAdapter
    private lateinit var viewModel: ImagePickerViewModel
    private var fullScreenBinding: DialogFullScreenBinding? = null
    private var callback: ((ImageEvent) -> Unit)? = null

    /**
     * Only valid between onCreateView and onDestroyView; reading it outside that window throws
     * because fullScreenBinding is null.
     */
    private val binding: DialogFullScreenBinding
        get() = fullScreenBinding!!


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        setStyle(STYLE_NO_TITLE, R.style.FullScreenDialogStyle)
        inflater.inflate(R.layout.dialog_full_screen, container, false)
        // This binding's root is the view returned below, so every later binding access refers to
        // these views.
        fullScreenBinding = DialogFullScreenBinding.inflate(inflater, container, false)
        return binding.root
    }


    /**
     * Registered as a property initializer so registration happens before the fragment starts, as
     * the Activity Result API requires. A non-OK result or a result without a data URI is ignored.
     */
    private val pickLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val uri = result.data?.data
                uri?.let { onImagePicked(it) }
            }
        }

    /**
     * Set this before the view is created, or the Empty event sent in onViewCreated is lost.
     */
    fun setResultCallback(callback: (ImageEvent) -> Unit) {
        this.callback = callback
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding keeps destroyed views from being held; any binding access after
        // this point throws.
        fullScreenBinding = null
    }

    override fun onPause() {
        super.onPause()
        hideLoading()
    }

    override fun onStart() {
        super.onStart()
        // The dialog window exists only once the dialog is shown, so the full-screen layout and
        // animations are applied here and skipped when there is no dialog.
        val window = dialog?.window ?: return
        window.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        val animationStyle = R.style.DialogAnimation
        window.setWindowAnimations(animationStyle)
    }

    override fun getTheme(): Int {
        return R.style.FullScreenDialogStyle
    }

    companion object {
        /**
         * Returns true for counts 0 through 59; a count of 60 or more returns false.
         */
        fun isWithinLimit(currentItemCount: Int): Boolean {
            return currentItemCount < 60
        }

        fun newInstance(): ImageDialogFragment {
            return ImageDialogFragment()
        }
    }

    /**
     * Order matters here. The view model must exist before setupImageList reads isPremium, and
     * setupImageList must assign the lateinit imageDialogAdapter before the observers can call it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = getViewModel()
        viewModel.loadInitialData()
        showFreeTodayLabel()
        setupImageList()
        setupCloseButton()
        observeViewModel()
        callback?.invoke(ImageEvent.Empty.instance)
    }

    /**
     * A non-null callback returns Unit, so the elvis branch logs only when no callback is set.
     * thumbnailRes is passed only for THUMBNAIL_DRAWABLE.
     */
    private fun dispatchImageSelection(
        imageItem: ImageItem,
        type: ImageSourceType,
        thumbnailRes: Int? = null
    ) {
        callback?.invoke(ImageEvent.OnImageItemSelected(imageItem, type, thumbnailRes))
            ?: viewModel.logImageDialogCallbackBug()
        dismissSafely()
    }

    /**
     * Runs on each FiltersLoaded state and replaces the previous layout manager and adapter. A tap
     * forwards only the filter's type to applyFilter.
     */
    fun setFilters(filters: List<FilterItem>) {
        binding.filtersList.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        filterAdapter = FilterAdapter(filters) { filter ->
            viewModel.applyFilter(filter.type)
        }
        binding.filtersList.adapter = filterAdapter
    }

    private fun setupCloseButton() {
        // Despite the method name, this wires the add-image button to the gallery-upload flow.
        binding.addImageButton.setOnClickListener {
            onAddImageClick()
        }
    }

    private fun observeViewModel() {
        // Both this LiveData and the ImagesLoaded state call setItems, so whichever emits last
        // decides the grid contents. A null list is ignored.
        viewModel.images.observe(viewLifecycleOwner) { list ->
            if (list != null) {
                imageDialogAdapter.setItems(list)
                onImagesLoaded(list)
            }
        }
        // Events are observed but not handled here
        viewModel.uiEvents.observe(viewLifecycleOwner) { }
        viewModel.imageListState.observe(viewLifecycleOwner) {
            when (it) {
                is ViewState.FiltersLoaded -> setFilters(it.filters)
                is ViewState.ImagesLoaded -> imageDialogAdapter.setItems(it.images)
            }
        }
    }




    private fun setupImageList() {
        val columns = 4
        binding.imageList.apply {
            layoutManager = GridLayoutManager(requireContext(), columns)
            // The premium flag is read once when the adapter is built. Taps and delete clicks
            // route back to this fragment through method references.
            adapter = ImageAdapter(
                viewModel.isPremium(),
                this@ImageDialogFragment::onImageSelected,
                this@ImageDialogFragment::onDeleteClick
            ).also {
                imageDialogAdapter = it
            }
            // Adds 16 of spacing around the grid cells.
            addItemDecoration(SpacingItemDecoration(16))
        }
    }

    fun onDeleteClick(imageItemUIModel: ImageItemUIModel) {
        // Error and Success both go through notifyItemDeleted and differ only in the toast text;
        // Empty changes nothing.
        viewModel.deleteImage(imageItemUIModel) {
            when (it) {
                is ImageDeleteResult.Error -> showDeleteError(it.imageItemToDelete, it.newImageId)
                is ImageDeleteResult.Success -> showDeleteSuccess(it.imageItemToDelete, it.newImageId)
                is ImageDeleteResult.Empty -> Unit
            }
        }
    }

    /**
     * The refreshing flag blocks repeated taps; it is set on each accepted tap and cleared here
     * only when the tap is refused. Unlocked items (free, custom or premium user) save their id
     * and load. Locked items load without saving their id when their position is below
     * freeImageLimit. For example, with a limit of 8, position 7 loads and position 8 shows the
     * premium-only toast.
     */
    fun onImageSelected(imageItem: ImageItem, position: Int) {
        if (viewModel.refreshing) return
        viewModel.refreshing = true
        if (isImageUnlocked(imageItem)) {
            selectImage(imageItem)
        } else {
            if (isWithinFreeLimit(position)) {
                loadImage(imageItem)
            } else {
                MusicFileHelper.showLongToast(requireContext(), LocalizedStrings.instance.getText(TextKey.PREMIUM_ONLY))
                viewModel.refreshing = false
            }
        }
    }


    private fun isWithinFreeLimit(position: Int) = position < viewModel.freeImageLimit

    private fun onAddImageClick() {
        // The answer arrives through the lambda. True opens the picker directly; false first shows
        // a warning dialog whose confirm action opens it.
        viewModel.checkCanOpenImageDialog { canOpen ->
            if (canOpen) {
                launchGalleryPicker()
            } else {
                showCustomImageWarning()
            }
        }
    }

    private fun isImageUnlocked(imageItem: ImageItem): Boolean {
        return imageItem.isFree || imageItem.isCustom || viewModel.isPremium()
    }

    private fun showDeleteError(itemToDelete: ImageItemUIModel, imageId: String) {
        notifyItemDeleted(LocalizedStrings.instance.getText(TextKey.DELETE_ERROR), itemToDelete, imageId)
    }

    private fun showDeleteSuccess(itemToDelete: ImageItemUIModel, imageId: String) {
        notifyItemDeleted(LocalizedStrings.instance.getText(TextKey.DELETE_SUCCESS), itemToDelete, imageId)
    }

    private fun hideLoading() {
        binding.loader.visibility = View.GONE
    }

    private fun onImagesLoaded(list: List<ImageItemUIModel>) {
    }

    private fun onImagePicked(uri: Uri) {
        // The placeholder item is created before the check. Only the premium path uploads it; the
        // other path sends just the URI as a preview and dismisses without saving anything.
        val temporaryImageItem = AppUtils.ImageItemFactory.createDefaultAppImageItem()
        viewModel.checkCanAddCustomImages { isPremium ->

            if (isPremium) {
                saveCustomImage(temporaryImageItem, uri)
                ErrorReporter().logDocument("imgC", "p")
            } else {
                ErrorReporter().logDocument("imgC", "np")
                callback?.invoke(ImageEvent.OnCustomImagePreview(uri)) ?: viewModel.logImageDialogCallbackBug()
                dismissSafely()
            }
        }
    }

    private fun saveCustomImage(tmp: ImageItem, uri: Uri) {
        // On success, SaveSelectedImageId is sent before OnCustomImageSelected, both carrying the
        // same placeholder item. On Empty, an error is logged and the dialog stays open.
        viewModel.uploadImage(tmp, uri) { result ->
            when (result) {
                is ImageResult.Success -> {
                    callback?.invoke(ImageEvent.SaveSelectedImageId(tmp)) ?: viewModel.logImageDialogCallbackBug()
                    callback?.invoke(ImageEvent.OnCustomImageSelected(tmp)) ?: viewModel.logImageDialogCallbackBug()
                    (parentFragment as? DialogFragment)?.dismiss()
                }
                is ImageResult.Empty -> viewModel.logImageError("cant save custom img")
            }
        }
    }

    private fun notifyItemDeleted(errorText: String, itemToDelete: ImageItemUIModel, replacementImage: String) {

        // Custom items leave the grid entirely. Other items are remapped through mapToUiModel with
        // false and stored in the view model. Under the MY_IMAGES filter the remapped item is
        // removed from the grid; under any other filter it is updated in place.
        if (itemToDelete.imageItem.isCustom) {
            imageDialogAdapter.removeItemById(itemToDelete.imageItem.id)
        } else {
            val uiStatus = viewModel.mapToUiModel(itemToDelete, false)
            viewModel.updateImageItem(uiStatus)
            if (viewModel.currentFilter != FilterType.MY_IMAGES) imageDialogAdapter.updateItem(uiStatus)
            else imageDialogAdapter.removeItemById(uiStatus.imageItem.id)
        }
        AppUtils.showToast(requireContext(), errorText)
        callback?.invoke(ImageEvent.OnPostImageDeleted(itemToDelete.imageItem)) ?: viewModel.logImageDialogCallbackBug()
    }

    /**
     * The id is saved before loadImage dispatches the selection, so the receiver sees
     * SaveSelectedImageId first.
     */
    private fun selectImage(item: ImageItem) {
        callback?.invoke(ImageEvent.SaveSelectedImageId(item)) ?: viewModel.logImageDialogCallbackBug()
        loadImage(item)
    }

    private fun loadImage(item: ImageItem) {
        // The source type is chosen in this order: a drawable item, then a file in local storage
        // matched by imageName. Next comes a catalog entry matched by id, whose drawable is
        // resolved from miniArtWorkUrl. Anything else falls back to the thumbnail URL.
        if (item.isDrawable) {
            dispatchImageSelection(item, ImageSourceType.DRAWABLE)
        } else if (viewModel.hasImageInStorage(item.imageName)) {
            dispatchImageSelection(item, ImageSourceType.NORMAL)
        } else {
            val catalogItem = ImageCatalog().findById(item.id)
            if (catalogItem != null) {
                dispatchImageSelection(item, ImageSourceType.THUMBNAIL_DRAWABLE, ArtworkUrlResolver.drawableResFor(item.miniArtWorkUrl))
            } else {
                dispatchImageSelection(item, ImageSourceType.THUMBNAIL_URL)
            }
        }
    }


    private fun launchGalleryPicker() {
        val intent = Intent(Intent.ACTION_PICK)
        intent.type = "image/*"
        try {
            pickLauncher.launch(intent)
        } catch (e: ActivityNotFoundException) {
            AppUtils.showToast(requireActivity(), getString(R.string.error_no_gallery_app))
            PeriodEventLogger().logPeriodEvent("bug", "HandledBug", "ActivityNotFoundException - GalleryApp")
        }
    }

    private fun showCustomImageWarning() {
        val desc = requireContext().getString(R.string.custom_image_warning_dial_desc)
        // The lambda runs when the user confirms. It sets the global flag to true before opening
        // the picker.
        val dlg = MessageDialog(requireContext(), desc) {
            viewModel.setGlobalFlag(true)
            launchGalleryPicker()
        }
        dlg.createDialog().show()
    }

    private fun showFreeTodayLabel() {
        viewModel.isPremium()
        val text = requireContext().getString(R.string.free_today)
        DrawableFactory.INSTANCE.createRoundedDrawableRes(requireContext(), R.color.kind_of_green, 20f)
    }


    /**
     * Any Throwable is logged instead of propagated. This includes the failed cast when the parent
     * is missing or is not a DialogFragment.
     */
    private fun dismissSafely() {
        try {
            (parentFragment as DialogFragment).dismiss()
        } catch (e: Throwable) {
            PeriodEventLogger().logPeriodEvent("bug", "LearningBug", "weird fragment state1")
        }
    }

}
