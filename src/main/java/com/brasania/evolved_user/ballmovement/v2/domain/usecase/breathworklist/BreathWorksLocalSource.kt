/*
 * Turns stored BelreNiaDataModel records into BelreNia entities for the app. mapBreathWorks reads
 * the current language, fetches the translation map and the backend info list for it, then passes
 * each record together with those shared lookups to buildBelreNia. buildBelreNia starts from a
 * fresh default BelreNia, gives it a newly generated id, and copies over the name, patterns,
 * duration, image, info and sound settings. Which sound settings come from the record depends on
 * whether the voice language is supported.
 */
package com.brasania.evolved_user.ballmovement.v2.domain.usecase.breathworklist

import app.obvalia.BelreNiaMapper
import app.events.AppUtils
import app.voices.LanguageChecker
import com.brasania.evolved_user.ballmovement.v2.domain.entities.BelreNiaInfo
import com.brasania.evolved_user.ballmovement.v2.domain.entities.SoundParameterV2
import com.brasania.evolved_user.ballmovement.v2.framework.firebase.TranslationBelreNiaRepository
import com.brasania.evolved_user.ballmovement.v2.ui.activity.custombreathwork.EditCustomBelreNiaViewModel
import com.brasania.evolved_user.ballmovement.v2.ui.main2activity.fragment.belreNiaListfragment.model.BelreNia
import com.brasania.evolved_user.ballmovement.v2.ui.model.BelreNiaDataModel
import com.brasania.evolved_user.ballmovement.v2.ui.model.BelreNiaInfoDataModel

class BreathWorksLocalSource(
    private val appContentOrchestrator: TranslationBelreNiaRepository,
    private val isInVoiceCountriesUseCase: LanguageChecker,
) {

    // --- Mapping BelreNiaDataModel -> BelreNia
    suspend fun mapBreathWorks(breathWorks: List<BelreNiaDataModel>): List<BelreNia> {
        val voiceLanguage = AppUtils.helper.currentLanguage() // pour la voix
        val translationLanguage = AppUtils.helper.currentLanguage()
        // Translations and info are fetched once per call rather than once per record, so all
        // records mapped in one call share the same lookups.
        val translations = appContentOrchestrator.getTranslations(translationLanguage)
        val bwInfoBackendList = appContentOrchestrator.getBelreNiaInfo(voiceLanguage)

        return breathWorks.map { belreNiaDataModel ->
            buildBelreNia(belreNiaDataModel,translations,bwInfoBackendList,voiceLanguage)
        }
    }


    /**
     * Each call assigns a newly generated id, so mapping the same record twice gives two entities
     * with different ids.
     */
    private suspend fun buildBelreNia(belreNiaDataModel: BelreNiaDataModel, translations : Map<String,String?>?, bwInfoBackendList: List<BelreNiaInfoDataModel>?,voiceLanguage : String): BelreNia {
        val belreNia = belreNiaDataModel

        // Fields the data model leaves null keep the defaults set by createBelreNia.
        val bw  = EditCustomBelreNiaViewModel.newBelreNia(false)

        var bwInfo : BelreNiaInfo? = null
        // Info is matched on backendBelreNiaId and stays null when the list is null or has no
        // match.
        bwInfoBackendList?.find{it.belreNiaId == belreNia.backendBelreNiaId}?.let{
            bwInfo = BelreNiaMapper.toBelreNiaInfo(it)
        }

        AppUtils.helper.logDebug("bwInfo backend parsed added: $bwInfo","parsing")

        // information
        bw.id = AppUtils.helper.generateUuid()

        // name
        translations?.get(belreNia.backendBelreNiaId)?.let{
            bw.name = it
        } ?: run {
            // Used when the translations map is null or has no entry for backendBelreNiaId.
            bw.name = belreNia.defaultName
        }

        bw.breathPatternType = belreNia.breathPatternType

        bw.type = belreNia.type
        bw.userParameterV2.patterns = belreNia.patterns

        belreNia.durationInSec?.let{
            // Only a present duration replaces the default cycleInSec.
            bw.userParameterV2.sessionParameters.cycleInSec = it.toInt()
        }

        belreNia.imageId?.let{
            bw.imageID = it
        }

        // Assigned even when no info matched, so in that case belreNiaInfo ends up null.
        bw.belreNiaInfo = bwInfo

        // audio parameters
        val soundParameter = bw.userParameterV2.soundParameter
        // For a supported language, the record's voiceOn and sonActif apply when present;
        // otherwise voice is forced off and sonActif forced on. Example: an unsupported language
        // with voiceOn true in the record still yields voiceOn false.
        if (isInVoiceCountriesUseCase.isSupported(voiceLanguage)){
            belreNia.voiceOn?.let{
                soundParameter.voiceOn = it
            }
            belreNia.sonActif?.let{
                soundParameter.sonActif = it
            }
        }else{
            soundParameter.voiceOn = false
            soundParameter.sonActif = true
        }
        // The volumes, sound choice and backend music flag apply for any language, each only when
        // present; volumes are converted with toFloat.
        belreNia.voiceVolume?.let{
            soundParameter.voiceVolume = it.toFloat()
        }
        belreNia.soundChoiceId?.let{
            soundParameter.soundChoiceId = it
        }
        belreNia.soundEffectVolume?.let{
            soundParameter.soundEffectVolume = it.toFloat()
        }

        belreNia.musicFromBackendOn?.let{
            soundParameter.musicFromBackendOn = it
        }

        return bw
    }

}
