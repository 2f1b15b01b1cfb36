package com.brasania.evolved_user.ballmovement.v2.domain.entities.affirmation

/** Row of the AffirmationCategoryEntity table (columns as CredentialEncryptedDatabase_Impl creates them). */
data class AffirmationCategoryEntity(
    val id: String,
    val name: String,
    val desc: String?,
)
