/*
 * Shows an onboarding grid of selectable images, lets the user add one custom image from the
 * gallery, and previews the current choice in a Crossfader. The arguments carry a
 * BelreNiaImageUiModel that is handed to OnboardingImageViewModel. The view model's uiState
 * LiveData builds the title and grid, and its events LiveData reports image loads and errors. Taps
 * from ImageAdapter go to the view model, whose DeleteResult and ImageResult callbacks update the
 * adapter and the preview. The chosen ImageItem is reported to the host activity through
 * BelreNiaListener, and a main-thread Handler holds the single pending banner-hide Runnable.
 */
package app.imageonboarding

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import app.common.SubscriptionPrompt
import app.events.AppUtils
import app.events.LocalizedStrings
import app.events.TextKey
import app.analytics2.PeriodEventLogger
import app.bralador.BelreNiaListener
import app.image.model.ImageSource
import imagedialog.ImageDialogFragment
import imagedialog.ImageResult
import app.music.files.MusicFileHelper
import app.ui.binding.OnBoardingImageBinding
import com.brasania.evolved_user.ballmovement.R
import com.brasania.evolved_user.ballmovement.v2.ui.activity.onboarding.OnboardingUiModel
import com.brasania.evolved_user.ballmovement.v2.ui.activity.onboarding.OnboardingUiModel.BelreNiaImageUiModel
import com.brasania.evolved_user.ballmovement.v2.ui.disney.crossfader.Crossfader
import com.brasania.evolved_user.ballmovement.v2.ui.main2activity.fragment.imagefragment.ImageItem
import history.SpacingItemDecoration
import java.io.File
import org.koin.androidx.viewmodel.ext.android.viewModel

class ImagePickerFragment : Fragment() {

    private lateinit var viewModel: OnboardingImageViewModel

    /**
     * Set in onCreateView and cleared in onDestroyView; requireBinding throws
     * IllegalStateException when called outside that window.
     */
    private var binding: OnBoardingImageBinding? = null
    /**
     * Created anew by setupImageList on every Displayed state and null before the first one, so
     * each caller falls back to viewModel.reportAdapterNull when it is missing.
     */
    private var imageAdapter: ImageAdapter? = null

    private var userEventListener: BelreNiaListener? = null
    /**
     * Registered in a field initializer so the launcher exists before the fragment is created. A
     * cancelled pick, or a result without a data Uri, leaves everything unchanged.
     */
    private val imagePickerLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val selectedUri = result.data?.data ?: return@registerForActivityResult
                handleGalleryResult(selectedUri)
            }
        }


    /**
     * The one scheduled hideBanner call, kept so that a newer banner or onDestroyView can cancel
     * it.
     */
    private var pendingHideRunnable: Runnable? = null
    private var handler: Handler? = Handler(Looper.getMainLooper())

    enum class BannerType {
        NORMAL,
        CUSTOM
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The hosting activity must implement BelreNiaListener, or this cast throws
        // ClassCastException.
        userEventListener = activity as BelreNiaListener
    }

    override fun onDetach() {
        super.onDetach()
        userEventListener = null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = OnBoardingImageBinding.inflate(inflater, container, false)
        return requireBinding().root
    }

    /**
     * The pending hide is removed before binding is nulled, because hideBanner reaches
     * requireBinding through refreshSelectedImage and would throw once the view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        requireBinding().imagesRecyclerView.adapter = null
        pendingHideRunnable?.let { handler?.removeCallbacks(it) }
        pendingHideRunnable = null
        binding = null
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Koin's viewModel delegate is resolved at once with value, giving a view model scoped to
        // this fragment.
        viewModel = viewModel<OnboardingImageViewModel>().value

        // newInstance stores the payload under ARG_DATA. If the arguments or that entry are
        // absent, the !! throws NullPointerException before any view setup happens.
        val payload = arguments?.getParcelable<BelreNiaImageUiModel>(ARG_DATA)
        viewModel.updateBelreNiaImages(payload!!)

        initViews()
        observeViewModel()
    }

    private fun initViews() {
        bindClickListeners()
    }

    private fun bindClickListeners() {
        requireBinding().addCustomImageFab.setOnClickListener {
            onBannerClicked()
        }
    }

    private fun onBannerClicked() {
        openGalleryPicker()
    }

    /**
     * Only one custom image is kept. The first adapter item flagged isCustom is deleted with
     * displaySuccessMsg false, so no toast appears, and a fresh default ImageItem is then imported
     * from the picked Uri.
     */
    private fun handleGalleryResult(selectedUri: Uri) {
        imageAdapter?.items?.firstOrNull { it.imageItem.isCustom }?.let { customImageItem ->
            viewModel.deleteImageItem(customImageItem, false, this::onDelete)
        }
        val imageItem = AppUtils.ImageLoader.createDefaultImageItem()
        saveCustomImage(imageItem, selectedUri)
    }

    private fun openGalleryPicker() {
        val pickImageIntent = Intent(Intent.ACTION_PICK).apply {
            type = "image/*"
        }
        try {
            imagePickerLauncher.launch(pickImageIntent)
        } catch (e: ActivityNotFoundException) {
            val errorMessage = getString(R.string.error_no_gallery_app)
            AppUtils.helper.showToast(requireActivity(), errorMessage)
            PeriodEventLogger().logPeriodEvent("bug", "HandledBug", "ActivityNotFoundException - GalleryApp")
        }
    }

    /**
     * Both observers use viewLifecycleOwner, so neither runs after onDestroyView; uiState builds
     * the grid and events reports single image loads.
     */
    private fun observeViewModel() {
        viewModel.uiState.observe(viewLifecycleOwner) { state ->
            handleDeleteState(state)
        }

        viewModel.events.observe(viewLifecycleOwner) { state ->
            handleImageState(state)
        }
    }

    private fun hideEmptyState() {
    }

    /**
     * Every Displayed state rebuilds the grid through setupImageList, which creates a new adapter
     * and adds a spacing decoration.
     */
    private fun handleDeleteState(state: OnboardingViewState) {
        when (state) {
            is OnboardingViewState.Idle -> hideEmptyState()
            is OnboardingViewState.Displayed -> showOnboardingImages(state.uiModel)
            is OnboardingViewState.Hidden -> { /* no-op */ }
        }
    }

    /**
     * Any earlier hide is cancelled first. For example, banners at 0 s and 1 s with the default
     * 3500 ms give a single hideBanner at 4.5 s.
     */
    private fun showPremiumBanner(
        type: BannerType,
        durationMs: Long = 3500L
    ) {
        pendingHideRunnable?.let { handler?.removeCallbacks(it) }

        showPremiumMessage(type)

        val hideRunnable = Runnable { hideBanner() }
        pendingHideRunnable = hideRunnable
        handler?.postDelayed(hideRunnable, durationMs)
    }

    /**
     * Hiding the banner resets the selection to viewModel.defaultImageItem, so a locked image
     * previewed with the banner does not stay chosen.
     */
    private fun hideBanner() {
        refreshSelectedImage()
    }

    /**
     * Only Empty turns the loader on; DisplayImage hides it through showImageLoading and
     * ErrorImage hides it directly.
     */
    private fun handleImageState(state: ImageDisplayState) {
        when (state) {
            is ImageDisplayState.DisplayImage -> handleImageSelected(state)
            is ImageDisplayState.ErrorImage -> handleImageError(state)
            is ImageDisplayState.Empty -> {
                setLoadingVisible(true)
            }
        }
    }

    /**
     * Success and error take the same path, differing only in the localized message passed on.
     */
    private fun handleDeleteSuccess(
        imageItem: ImageSource,
        newImageId: String,
        displaySuccessMsg: Boolean
    ) {
        applyImageSelection(
            LocalizedStrings.instance.getText(TextKey.DELETE_SUCCESS),
            imageItem,
            displaySuccessMsg
        )
    }

    private fun handleDeleteError(
        imageItem: ImageSource,
        newImageId: String,
        displaySuccessMsg: Boolean
    ) {
        applyImageSelection(
            LocalizedStrings.instance.getText(TextKey.DELETE_ERROR),
            imageItem,
            displaySuccessMsg
        )
    }

    /**
     * A non-premium user who loads a non-free image sees it until the 3500 ms banner hide, which
     * then fades back to the default image.
     */
    private fun handleImageSelected(state: ImageDisplayState.DisplayImage) {
        showImageLoading(state.image)

        // Adapter
        state.imageItem.canDelete = true
        imageAdapter?.let { adapter ->
            adapter.replaceItem(state.imageItem)
        } ?: run {
            viewModel.reportAdapterNull()
        }

        // Premium banner
        if (!state.imageItem.imageItem.isFree && !viewModel.isPremium) {
            showPremiumBanner(BannerType.NORMAL)
        }
    }

    private fun handleImageError(state: ImageDisplayState.ErrorImage) {

        setLoadingVisible(false)
    }

    /**
     * Custom items leave the grid by id. Other items stay, with canDelete set to false. In every
     * case, the selection then returns to the default image.
     */
    private fun applyImageSelection(message: String, source: ImageSource, showMessage: Boolean) {
        if (source.imageItem.isCustom) {
            imageAdapter?.removeItemById(source.imageItem.id) ?: run {
                viewModel.reportAdapterNull()
            }
        } else {
            source.canDelete = false
            imageAdapter?.replaceItem(source) ?: run {
                viewModel.reportAdapterNull()
            }
        }

        if (showMessage) {
            AppUtils.helper.showToast(requireContext(), message)
        }

        refreshSelectedImage()
    }

    /**
     * A 4-column grid; the adapter receives isPremium as it stands when the adapter is built.
     */
    private fun setupImageList(uiModel: BelreNiaImageUiModel) {
        val recyclerView = requireBinding().imagesRecyclerView

        recyclerView.layoutManager = GridLayoutManager(requireContext(), 4)

        imageAdapter = ImageAdapter(viewModel.isPremium, this::onImageSelected, this::onDeleteClick)

        recyclerView.adapter = imageAdapter

        requireNotNull(imageAdapter).apply {
            setItems(uiModel.images)
        }

        val spacing = SpacingItemDecoration(space = 16)
        recyclerView.addItemDecoration(spacing)
    }


    /**
     * With no image matching selectedImageId, or one that is neither a drawable nor a file, the
     * title and grid are set but the preview is left as it was.
     */
    private fun showOnboardingImages(uiModel: BelreNiaImageUiModel) {

        requireBinding().titleTv.text = uiModel.title

        // Adapter
        setupImageList(uiModel)

        val selectedId = uiModel.selectedImageId

        val selectedSource = uiModel.images.firstOrNull { it.imageItem.id == selectedId } ?: return
        val imageSource = selectedSource.extractImageModel() ?: return
        requireBinding().crossFader.crossFadeTo(imageSource)
    }

    /**
     * Gives the value Crossfader shows: the drawable resource id for ImageDrawable, the File for
     * ImageFile, and null for any other subtype.
     */
    private fun ImageSource.extractImageModel(): Any? {
        return when (this) {
            is ImageSource.ImageDrawable -> this.drawableResId
            is ImageSource.ImageFile -> this.file
            else -> null
        }
    }

    /**
     * User taps pass true, so the delete result is shown as a toast, unlike the silent delete in
     * handleGalleryResult.
     */
    fun onDeleteClick(imageItemUi: ImageSource) {
        viewModel.deleteImageItem(imageItemUi, true, this::onDelete)
    }

    private fun onDelete(event: DeleteResult) {
        when (event) {
            is DeleteResult.Success -> handleDeleteSuccess(event.imageItem, event.newImageId, event.displaySuccessMsg)
            is DeleteResult.Error -> handleDeleteError(event.imageItem, event.newImageId, event.displaySuccessMsg)
            is DeleteResult.Idle -> { /* no-op */
            }
        }
    }

    /**
     * An image is available when it is free, custom, or the user is premium. A locked image at a
     * position that ImageDialogFragment.isWithinLimit accepts is only previewed;
     * updateSelectedItem is not called, so the host is not told.
     */
    fun onImageSelected(imageItemUi: ImageSource, position: Int) {
        if (isImageAvailable(imageItemUi.imageItem)){
            // Enable the selected item
            selectImageItem(imageItemUi)
        } else {
            val allowPremium = ImageDialogFragment.isWithinLimit(position)

            if (allowPremium) {
                showSelectedImage(imageItemUi)
            } else {
                MusicFileHelper.showLongToast(requireContext(), LocalizedStrings.instance.getText(TextKey.PREMIUM_ONLY))
            }
        }



    }

    private fun selectImageItem(imageItemUi: ImageSource) {
        updateSelectedItem(imageItemUi.imageItem)
        showSelectedImage(imageItemUi)
    }

    /**
     * Drawables and images the view model already has by name are crossfaded at once. Others go to
     * downloadArtwork, and this method shows nothing for them.
     */
    private fun showSelectedImage(imageItemUi: ImageSource) {
        val imageItem = imageItemUi.imageItem

        val image = imageItemUi.extractImageModel()
        if (imageItem.isDrawable || viewModel.hasImageNamed(imageItem.imageName)) {
            image?.let { requireBinding().crossFader.crossFadeTo(it) }
        } else {
            viewModel.downloadArtwork(imageItemUi)
        }
    }

    private fun isImageAvailable(imageItem: ImageItem): Boolean {
        return imageItem.isFree || imageItem.isCustom || viewModel.isPremium
    }

    /**
     * On Success, the host is told, the preview fades to the picked Uri, and the grid gets an
     * ImageFile at imageDir/imageName. Empty only hides the loader.
     */
    private fun saveCustomImage(imageItem: ImageItem, selectedUri: Uri) {
        viewModel.importImage(imageItem, selectedUri) { event ->
            when (event) {
                is ImageResult.Success -> {
                    setLoadingVisible(false)
                    updateSelectedItem(imageItem)
                    requireBinding().crossFader.crossFadeTo(selectedUri)
                    imageAdapter?.apply {
                        upsertItem(ImageSource.ImageFile(imageItem, true, customImageFile(imageItem.imageName), null, null))
                    } ?: run {
                        viewModel.reportAdapterNull()
                    }
                }
                is ImageResult.Empty -> setLoadingVisible(false)
            }
        }
    }

    /**
     * Reports the default item to the host and shows its drawable from ImageItem.drawableForId.
     */
    private fun refreshSelectedImage() {
        val selectedItem = viewModel.defaultImageItem

        updateSelectedItem(selectedItem)

        requireBinding().crossFader.crossFadeTo(ImageItem.drawableForId(selectedItem.id))
    }

    private fun requireBinding(): OnBoardingImageBinding {
        val includedBinding = checkNotNull(binding)
        return includedBinding
    }

    private fun setLoadingVisible(visible: Boolean) {
        requireBinding().loader.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun showPremiumMessage(type: BannerType) {
        val message = LocalizedStrings.instance.getText(TextKey.PREMIUM_ONLY)
        SubscriptionPrompt().showMessage(
            requireBinding().root,
            message,
            premiumPlacementKey(type), 4500
        )
    }

    /**
     * NORMAL maps to "image" and CUSTOM to "custom_image".
     */
    private fun premiumPlacementKey(type: BannerType): String =
        when (type) {
            BannerType.CUSTOM -> "custom_image"
            else -> "image"
        }

    private fun updateSelectedItem(imageItem: ImageItem) {
        userEventListener?.onImageSelected(imageItem)
    }

    /**
     * The loader is hidden before the new image is handed to the Crossfader.
     */
    private fun showImageLoading(image: Any?) {
        setLoadingVisible(false)
        requireBinding().crossFader.crossFadeTo(image)
    }

    /**
     * getDir creates the app-private "imageDir" directory if needed. Only the path is built here;
     * no file is written.
     */
    private fun customImageFile(prompt: String): File {
        val contextWrapper = ContextWrapper(context)
        val directory = contextWrapper.getDir("imageDir", Context.MODE_PRIVATE)

        val finalImagePath = File(directory, prompt)
        return finalImagePath
    }

    companion object {
        private const val ARG_DATA = "data"

        /**
         * The model is stored under ARG_DATA, where onViewCreated reads it back as a
         * BelreNiaImageUiModel.
         */
        fun newInstance(
            data: OnboardingUiModel
        ): ImagePickerFragment = ImagePickerFragment().apply {
            arguments = Bundle().apply {
                putParcelable(ARG_DATA, data)
            }
        }
    }
}

/** The image step's name for Crossfader.showImage: fades to a drawable id, a File or a Uri. */
private fun Crossfader.crossFadeTo(image: Any?) = showImage(image)
