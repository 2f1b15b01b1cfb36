package com.brasania.evolved_user.ballmovement.v2.domain.entities.affirmation

import kotlin.jvm.internal.DefaultConstructorMarker

/** Row of the AffirmationEntity table (columns as CredentialEncryptedDatabase_Impl creates them). */
data class AffirmationEntity(
    val id: String,
    val text: String,
    val categoryId: String,
    val genre: Int,
    val isLiked: Int,
    val lastReactedAt: Long,
) {
    /** The form Java callers use: bit 4 of mask leaves isLiked at 0, bit 5 lastReactedAt at 0. */
    constructor(id: String, text: String, categoryId: String, genre: Int, isLiked: Int, lastReactedAt: Long, mask: Int, marker: DefaultConstructorMarker?) :
        this(id, text, categoryId, genre, if (mask and 16 != 0) 0 else isLiked, if (mask and 32 != 0) 0L else lastReactedAt)
}
