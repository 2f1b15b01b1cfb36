/*
 * Turns stored breath works into UI models for the list screen. buildBelreNiaItems reads the
 * premium flag and loads every image once, then processes each work in turn. It fills or extends
 * the work's belreNiaInfo, picks its image, and builds a subtitle from its patterns and type. It
 * decides availability from premium, custom status and the always-open type ids. The input
 * BelreNia objects are changed in place along the way.
 */
package app.belrenia

import android.app.Application
import app.zenvilia.BelreNiaInfoFactory
import app.zenvilia.BelreNiaInfoResolver
import app.zenvilia.BelreNiaTypes
import app.events.AppUtils
import app.image.ImageItemUiMapper
import app.image.model.ImageSource
import app.prefs.FeatureAvailability
import background.images.ImageCatalog
import background.images.ImageListLoader
import com.brasania.evolved_user.ballmovement.R
import com.brasania.evolved_user.ballmovement.v2.domain.entities.PatternRoomEntity
import com.brasania.evolved_user.ballmovement.v2.ui.main2activity.fragment.belreNiaListfragment.model.BelreNia
import com.brasania.evolved_user.ballmovement.v2.ui.main2activity.fragment.imagefragment.ImageItem

/**
 * Holds no state of its own; every call reads premium status and images afresh through the
 * injected collaborators.
 */
class BelreNiaMapper(
    private val userIsPremiumUseCase: FeatureAvailability,
    private val getHardcodedBelreNiaInfo: BelreNiaInfoResolver,
    private val getImageItemsUseCase: ImageListLoader,
    private val imageDialogPickerListInteractor: ImageItemUiMapper,
    private val application: Application
) {
    /**
     * Picks the subtitle by type: the phase durations of the first pattern when the helper reports
     * the type as zero, a pattern-count string in the special state, otherwise empty. With no
     * patterns the zero case gives an empty string and the special case a count of 0.
     */
    private fun buildPatternSubtitle(patterns: List<PatternRoomEntity>, type: Int): String {
        return when {
            AppUtils.helper.isZero(type) -> {
                // Создает строку вида "5 - 10 - 15" из длительностей фаз первого паттерна
                patterns.getOrNull(0)?.phases?.map { it.duration / 1000 }?.joinToString(" - ") ?: ""
            }

            AppUtils.helper.isSpecialState(type) -> {
                // Строка с количеством паттернов
                application.getString(R.string.pattern_count, patterns.size)
            }

            else -> ""
        }
    }

    private fun isWorkAvailable(work: BelreNia, isPremium: Boolean): Boolean {
        // Custom works and types listed in BelreNiaTypes.typeIds stay open without premium.
        // Every other work needs isPremium.
        return isPremium || work.isCustom || BelreNiaTypes.INSTANCE.typeIds.contains(work.type)
    }

    suspend fun buildBelreNiaItems(breathWorks: List<BelreNia>): List<BelreNiaUiModel> {
        // Premium is read once per call and shared by every work in the list.
        val isPremium = userIsPremiumUseCase.isAvailable()

        // Получаем все изображения один раз
        val allDomainImages = getImageItemsUseCase.loadAllImages()
        // Both lists are built once per call, so each work below only does a linear search by
        // imageID over them.
        val allImageSources = imageDialogPickerListInteractor.toUiModels(allDomainImages) as List<ImageSource>

        // Changes each input BelreNia in place. A missing belreNiaInfo is filled from the
        // resolver, while an existing one gets the pattern info for userParameterV2.patterns
        // appended, so calling again on the same objects adds another entry each time.
        return breathWorks.map { work ->
            if (work.belreNiaInfo == null) {
                work.belreNiaInfo = getHardcodedBelreNiaInfo.resolve(work)
            } else {
                val oldBelreNiaInfo = work.belreNiaInfo
                if (oldBelreNiaInfo != null) {
                    val listV2 = BelreNiaInfoFactory.buildPatternInfo(application, work.userParameterV2.patterns)
                    val updatedInfo = oldBelreNiaInfo.info.toMutableList().apply { add(listV2) }
                    work.belreNiaInfo = oldBelreNiaInfo.copy(info = updatedInfo)
                }
            }
            // A work whose imageID matches no loaded image falls back to catalog item "0", both
            // for imageItem and for the drawable imageSource.
            val desiredImageItem = allDomainImages.firstOrNull { it.id == work.imageID }
            val imageItem = desiredImageItem ?: ImageCatalog().findById("0")!!

            // Ищем готовый ImageSource, иначе берем заглушку
            val imageSource = allImageSources.firstOrNull { it.imageItem.id == work.imageID }
                ?: ImageSource.ImageDrawable(ImageCatalog().findById("0")!!, false, ImageItem.drawableForId("0"))
            val patternSubtitle = buildPatternSubtitle(work.userParameterV2.patterns, work.breathPatternType)
            val isAvailable = isWorkAvailable(work, isPremium)

            // Собираем UI-модель
            BelreNiaUiModel(
                work,
                isAvailable,
                patternSubtitle,
                imageItem,
                imageSource
            )
        }
    }
}
