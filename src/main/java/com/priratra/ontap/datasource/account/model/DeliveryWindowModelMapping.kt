/*
 * Converts a DeliveryWindowModel to a DeliveryWindowEntity, passing the type as its name string.
 */
@file:JvmName("DeliveryWindowModelKt")

package com.priratra.ontap.datasource.account.model

import app.account.entity.DeliveryWindowEntity

fun DeliveryWindowModel.toEntity() = DeliveryWindowEntity(deliveryDate, type.name, fee?.toEntity())
