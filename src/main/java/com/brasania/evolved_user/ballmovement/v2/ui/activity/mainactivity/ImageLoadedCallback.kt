package com.brasania.evolved_user.ballmovement.v2.ui.activity.mainactivity

/** Сбрасывает флаг загрузки и увеличивает индекс страницы во ViewModel. */
internal class ImageLoadedCallback(
    private val activity: MainActivity,
) : (Boolean) -> Unit {
    /**
     * The result does not matter: the flag always clears and pagerIndex always goes up by one,
     * e.g. from 3 to 4.
     */
    fun onImageLoadResult(loaded: Boolean) {
        activity.isLoadingImages = false
        activity.viewModel.pagerIndex++
    }

    override fun invoke(p1: Boolean) = onImageLoadResult(p1)
}
