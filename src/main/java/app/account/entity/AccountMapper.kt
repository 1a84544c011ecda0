package app.account.entity

import androidx.room.DateUtils
import com.priratra.ontap.datasource.account.model.AccountModel
import java.time.LocalDateTime

/**
 * Nested parts are mapped only when present, so a null address, owner, credit, contact list or
 * window list stays null rather than becoming empty. Other fields are copied as stored.
 */
internal fun AccountEntity.toModel(): AccountModel {
    return AccountModel(
        accountId = accountId,
        beesAccountId = beesAccountId,
        name = name,
        deliveryCenterId = deliveryCenterId,
        sectorId = sectorId,
        address = address?.toModel(),
        owner = owner?.toModel(),
        taxId = taxId,
        segmentSubsegmentExhibition = segmentSubsegmentExhibition,
        credit = credit?.toModel(),
        contacts = contacts?.map(ContactEntity::toModel),
        isSynced = isSynced,
        challengeId = challengeId,
        deliveryScheduleId = deliveryScheduleId,
        deliveryWindows = deliveryWindows?.map(DeliveryWindowEntity::toModel),
        // A blank stored timestamp falls back to the current time
        deliveryWindowLastUpdate = if (!deliveryWindowLastUpdate.isBlank()) {
            DateUtils.parseDateTime(deliveryWindowLastUpdate)
        } else LocalDateTime.now(),
        potential = potential
    )
}
