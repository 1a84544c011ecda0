package app.bff.repository

import app.bff.sync.StandAloneSyncDataSource

/**
 * The BFF's standalone calls (flags, KPIs, justifications, orders) for the sync repositories.
 */
class BffRepository(val api: StandAloneSyncDataSource)
