/*
 * Copies user, account and session values from a RequestViewModel into an AccountFormBuilder's
 * account fields when invoked as a function.
 */
package app.support3

import app.accountform.AccountFormBuilder

internal class AccountSessionBuilder(
    private val viewModel: RequestViewModel,
) : (AccountFormBuilder) -> Unit {
    override fun invoke(builder: AccountFormBuilder) {
        builder.accountFields.apply {
            userId = viewModel.authCache.getUserId()
            // The elvis operator checks only for null, so a blank beesAccountId is still used over
            // accountId.
            accountId = viewModel.account.beesAccountId ?: viewModel.account.accountId
            accountName = viewModel.account.name
            viewModel.profileName.value?.let { userName = it }
            viewModel.account.owner?.phone?.let { userPhone = it }
            token = viewModel.authCache.accessToken
            viewModel.vendorId.value?.let { storeId = it }
        }
    }
}
