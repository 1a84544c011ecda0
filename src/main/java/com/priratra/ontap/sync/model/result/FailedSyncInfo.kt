/*
 * Builds FAILED SyncInfo results for an entity, with a fresh ConnectException or SQLiteException
 * as the error.
 */
@file:JvmName("SyncInfoKt")

package com.priratra.ontap.sync.model.result

import android.database.sqlite.SQLiteException
import com.priratra.ontap.sync.model.entity.SyncEntity
import com.priratra.ontap.sync.model.status.Status
import java.net.ConnectException

fun getFailedSyncEmptyBody(syncEntity: SyncEntity): SyncInfo = SyncInfo(syncEntity, Status.FAILED, ConnectException())

fun getFailedSyncRoomInfo(syncEntity: SyncEntity): SyncInfo = SyncInfo(syncEntity, Status.FAILED, SQLiteException())
