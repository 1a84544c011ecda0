/*
 * Maps a CreditModel to a CreditEntity field by field, converting the nested payment terms with
 * their own mapper.
 */
@file:JvmName("CreditModelKt")

package com.priratra.ontap.datasource.account.model

import app.account.entity.CreditEntity

fun CreditModel.toEntity() = CreditEntity(
    available,
    balance,
    overdue,
    paymentTerms?.toEntity(),
    paymentMethods,
    total,
    classID,
    numberFridges,
    consumption
)
