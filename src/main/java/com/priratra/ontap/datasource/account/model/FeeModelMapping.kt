/*
 * Converts a FeeModel to a FeeEntity, copying value and minimumOrderTotal unchanged.
 */
@file:JvmName("FeeModelKt")

package com.priratra.ontap.datasource.account.model

import app.account.entity.FeeEntity

fun FeeModel.toEntity() = FeeEntity(value, minimumOrderTotal)
