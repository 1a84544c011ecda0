/*
 * Holds one account as received before mapping; only accountId, name and deliveryScheduleId are
 * non-nullable, and challengeIds alone defaults to null, so callers may omit it.
 */
package account.mapping

data class AccountDto(
    val accountId: String,
    val beesAccountId: String?,
    val name: String,
    val displayName: String?,
    val deliveryCenterId: String?,
    val deliveryAddress: AddressDto?,
    val owner: OwnerDto?,
    val taxId: String?,
    val segmentSubsegmentExhibition: String?,
    val potential: String?,
    val paymentMethods: List<String>?,
    val paymentTerms: List<PaymentTermsDto>?,
    val credit: CreditDto?,
    val contacts: List<ContactDto>?,
    val challengeIds: List<String>? = null,
    val deliveryScheduleId: String,
    val deliveryWindows: List<DeliveryWindowDto>?,
)
