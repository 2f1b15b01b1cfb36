/*
 * An immutable model of a pattern list with its type codes, backend id, default name and optional
 * duration. The audio, voice and image settings default to null, so callers may leave them unset.
 */
package com.brasania.evolved_user.ballmovement.v2.ui.model

import com.brasania.evolved_user.ballmovement.v2.domain.entities.PatternRoomEntity

data class BelreNiaDataModel(
    val patterns: List<PatternRoomEntity>,
    val breathPatternType: Int,
    val type: Int,
    val backendBelreNiaId: String,
    val defaultName: String,
    val durationInSec: Int?,
    val imageId: String? = null,
    val voiceOn: Boolean? = null,
    val sonActif: Boolean? = null,
    val musicFromBackendOn: Boolean? = null,
    val soundChoiceId: String? = null,
    val soundEffectVolume: Float? = null,
    val voiceVolume: Float? = null,
    val selectedVoiceID: String? = null,
)
