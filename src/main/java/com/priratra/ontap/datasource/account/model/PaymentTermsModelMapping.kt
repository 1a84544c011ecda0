/*
 * Converts a PaymentTermsModel to a PaymentTermsEntity, copying both strings unchanged.
 */
@file:JvmName("PaymentTermsModelKt")

package com.priratra.ontap.datasource.account.model

import app.account.entity.PaymentTermsEntity

fun PaymentTermsModel.toEntity() = PaymentTermsEntity(type, termPeriod)
