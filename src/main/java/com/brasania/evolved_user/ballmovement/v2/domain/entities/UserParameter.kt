/*
 * Bundles the session, ball, sound and breath settings into one Parcelable value whose parcel code
 * @Parcelize generates from these four properties.
 */
package com.brasania.evolved_user.ballmovement.v2.domain.entities

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UserParameter(
    var sessionParameters: SessionParameters = SessionParameters(),
    var ballParameter: BallParameter = BallParameter(),
    var soundParameter: SoundParameter = SoundParameter(),
    var breathPattern: BreathPattern = BreathPattern(),
) : Parcelable
