/*
 * Converts account models into the entity type and into the visit request DTO. Fields are copied
 * one to one, and the nested address, owner, credit, contacts and delivery windows go through
 * their own toEntity functions.
 */
@file:JvmName("AccountModelKt")

package com.priratra.ontap.datasource.account.model

import app.account.entity.AccountEntity
import app.visit.ZalbeRenRequestDto
import app.visit2.VisitType
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

/**
 * The delivery window timestamp is read as local time in the device's default zone and shifted to
 * UTC, so 10:00 local in a UTC-3 zone is written as 13:00:00.000 with a Z suffix.
 */
internal fun AccountModel.toEntity() = AccountEntity(
    accountId = accountId,
    beesAccountId = beesAccountId,
    name = name,
    deliveryCenterId = deliveryCenterId,
    sectorId = sectorId,
    address = address?.toEntity(),
    owner = owner?.toEntity(),
    taxId = taxId,
    segmentSubsegmentExhibition = segmentSubsegmentExhibition,
    potential = potential,
    credit = credit?.toEntity(),
    contacts = contacts?.map(ContactModel::toEntity),
    isSynced = isSynced,
    challengeId = challengeId,
    deliveryScheduleId = deliveryScheduleId,
    deliveryWindows = deliveryWindows?.map(DeliveryWindowModel::toEntity),
    // Local time is converted to UTC before formatting
    deliveryWindowLastUpdate = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").format(
        deliveryWindowLastUpdate
            .atZone(ZoneId.systemDefault())
            .withZoneSameInstant(ZoneOffset.UTC)
            .toLocalDateTime()
    )
)

/**
 * A missing delivery center or sector becomes an empty string, the type is the enum constant's
 * name, and the date is formatted as year-month-day.
 */
internal fun AccountModel.toZalbeRenRequestDto(
    visitType: VisitType,
    visitDate: LocalDate
) = ZalbeRenRequestDto(
    accountId = accountId,
    deliveryCenterId = deliveryCenterId.orEmpty(),
    sectorId = sectorId.orEmpty(),
    type = visitType.name,
    visitDate = DateTimeFormatter.ofPattern("yyyy-MM-dd").format(visitDate)
)
