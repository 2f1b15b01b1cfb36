package com.brasania.evolved_user.ballmovement.v2.data.model

/**
 * Same shape as BelreNiaFilter but a separate type, so they cannot be swapped.
 */
data class ImageFilter(
    val popular: List<String>
)
