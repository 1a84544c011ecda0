package bdr2

/**
 * The rep's profile as the profile screen, the avatar and the sync show it (BdrProfileEntity
 * stored; the JWT body read through Gson).
 */
data class BdrProfileModel(
    val bdrId: String,
    val name: String?,
    val profilePhoto: String?,
    val profilePhotoContentType: String?,
    val isThirdPartyBdr: Boolean?,
)
