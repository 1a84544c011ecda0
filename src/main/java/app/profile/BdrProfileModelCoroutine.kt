/*
 * Fetches account details for the given number and posts them to updatedBdr.
 */
package app.profile

internal suspend fun ProfileViewModel.getBdrProfileModel(bdrNumber: String) {
    val bdrProfileModel = getBdrProfileUseCase.getAccountDetails(bdrNumber)
    updatedBdr.postValue(bdrProfileModel)
}
