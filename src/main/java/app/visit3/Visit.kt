/*
 * Describes one visit as a list row: account contact and address, visit type and status, GPS
 * compliance, distance, coordinates and justification data, plus mutable UI-state fields. getType
 * always reports VISIT. equals, hashCode and toString are kept in step by hand over the same
 * constructor fields and sollaLio.
 */
package app.visit3

import account.flag2.AccountFlagModel
import app.visit2.VisitType
import status.VisitStatus
import java.time.LocalDate
import java.time.LocalDateTime

/**
 * Not a data class. equals and hashCode are hand-written so that the body property sollaLio
 * counts. isEditable, sortOrder, isSelected, isExpanded and isSynced are ignored, so visits
 * differing only in those compare equal.
 */
class Visit(
    override val id: String,
    val visitId: String?,
    val visitDate: LocalDate,
    val accountAddress: String?,
    val accountName: String?,
    val accountId: String?,
    val accountPhone: String?,
    val type: VisitType,
    val status: VisitStatus,
    val isGPSCompliant: Boolean?,
    val distance: Float?,
    val latitude: Double?,
    val longitude: Double?,
    val exceptionReport: String?,
    val accountChallengeId: String?,
    val canBeJustified: Boolean,
    val justificationDateTime: LocalDateTime?,
    val canBeReopened: Boolean
) : ListItem(id) {
    @JvmField var isEditable: Boolean = false
    /**
     * Stays null until a caller assigns an order.
     */
    var sortOrder: Int? = null
    var isSelected: Boolean = false
    var isExpanded: Boolean = false
    var isSynced: Boolean = false
    /**
     * This is the only mutable property that takes part in equals, hashCode and toString. Null and
     * an empty list are not equal here.
     */
    var sollaLio: List<AccountFlagModel>? = null

    override fun getType(): ItemType = ItemType.VISIT

    /**
     * Returns true at once for the same instance. Otherwise it compares fields one by one and
     * stops at the first mismatch, and two nulls in a nullable field count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Visit) return false

        if (id != other.id) return false
        if (visitId != other.visitId) return false
        if (visitDate != other.visitDate) return false
        if (accountAddress != other.accountAddress) return false
        if (accountName != other.accountName) return false
        if (accountId != other.accountId) return false
        if (accountPhone != other.accountPhone) return false
        if (type != other.type) return false
        if (status != other.status) return false
        if (isGPSCompliant != other.isGPSCompliant) return false
        if (distance != other.distance) return false
        if (latitude != other.latitude) return false
        if (longitude != other.longitude) return false
        if (exceptionReport != other.exceptionReport) return false
        if (accountChallengeId != other.accountChallengeId) return false
        if (canBeJustified != other.canBeJustified) return false
        if (justificationDateTime != other.justificationDateTime) return false
        // sollaLio is a var. Reassigning it while the Visit sits in a hash-based set or map
        // changes its hash and can strand the entry.
        if (sollaLio != other.sollaLio) return false
        return canBeReopened == other.canBeReopened
    }

    /**
     * Folds each field into the result with a multiplier of 31, in the same order as equals, and a
     * null field contributes 0. For example, a visit whose id hashes to 5 and whose visitId is
     * null starts as 31 * 5 + 0 = 155. Because it covers exactly the fields equals compares, equal
     * visits always hash equal.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (visitId?.hashCode() ?: 0)
        result = 31 * result + visitDate.hashCode()
        result = 31 * result + (accountAddress?.hashCode() ?: 0)
        result = 31 * result + (accountName?.hashCode() ?: 0)
        result = 31 * result + (accountId?.hashCode() ?: 0)
        result = 31 * result + (accountPhone?.hashCode() ?: 0)
        result = 31 * result + type.hashCode()
        result = 31 * result + status.hashCode()
        result = 31 * result + (isGPSCompliant?.hashCode() ?: 0)
        result = 31 * result + (distance?.hashCode() ?: 0)
        result = 31 * result + (latitude?.hashCode() ?: 0)
        result = 31 * result + (longitude?.hashCode() ?: 0)
        result = 31 * result + (exceptionReport?.hashCode() ?: 0)
        result = 31 * result + (accountChallengeId?.hashCode() ?: 0)
        // Booleans contribute 1 or 0 to the hash
        result = 31 * result + (if (canBeJustified) 1 else 0)
        result = 31 * result + (justificationDateTime?.hashCode() ?: 0)
        // List.hashCode depends on element order and on each AccountFlagModel's own hashCode.
        result = 31 * result + (sollaLio?.hashCode() ?: 0)
        result = 31 * result + (if (canBeReopened) 1 else 0)
        return result
    }

    /**
     * Lists every constructor field and sollaLio, but leaves out the UI-state vars.
     */
    override fun toString(): String {
        return "Visit(id=$id, visitId=$visitId, visitDate=$visitDate, accountAddress=$accountAddress, " +
                "accountName=$accountName, accountId=$accountId, accountPhone=$accountPhone, type=$type, " +
                "status=$status, isGPSCompliant=$isGPSCompliant, distance=$distance, latitude=$latitude, " +
                "longitude=$longitude, exceptionReport=$exceptionReport, accountChallengeId=$accountChallengeId, " +
                "canBeJustified=$canBeJustified, justificationDateTime=$justificationDateTime, " +
                "sollaLio=$sollaLio, canBeReopened=$canBeReopened)"
    }
}
