/*
 * Converts a ManagedSyncEntity into a SyncEntity for one chosen sync type, copying over its tag
 * and all three flags.
 */
@file:JvmName("ManagedSyncEntityKt")

package com.priratra.ontap.sync.model.entity

import com.priratra.ontap.sync.model.sync_type.SyncType

fun ManagedSyncEntity.toSyncEntity(syncType: SyncType): SyncEntity =
    SyncEntity(tag, syncType, isEssential, isPriority, isDelayed)
