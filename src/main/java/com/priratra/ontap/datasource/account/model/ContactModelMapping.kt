/*
 * Maps a contact model to its entity form, copying the type and value.
 */
@file:JvmName("ContactModelKt")

package com.priratra.ontap.datasource.account.model

import app.account.entity.ContactEntity

internal fun ContactModel.toEntity() = ContactEntity(
    type = type,
    value = value
)
