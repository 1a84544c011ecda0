/*
 * Holds one account's data in read-only properties. Most fields are nullable, but the id, name,
 * sync flag, delivery schedule id and window update string are always required.
 */
package app.account.entity

/**
 * As a data class it gets equality, hashCode and copy from every constructor property, including
 * challengeId, which defaults to null.
 */
data class AccountEntity(
    val accountId: String,
    val beesAccountId: String?,
    val name: String,
    val deliveryCenterId: String?,
    val sectorId: String?,
    val address: AddressEntity?,
    val owner: OwnerEntity?,
    val taxId: String?,
    val segmentSubsegmentExhibition: String?,
    val potential: String?,
    val credit: CreditEntity?,
    val contacts: List<ContactEntity>?,
    val isSynced: Boolean,
    val challengeId: String? = null,
    val deliveryScheduleId: String,
    val deliveryWindows: List<DeliveryWindowEntity>?,
    val deliveryWindowLastUpdate: String
)
