/*
 * Suspending contract returning an account's payment methods as a Result-wrapped list.
 */
package galvanix.usecase

import app.cart.model.PaymentMethodModel

interface GetPaymentMethodsByAccountIdUseCase {
    suspend fun getPaymentMethodsByAccountId(
        accountId: String, accessToken: String
    ): Result<List<PaymentMethodModel>>
}
