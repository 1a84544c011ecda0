/*
 * Converts an OwnerModel to an OwnerEntity, passing the raw email rather than emailOwner.
 */
@file:JvmName("OwnerModelKt")

package com.priratra.ontap.datasource.account.model

import app.account.entity.OwnerEntity

fun OwnerModel.toEntity() = OwnerEntity(email, firstName, lastName, phone)
