package repository

import app.bff.sync.StandAloneSyncDataSource

/** The BFF's stand-alone syncs (account flags, KPIs, justifications, orders), over their data source. */
class BffRepository(val api: StandAloneSyncDataSource)
