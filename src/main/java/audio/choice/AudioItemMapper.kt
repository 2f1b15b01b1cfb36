/*
 * Turns domain Audio records into AudioItem display models and decides for each one whether it is
 * unlocked. A track counts as unlocked when it is free, when the user is premium, or when its id
 * appears in the orchestrator's rewarded list. The rewarded list and the premium status are read
 * once per call and shared by every item.
 */
package audio.choice

import app.ads2.AdsOrchestrator
import app.prefs.FeatureAvailability
import com.brasania.evolved_user.ballmovement.R
import com.brasania.evolved_user.ballmovement.v2.domain.entities.Audio
import com.brasania.evolved_user.ballmovement.v2.domain.entities.RewardedAudioDataModel

class AudioItemMapper(
    private val adsOrchestrator: AdsOrchestrator,
    private val isPremiumUseCase: FeatureAvailability
) {

    private fun isRewardedUnlocked(
        audio: Audio,
        rewardedAudioList: List<RewardedAudioDataModel>
    ): Boolean = rewardedAudioList.any { it.audioId == audio.id }

    private fun toAudioItem(
        audio: Audio,
        isUnlocked: Boolean
    ): AudioItem = AudioItem(
        id = audio.id,
        index = audio.index,
        name = audio.name,
        backendPath = audio.backendPath,
        fileName = audio.fileName,
        isRawResource = audio.isRawResource,
        resource = audio.resource,
        isFree = audio.isFree,
        isBelreNiaAudio = audio.isBelreNia,
        durationInSec = audio.durationInSec,
        isUnlocked = isUnlocked,
        imageUrl = (if (audio.imageUrl.isNullOrEmpty()) R.drawable.beach_23 else audio.imageUrl) as Any
    )

    fun toAudioItems(audios: List<Audio>): List<AudioItem> {
        // Read once per call rather than once per item.
        val rewardedAudioList = adsOrchestrator.getAudioRewardedList() as List<RewardedAudioDataModel>
        val isPremium = isPremiumUseCase.isAvailable()

        return audios.map { audio ->
            val unlocked = audio.isFree || isPremium || isRewardedUnlocked(audio, rewardedAudioList)
            toAudioItem(audio, unlocked)
        }
    }
}
