/*
 * Holds one account's display and sync data, and derives names, coordinates and phone choices from
 * its owner, address and contacts. It also writes itself to an Android Parcel and reads itself
 * back. writeToParcel and the nested Creator walk the fields in one fixed order, with a 0/1
 * presence int before each nullable object, each list and distance, so the two must change
 * together. Equality and hashing cover every constructor property, including the mutable isSynced
 * and flags. The phone helpers build on the owner phone and on the first two phone contacts.
 */
package com.priratra.ontap.datasource.account.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import account.flag2.AccountFlagModel
import account.flag2.getRedFlagsCount
import java.time.LocalDateTime
import app.notifications.SyncStatus

/**
 * deliveryWindowLastUpdate defaults to the moment of construction, so two instances built from the
 * same arguments without it will not be equal. distance is private and is read only by the parcel,
 * equality and toString code.
 */
class AccountModel(
    val accountId: String,
    val beesAccountId: String?,
    val name: String,
    val deliveryCenterId: String?,
    val sectorId: String?,
    val address: AddressModel?,
    val owner: OwnerModel?,
    val taxId: String?,
    val segmentSubsegmentExhibition: String?,
    val credit: CreditModel?,
    val contacts: List<ContactModel>?,
    override var isSynced: Boolean = true,
    val challengeId: String? = null,

    val deliveryScheduleId: String,

    val deliveryWindows: List<DeliveryWindowModel>?,
    var flags: List<AccountFlagModel>? = null,

    val deliveryWindowLastUpdate: LocalDateTime = LocalDateTime.now(),

    private var distance: Float? = null,

    val potential: String? = null,
) : SyncStatus, Parcelable {

    /**
     * challengeId wins whenever it is non-null, even if blank; accountId is used only when
     * challengeId is null.
     */
    fun displayId(): String = challengeId ?: accountId

    /**
     * Returns null instead of a blank name, so callers can fall back with the elvis operator.
     */
    val accountName: String?
        get() = if (this.name.isBlank()) null else name

    /**
     * Goes through displayId, so a blank non-null challengeId makes this false even when accountId
     * has text.
     */
    fun hasDisplayId(): Boolean = displayId().isNotBlank()

    /**
     * The == true comparison turns a missing owner or a null first name into false.
     */
    fun hasFirstName(): Boolean = owner?.firstName?.isNotBlank() == true

    fun hasLastName(): Boolean = owner?.lastName?.isNotBlank() == true

    fun hasFullName(): Boolean = hasFirstName() && hasLastName()

    /**
     * Joins first and last name with one space when both are non-blank. Otherwise it returns
     * whichever single part is non-blank. It returns null when the owner is missing or both parts
     * are blank. Example: first "Ana" with last "  " gives "Ana".
     */
    val fullName: String?
        get() {
            var fullName: String?
            val ownerFullName: OwnerModel? = owner
            if (ownerFullName != null) {
                fullName = when {
                    hasFullName() -> ownerFullName.firstName + " " + ownerFullName.lastName
                    hasFirstName() -> ownerFullName.firstName
                    hasLastName() -> ownerFullName.lastName
                    else -> null
                } ?: return null
            } else {
                fullName = null
            }
            return fullName
        }

    /**
     * Falls back to 0.0 when the address or its latitude is null, so 0.0 here does not tell a
     * missing point from a real one; check hasLatitudeAndLongitude first.
     */
    val latitude: Double
        get() = address?.latitude ?: 0.0

    val longitude: Double
        get() = address?.longitude ?: 0.0

    /**
     * False when the address is null; otherwise the address decides.
     */
    fun hasLatitudeAndLongitude(): Boolean = address?.hasLatitudeAndLongitude() ?: false

    /**
     * A null or blank owner phone becomes null, which matches what hasNoOwnerPhone reports.
     */
    val ownerPhone: String?
        get() {
            var ownerPhone: String?
            val owner: OwnerModel? = this.owner
            if (owner != null) {
                val phone = owner.phone
                if (phone != null && !phone.isBlank()) ownerPhone = phone else ownerPhone = null
            } else {
                ownerPhone = null
            }
            return ownerPhone
        }

    /**
     * Returns emailOwner unchanged, so a blank email is not turned into null here, unlike
     * ownerPhone.
     */
    val ownerEmail: String?
        get() {
            val owner: OwnerModel? = this.owner
            return if (owner != null) owner.emailOwner else null
        }

    /**
     * True only when the owner phone is null or blank and no contact passes the additional-phone
     * filter.
     */
    fun hasNoPhones(): Boolean = hasNoOwnerPhone() && hasNoAdditionalPhone()

    /**
     * True when exactly one number is available in total: either no owner phone and one phone
     * contact, or an owner phone and no phone contacts. Example: an owner phone plus one phone
     * contact gives two numbers, so this returns false.
     */
    fun hasJustOnePhone(): Boolean = hasNoOwnerPhoneAndJustOneAdditionalPhone() ||
        hasOwnerPhoneAndAdditionalPhoneIsEmpty()

    /**
     * Starts at true and flips to false only when the owner exists and its phone has non-blank
     * text.
     */
    fun hasNoOwnerPhone(): Boolean {
        var hasNo = true
        val owner: OwnerModel? = this.owner
        if (owner != null && (owner.phone?.isNotBlank() == true)) {
            hasNo = false
        }
        return hasNo
    }

    private fun hasOwnerPhoneAndAdditionalPhoneIsEmpty(): Boolean =
        !hasNoOwnerPhone() && hasNoAdditionalPhone()

    /**
     * Empty means no contact passed the PHONE type and non-blank value filter.
     */
    fun hasNoAdditionalPhone(): Boolean = firstTwoAdditionalPhone.isEmpty()

    private fun hasNoOwnerPhoneAndJustOneAdditionalPhone(): Boolean {
        return hasNoOwnerPhone() && firstTwoAdditionalPhone.size == 1
    }

    /**
     * getOrNull yields null when there are fewer than one (or, for the second, two) phone
     * contacts.
     */
    val firstAdditionalPhone: String? get() = firstTwoAdditionalPhone.getOrNull(0)

    val secondAdditionalPhone: String? get() = firstTwoAdditionalPhone.getOrNull(1)

    // Values of the first two non-blank contacts of type PHONE
    private val firstTwoAdditionalPhone: List<String>
        get() {
            // Recomputed on every read. The type match ignores case through uppercase, blank
            // values are dropped, and a null contacts list yields an empty list. take(2) caps the
            // result, so three phone contacts still count as two.
            return contacts
                ?.filter { it.type.uppercase() == "PHONE" && it.value.isNotBlank() }
                .orEmpty()
                .map { it.value }
                .take(2)
        }

    /**
     * Recomputed on each read from the current flags, which may still be null if nothing set them.
     */
    val redFlagsCounter: Int
        get() {
            return getRedFlagsCount(flags)
        }

    /**
     * Compares all nineteen constructor properties, with lists compared element by element. Two
     * accounts with identical data but different deliveryWindowLastUpdate values are therefore
     * unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AccountModel) return false

        if (accountId != other.accountId) return false
        if (beesAccountId != other.beesAccountId) return false
        if (name != other.name) return false
        if (deliveryCenterId != other.deliveryCenterId) return false
        if (sectorId != other.sectorId) return false
        if (address != other.address) return false
        if (owner != other.owner) return false
        if (taxId != other.taxId) return false
        if (segmentSubsegmentExhibition != other.segmentSubsegmentExhibition) return false
        if (credit != other.credit) return false
        if (contacts != other.contacts) return false
        if (isSynced != other.isSynced) return false
        if (challengeId != other.challengeId) return false
        if (deliveryScheduleId != other.deliveryScheduleId) return false
        if (deliveryWindows != other.deliveryWindows) return false
        if (flags != other.flags) return false
        if (deliveryWindowLastUpdate != other.deliveryWindowLastUpdate) return false
        if (distance != other.distance) return false
        if (potential != other.potential) return false

        return true
    }

    /**
     * Mixes the same nineteen properties as equals with the 31 multiplier, using 0 for null and 1
     * or 0 for isSynced, so equal objects hash equally. isSynced and flags are var, so changing
     * them after the object goes into a hash-based collection changes its hash.
     */
    override fun hashCode(): Int {
        var result = accountId.hashCode()
        result = 31 * result + (beesAccountId?.hashCode() ?: 0)
        result = 31 * result + name.hashCode()
        result = 31 * result + (deliveryCenterId?.hashCode() ?: 0)
        result = 31 * result + (sectorId?.hashCode() ?: 0)
        result = 31 * result + (address?.hashCode() ?: 0)
        result = 31 * result + (owner?.hashCode() ?: 0)
        result = 31 * result + (taxId?.hashCode() ?: 0)
        result = 31 * result + (segmentSubsegmentExhibition?.hashCode() ?: 0)
        result = 31 * result + (credit?.hashCode() ?: 0)
        result = 31 * result + (contacts?.hashCode() ?: 0)
        result = 31 * result + (if (isSynced) 1 else 0)
        result = 31 * result + (challengeId?.hashCode() ?: 0)
        result = 31 * result + deliveryScheduleId.hashCode()
        result = 31 * result + (deliveryWindows?.hashCode() ?: 0)
        result = 31 * result + (flags?.hashCode() ?: 0)
        result = 31 * result + deliveryWindowLastUpdate.hashCode()
        result = 31 * result + (distance?.hashCode() ?: 0)
        result = 31 * result + (potential?.hashCode() ?: 0)

        return result
    }

    /**
     * Prints every constructor property, including the private distance.
     */
    override fun toString(): String {
        return "AccountModel(accountId=$accountId, beesAccountId=$beesAccountId, name=$name, " +
            "deliveryCenterId=$deliveryCenterId, sectorId=$sectorId, address=$address, owner=$owner, " +
            "taxId=$taxId, segmentSubsegmentExhibition=$segmentSubsegmentExhibition, credit=$credit, " +
            "contacts=$contacts, isSynced=$isSynced, challengeId=$challengeId, deliveryScheduleId=$deliveryScheduleId, " +
            "deliveryWindows=$deliveryWindows, flags=$flags, deliveryWindowLastUpdate=$deliveryWindowLastUpdate, " +
            "distance=$distance, potential=$potential)"
    }

    /**
     * 0 means no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int = 0

    /**
     * Writes in the exact order Creator.createFromParcel reads. writeString stores null strings by
     * itself, while each nullable object, each list and distance get a 1 or 0 presence int first.
     * Lists also write their size before their items. Example: two contacts write 1, then 2, then
     * each contact's own fields.
     */
    override fun writeToParcel(
        out: Parcel,
        parcelFlags: Int,
    ) {
        out.run {
            writeString(this@AccountModel.accountId)
            writeString(this@AccountModel.beesAccountId)
            writeString(this@AccountModel.name)
            writeString(this@AccountModel.deliveryCenterId)
            writeString(this@AccountModel.sectorId)
            val address: AddressModel? = this@AccountModel.address

            if (address == null) {
                writeInt(0)
            } else {
                writeInt(1)
                address.writeToParcel(this, parcelFlags)
            }

            val owner: OwnerModel? = this@AccountModel.owner

            if (owner == null) {
                writeInt(0)
            } else {
                writeInt(1)
                owner.writeToParcel(this, parcelFlags)
            }

            writeString(this@AccountModel.taxId)
            writeString(this@AccountModel.segmentSubsegmentExhibition)
            val credit: CreditModel? = this@AccountModel.credit

            if (credit == null) {
                writeInt(0)
            } else {
                writeInt(1)
                credit.writeToParcel(this, parcelFlags)
            }

            val contacts: List<ContactModel>? = this@AccountModel.contacts
            if (contacts == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(contacts.size)
                val iterator: Iterator<ContactModel> = contacts.iterator()
                while (iterator.hasNext()) {
                    val item = iterator.next()
                    item.writeToParcel(this, parcelFlags)
                }
            }

            writeInt(if (this@AccountModel.isSynced) 1 else 0)
            writeString(this@AccountModel.challengeId)
            writeString(this@AccountModel.deliveryScheduleId)
            val deliveryWindows: List<DeliveryWindowModel>? = this@AccountModel.deliveryWindows
            if (deliveryWindows == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(deliveryWindows.size)
                val iterator: Iterator<DeliveryWindowModel> = deliveryWindows.iterator()
                while (iterator.hasNext()) {
                    val item = iterator.next()
                    item.writeToParcel(this, parcelFlags)
                }
            }

            val flags: List<AccountFlagModel>? = this@AccountModel.flags
            if (flags == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(flags.size)
                val iterator: Iterator<AccountFlagModel> = flags.iterator()
                while (iterator.hasNext()) {
                    val item = iterator.next()
                    item.writeToParcel(this, parcelFlags)
                }
            }

            // LocalDateTime is Serializable, so it travels as one Java-serialized value rather
            // than as separate fields.
            writeSerializable(this@AccountModel.deliveryWindowLastUpdate)
            val distance: Float? = this@AccountModel.distance
            if (distance == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeFloat(distance)
            }

            writeString(this@AccountModel.potential)
        }
    }

    class Creator : Parcelable.Creator<AccountModel> {
        /**
         * Reads values back in the same order writeToParcel wrote them; any mismatch shifts every
         * later read.
         */
        override fun createFromParcel(parcel: Parcel): AccountModel {
            return parcel.run {
                // !! throws if the parcel holds null for one of the non-null strings: accountId,
                // name or deliveryScheduleId.
                val accountId = readString()!!
                val beesAccountId = readString()
                val name = readString()!!
                val deliveryCenterId = readString()
                val sectorId = readString()
                var address: AddressModel? = null
                // A nonzero presence int means the object follows; zero leaves it null.
                if (readInt() != 0) {
                    address = parcelableCreator<AddressModel>().createFromParcel(this)
                }
                var owner: OwnerModel? = null
                if (readInt() != 0) {
                    owner = OwnerModel.CREATOR.createFromParcel(this)
                }
                val taxId = readString()
                val segmentSubsegmentExhibition = readString()
                var credit: CreditModel? = null
                if (readInt() != 0) {
                    credit = CreditModel.CREATOR.createFromParcel(this)
                }
                var contacts: MutableList<ContactModel>? = null
                if (readInt() != 0) {
                    // Reads exactly the written number of items. A written size of 0 gives an
                    // empty list rather than null, so empty and null lists survive the round trip
                    // as distinct values.
                    val size = readInt()
                    contacts = ArrayList(size)
                    var i: Int = 0
                    while (i != size) {
                        contacts.add(parcelableCreator<ContactModel>().createFromParcel(this))
                        i++
                    }
                }

                val isSynced = readInt() != 0
                val challengeId = readString()
                val deliveryScheduleId = readString()!!
                var deliveryWindows: MutableList<DeliveryWindowModel>? = null
                if (readInt() != 0) {
                    val size = readInt()
                    deliveryWindows = ArrayList<DeliveryWindowModel>(size)
                    var i: Int = 0
                    while (i != size) {
                        deliveryWindows.add(DeliveryWindowModel.CREATOR.createFromParcel(this))
                        i++
                    }
                }

                var flags: MutableList<AccountFlagModel>? = null
                if (readInt() != 0) {
                    val size = readInt()
                    flags = ArrayList<AccountFlagModel>(size)
                    var i: Int = 0
                    while (i != size) {
                        flags.add(parcelableCreator<AccountFlagModel>().createFromParcel(this))
                        i++
                    }
                }

                // The cast throws ClassCastException if anything other than a LocalDateTime was
                // serialized at this position.
                val deliveryWindowLastUpdate = readSerializable() as LocalDateTime
                var distance: Float? = null
                if (readInt() != 0) {
                    distance = readFloat()
                }

                val potential = readString()
                // deliveryWindowLastUpdate is passed explicitly, so the restored instance keeps
                // the written time instead of taking the current one.
                AccountModel(
                    accountId = accountId,
                    beesAccountId = beesAccountId,
                    name = name,
                    deliveryCenterId = deliveryCenterId,
                    sectorId = sectorId,
                    address = address,
                    owner = owner,
                    taxId = taxId,
                    segmentSubsegmentExhibition = segmentSubsegmentExhibition,
                    credit = credit,
                    contacts = contacts,
                    isSynced = isSynced,
                    challengeId = challengeId,
                    deliveryScheduleId = deliveryScheduleId,
                    deliveryWindows = deliveryWindows,
                    flags = flags,
                    deliveryWindowLastUpdate = deliveryWindowLastUpdate,
                    distance = distance,
                    potential = potential
                )
            }
        }

        /**
         * arrayOfNulls leaves every slot null for the caller to fill.
         */
        override fun newArray(size: Int): Array<AccountModel?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AccountModel> = Creator()
    }
}
