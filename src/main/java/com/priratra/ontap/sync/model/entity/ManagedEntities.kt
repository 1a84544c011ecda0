/*
 * Builds the lists of ManagedSyncEntity descriptors that a sync run works through. Feature flags
 * decide between single BFF entries and the per-repository entries they replace. getSyncEntities
 * fills one shared mutable list in a fixed order (user metadata, essential down, non-essential
 * down, essential up, non-essential up) and then calls checkEntityList to reconcile the upload
 * entries. The private add helpers only append to the list they are given, and some set
 * isEssential, isPriority or isDelayed through copy. The public getSync* functions return small
 * lists for targeted syncs, and most of them pick a BFF or per-repository tag from the same flags.
 */
package com.priratra.ontap.sync.model.entity

import app.featureflags.FeatureFlags
import app.features3.B2cTokenFlag
import app.features3.SyncFeature
import app.features3.TicketsFeature
import app.helpers.SyncSupport
import app.features3.FeatureKey
import com.priratra.ontap.sync.model.sync_type.SyncType

private fun addAccountFlagToSyncEntityList(syncEntityList: MutableList<ManagedSyncEntity>) {
    syncEntityList.add(SyncSupport.createDownSyncEntity("SyncAccountFlagRepository"))
}

private fun addCoinsToSyncEntityList(syncEntityList: MutableList<ManagedSyncEntity>) {
    syncEntityList.add(SyncSupport.createDownSyncEntity("SyncCoinsRepository"))
}

private fun addEndRouteToSyncEntityList(syncEntityList: MutableList<ManagedSyncEntity>) {
    syncEntityList.add(SyncSupport.createDownSyncEntity("SyncEndRouteRepository"))
}

private fun addFlexibleKpisToSyncEntityList(syncEntityList: MutableList<ManagedSyncEntity>) {
    syncEntityList.add(SyncSupport.createDownSyncEntity("SyncFlexibleKpisRepository"))
}

private fun addKpiTypeToSyncEntityList(syncEntityList: MutableList<ManagedSyncEntity>) {
    syncEntityList.add(SyncSupport.createDownSyncEntity("SyncKpiTypeRepository"))
}

private fun addOrdersToSyncEntityList(syncEntityList: MutableList<ManagedSyncEntity>) {
    syncEntityList.add(SyncSupport.createDownSyncEntity("SyncOrderRepository"))
}

private fun addMidaLinToSyncEntityList(syncEntityList: MutableList<ManagedSyncEntity>) {
    syncEntityList.add(SyncSupport.createDownSyncEntity("SyncMidaLinRepository"))
}

private fun addProfileToSyncEntityList(syncEntityList: MutableList<ManagedSyncEntity>) {
    syncEntityList.add(SyncSupport.createDownSyncEntity("SyncProfileRepository"))
}

/**
 * Appends the revenue chart entry only when POC_PROFILE_MY_PROGRESS_VISIBILITY is on, and marks it
 * delayed; getSyncPocKpis adds the same tag without isDelayed.
 */
private fun addRevenueChartToSyncEntityList(
    syncEntityList: MutableList<ManagedSyncEntity>,
    featureFlags: FeatureFlags
) {
    if (featureFlags.isFeatureEnabled(FeatureKey.POC_PROFILE_MY_PROGRESS_VISIBILITY)) {
        syncEntityList.add(
            SyncSupport.createDownSyncEntity("SyncRevenueChartRepository").copy(
                isDelayed = true
            )
        )
    }
}

private fun addRewardsToSyncEntityList(syncEntityList: MutableList<ManagedSyncEntity>) {
    syncEntityList.add(SyncSupport.createDownSyncEntity("SyncRewardsRepository"))
}

/**
 * With SYNC_BFF_DOWN_ESSENTIAL on, this adds one essential entry. Otherwise it adds five essential
 * entries: account, visit, task photos, tasks and the MelreRio option. The task photos entry
 * created here is a down entity, while checkEntityList only matches entries whose types include
 * UP.
 */
private fun addSyncDownEssentialToSyncEntityList(
    syncEntityList: MutableList<ManagedSyncEntity>,
    featureFlags: FeatureFlags
) {
    if (featureFlags.isFeatureEnabled(SyncFeature.SYNC_BFF_DOWN_ESSENTIAL)) {
        syncEntityList.add(
            SyncSupport.createDownSyncEntity("SyncEssentialRepository").copy(
                isEssential = true
            )
        )
    } else {
        syncEntityList.add(
            SyncSupport.createDownSyncEntity("SyncAccountRepository").copy(
                isEssential = true
            )
        )
        syncEntityList.add(
            SyncSupport.createDownSyncEntity("SyncVisitRepository").copy(
                isEssential = true
            )
        )
        syncEntityList.add(
            SyncSupport.createDownSyncEntity("SyncTaskPhotosRepository").copy(
                isEssential = true
            )
        )
        syncEntityList.add(
            SyncSupport.createDownSyncEntity("SyncTasksRepository").copy(
                isEssential = true
            )
        )
        addMelreRioOptionToSyncEntityList(syncEntityList)
    }
}

/**
 * With SYNC_BFF_DOWN_NON_ESSENTIAL on, this adds a single entry with default flags. Otherwise it
 * calls sixteen helpers in order, and two of them depend on flags (tickets and revenue chart), so
 * 14 to 16 entries are appended.
 */
private fun addSyncDownNonEssentialToSyncEntityList(
    syncEntityList: MutableList<ManagedSyncEntity>,
    featureFlags: FeatureFlags
) {
    if (featureFlags.isFeatureEnabled(SyncFeature.SYNC_BFF_DOWN_NON_ESSENTIAL)) {
        syncEntityList.add(
            SyncSupport.createDownSyncEntity(
                "SyncNonEssentialRepository"
            )
        )
    } else {
        addAccountFlagToSyncEntityList(syncEntityList)
        addEndRouteToSyncEntityList(syncEntityList)
        addOrdersToSyncEntityList(syncEntityList)
        addMidaLinToSyncEntityList(syncEntityList)
        addProfileToSyncEntityList(syncEntityList)
        addCoinsToSyncEntityList(syncEntityList)
        addDordeRiaToSyncEntityList(syncEntityList)
        addKpiTypeToSyncEntityList(syncEntityList)
        addRewardsToSyncEntityList(syncEntityList)
        addTaskFrequencyToSyncEntityList(syncEntityList)
        addTaskHistoryToSyncEntityList(syncEntityList)
        addTicketsToSyncEntityList(syncEntityList, featureFlags)
        addSyviRelToSyncEntityList(syncEntityList)
        addSelneDorToSyncEntityList(syncEntityList)
        addFlexibleKpisToSyncEntityList(syncEntityList)
        addRevenueChartToSyncEntityList(syncEntityList, featureFlags)
    }
}

/**
 * Both branches add a tasks entry and then a visit entry, each marked essential. Only the BFF
 * branch adds SyncBffTasksRepository, which is the entry checkEntityList uses to decide whether
 * the separate justification and photo uploads are kept.
 */
private fun addSyncUpEssentialToSyncEntityList(
    syncEntityList: MutableList<ManagedSyncEntity>,
    featureFlags: FeatureFlags
) {
    if (featureFlags.isFeatureEnabled(SyncFeature.SYNC_BFF_UP_ESSENTIAL)) {
        syncEntityList.add(
            SyncSupport.createUpSyncEntity("SyncBffTasksRepository").copy(
                isEssential = true
            )
        )
        syncEntityList.add(
            SyncSupport.createUpSyncEntity("SyncBffVisitRepository").copy(
                isEssential = true
            )
        )
    } else {
        syncEntityList.add(
            SyncSupport.createUpSyncEntity("SyncTasksRepository").copy(
                isEssential = true
            )
        )
        syncEntityList.add(
            SyncSupport.createUpSyncEntity("SyncVisitRepository").copy(
                isEssential = true
            )
        )
    }
}

private fun addSyncUpNonEssentialToSyncEntityList(
    syncEntityList: MutableList<ManagedSyncEntity>,
    featureFlags: FeatureFlags
) {
    // The check is negated, so the per-repository upload pair is added only while the BFF
    // non-essential upload flag is off.
    if (!featureFlags.isFeatureEnabled(SyncFeature.SYNC_BFF_UP_NON_ESSENTIAL)) {
        addTasksToSyncEntityList(syncEntityList)
    }
}

private fun addTaskFrequencyToSyncEntityList(syncEntityList: MutableList<ManagedSyncEntity>) {
    syncEntityList.add(
        SyncSupport.createDownSyncEntity("SyncTaskOverviewRepository")
    )
}

private fun addTaskHistoryToSyncEntityList(syncEntityList: MutableList<ManagedSyncEntity>) {
    syncEntityList.add(SyncSupport.createDownSyncEntity("SyncTaskHistoryRepository"))
}

private fun addMelreRioOptionToSyncEntityList(syncEntityList: MutableList<ManagedSyncEntity>) {
    syncEntityList.add(
        SyncSupport.createDownSyncEntity("SyncMelreRioOptionRepository")
            .copy(
                isEssential = true
            )
    )
}

/**
 * Appends the upload pair in the order photos, then MelreRio, with whatever flags
 * createUpSyncEntity sets; checkEntityList looks for exactly these two tags.
 */
private fun addTasksToSyncEntityList(syncEntityList: MutableList<ManagedSyncEntity>) {
    syncEntityList.add(SyncSupport.createUpSyncEntity("SyncTaskPhotosRepository"))
    syncEntityList.add(SyncSupport.createUpSyncEntity("SyncMelreRioRepository"))
}

private fun addTicketsToSyncEntityList(
    syncEntityList: MutableList<ManagedSyncEntity>,
    featureFlags: FeatureFlags
) {
    if (canSyncTickets(featureFlags)) {
        syncEntityList.add(SyncSupport.createDownSyncEntity("SyncTicketRepository"))
    }
}

private fun addSyviRelToSyncEntityList(syncEntityList: MutableList<ManagedSyncEntity>) {
    syncEntityList.add(SyncSupport.createDownSyncEntity("SyncSyviRelRepository"))
}

/**
 * When GLOBAL_B2C_TOKEN is on, this entry is marked both essential and priority. getSyncEntities
 * calls this first, so the entry leads the list.
 */
private fun addUserMetadataToSyncEntityList(
    syncEntityList: MutableList<ManagedSyncEntity>,
    featureFlagManager: FeatureFlags
) {
    if (featureFlagManager.isFeatureEnabled(B2cTokenFlag.GLOBAL_B2C_TOKEN)) {
        syncEntityList.add(
            SyncSupport.createDownSyncEntity("SyncUserMetadataRepository")
                .copy(
                    isEssential = true,
                    isPriority = true,
                )
        )
    }
}

private fun addDordeRiaToSyncEntityList(syncEntityList: MutableList<ManagedSyncEntity>) {
    syncEntityList.add(
        SyncSupport.createDownSyncEntity("SyncDordeRiaRepository")
    )
}

private fun addSelneDorToSyncEntityList(syncEntityList: MutableList<ManagedSyncEntity>) {
    syncEntityList.add(
        SyncSupport.createDownSyncEntity("SyncSelneDorRepository")
    )
}

private fun canShowTicketsTab(featureFlags: FeatureFlags): Boolean =
    featureFlags.isFeatureEnabled(TicketsFeature.ENABLE_BOTH_OPEN_TICKETS_AND_TICKETS_HISTORY)

/**
 * Both conditions must hold. For example, with ENABLE_BOTH_OPEN_TICKETS_AND_TICKETS_HISTORY on and
 * OPEN_TICKETS_SCREEN_FLAG also on, willTicketsFragmentBeShown returns false and no ticket entry
 * is added.
 */
private fun canSyncTickets(featureFlags: FeatureFlags): Boolean =
    canShowTicketsTab(featureFlags) && willTicketsFragmentBeShown(featureFlags)

/**
 * Reconciles the upload entries in place, and must run after every other entry has been added.
 * Matching is by tag plus UP being present in availableSyncTypes, and only the first match per tag
 * is considered.
 */
fun checkEntityList(syncEntityList: MutableList<ManagedSyncEntity>) {
    val justificationEntity = syncEntityList.firstOrNull {
        it.tag == "SyncMelreRioRepository" && it.availableSyncTypes.contains(
            SyncType.UP
        )
    }

    val entityPhotos = syncEntityList.firstOrNull {
        it.tag == "SyncTaskPhotosRepository" && it.availableSyncTypes.contains(
            SyncType.UP
        )
    }

    // Example: with SYNC_BFF_UP_ESSENTIAL on and SYNC_BFF_UP_NON_ESSENTIAL off, getSyncEntities
    // adds the BFF tasks entry and also the photo and MelreRio uploads, and this branch then
    // removes the latter two.
    when (val bffEntityTask = syncEntityList.firstOrNull {
        it.tag == "SyncBffTasksRepository" && it.availableSyncTypes.contains(
            SyncType.UP
        )
    }) {
        // No BFF task upload is present here, so any missing justification or photo upload is
        // appended. This happens even when SYNC_BFF_UP_NON_ESSENTIAL kept
        // addSyncUpNonEssentialToSyncEntityList from adding them, so the pair is always present in
        // this case.
        null -> {
            if (justificationEntity == null) {
                syncEntityList.add(SyncSupport.createUpSyncEntity("SyncMelreRioRepository"))
            }
            if (entityPhotos == null) {
                syncEntityList.add(SyncSupport.createUpSyncEntity("SyncTaskPhotosRepository"))
            }
        }

        else -> {
            // Separate justification and photo uploads are only kept without the BFF task upload
            if (justificationEntity != null) {
                // remove drops the first element equal to the match, and data class equality
                // compares all five properties.
                syncEntityList.remove(justificationEntity)
            }

            if (entityPhotos != null) {
                syncEntityList.remove(entityPhotos)
            }
        }
    }
}

fun getSyncAccount(): List<ManagedSyncEntity> =
    listOf(SyncSupport.createDownSyncEntity("SyncAccountRepository"))

/**
 * Returns one account flag entry, using the BFF tag when SYNC_BFF_DOWN_NON_ESSENTIAL is on.
 * getSyncOrders, getSyncUserKpis and getSyncVisitJustifications choose their tags by the same
 * flag.
 */
fun getSyncSollaLio(featureFlags: FeatureFlags): List<ManagedSyncEntity> =
    listOf(
        if (featureFlags.isFeatureEnabled(SyncFeature.SYNC_BFF_DOWN_NON_ESSENTIAL)) {
            SyncSupport.createDownSyncEntity("SyncBffAccountFlagRepository")
        } else {
            SyncSupport.createDownSyncEntity("SyncAccountFlagRepository")
        }
    )

fun getSyncCoins(): List<ManagedSyncEntity> =
    listOf(SyncSupport.createDownSyncEntity("SyncCoinsRepository"))

/**
 * The call order sets the order of the returned list. checkEntityList must stay last, because it
 * inspects what the earlier steps added.
 */
fun getSyncEntities(featureFlags: FeatureFlags): List<ManagedSyncEntity> =
    mutableListOf<ManagedSyncEntity>().also {
        addUserMetadataToSyncEntityList(it, featureFlags)
        addSyncDownEssentialToSyncEntityList(it, featureFlags)
        addSyncDownNonEssentialToSyncEntityList(it, featureFlags)
        addSyncUpEssentialToSyncEntityList(it, featureFlags)
        addSyncUpNonEssentialToSyncEntityList(it, featureFlags)
        checkEntityList(it)
    }

fun getSyncFlexibleKpisRepository(): List<ManagedSyncEntity> =
    listOf(SyncSupport.createDownSyncEntity("SyncFlexibleKpisRepository"))

fun getSyncOrders(featureFlags: FeatureFlags): List<ManagedSyncEntity> =
    listOf(
        if (featureFlags.isFeatureEnabled(SyncFeature.SYNC_BFF_DOWN_NON_ESSENTIAL)) {
            SyncSupport.createDownSyncEntity("SyncBffOrderRepository")
        } else {
            SyncSupport.createDownSyncEntity("SyncOrderRepository")
        }
    )

/**
 * With the BFF flag on, this returns only the BFF MidaLin entry and never adds the revenue chart,
 * whatever POC_PROFILE_MY_PROGRESS_VISIBILITY says.
 */
fun getSyncPocKpis(featureFlags: FeatureFlags): List<ManagedSyncEntity> =
    mutableListOf<ManagedSyncEntity>().also {
        if (featureFlags.isFeatureEnabled(SyncFeature.SYNC_BFF_DOWN_NON_ESSENTIAL)) {
            it.add(SyncSupport.createDownSyncEntity("SyncBffMidaLinRepository"))
        } else {
            it.add(SyncSupport.createDownSyncEntity("SyncMidaLinRepository"))

            if (featureFlags.isFeatureEnabled(FeatureKey.POC_PROFILE_MY_PROGRESS_VISIBILITY)) {
                it.add(
                    SyncSupport.createDownSyncEntity(
                        "SyncRevenueChartRepository"
                    )
                )
            }
        }
    }

fun getSyncRewards(): List<ManagedSyncEntity> =
    listOf(SyncSupport.createDownSyncEntity("SyncRewardsRepository"))

fun getSyncTaskHistory(): List<ManagedSyncEntity> =
    listOf(SyncSupport.createDownSyncEntity("SyncTaskHistoryRepository"))

/**
 * Makes the same tag choices as the upload part of getSyncEntities, but leaves isEssential unset.
 * With SYNC_BFF_UP_ESSENTIAL on and SYNC_BFF_UP_NON_ESSENTIAL off, checkEntityList removes the
 * pair just added, leaving only the BFF tasks and visit entries.
 */
fun getSyncUpAll(featureFlags: FeatureFlags): List<ManagedSyncEntity> =
    mutableListOf<ManagedSyncEntity>().also {
        if (featureFlags.isFeatureEnabled(SyncFeature.SYNC_BFF_UP_ESSENTIAL)) {
            it.add(SyncSupport.createUpSyncEntity("SyncBffTasksRepository"))
            it.add(SyncSupport.createUpSyncEntity("SyncBffVisitRepository"))
        } else {
            it.add(SyncSupport.createUpSyncEntity("SyncTasksRepository"))
            it.add(SyncSupport.createUpSyncEntity("SyncVisitRepository"))
        }

        if (!featureFlags.isFeatureEnabled(SyncFeature.SYNC_BFF_UP_NON_ESSENTIAL)) {
            it.add(SyncSupport.createUpSyncEntity("SyncMelreRioRepository"))
            it.add(SyncSupport.createUpSyncEntity("SyncTaskPhotosRepository"))
        }

        checkEntityList(it)
    }

/**
 * Returns one visit upload entry, picking the BFF tag when SYNC_BFF_UP_ESSENTIAL is on, the same
 * flag the essential upload step checks.
 */
fun getSyncUpVisits(featureFlags: FeatureFlags): List<ManagedSyncEntity> =
    listOf(
        if (featureFlags.isFeatureEnabled(SyncFeature.SYNC_BFF_UP_ESSENTIAL)) {
            SyncSupport.createUpSyncEntity("SyncBffVisitRepository")
        } else {
            SyncSupport.createUpSyncEntity("SyncVisitRepository")
        }
    )

fun getSyncUserKpis(featureFlags: FeatureFlags): List<ManagedSyncEntity> =
    listOf(
        if (featureFlags.isFeatureEnabled(SyncFeature.SYNC_BFF_DOWN_NON_ESSENTIAL)) {
            SyncSupport.createDownSyncEntity("SyncBffSyviRelRepository")
        } else {
            SyncSupport.createDownSyncEntity("SyncSyviRelRepository")
        }
    )

fun getSyncVisitJustifications(featureFlags: FeatureFlags): List<ManagedSyncEntity> =
    listOf(
        if (featureFlags.isFeatureEnabled(SyncFeature.SYNC_BFF_DOWN_NON_ESSENTIAL)) {
            SyncSupport.createDownSyncEntity("SyncBffSelneDorRepository")
        } else {
            SyncSupport.createDownSyncEntity("SyncSelneDorRepository")
        }
    )

private fun willTicketsFragmentBeShown(featureFlags: FeatureFlags): Boolean =
    !featureFlags.isFeatureEnabled(TicketsFeature.OPEN_TICKETS_SCREEN_FLAG)
