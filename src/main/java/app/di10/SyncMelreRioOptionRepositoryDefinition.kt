package app.di10

import app.alnora.MelreRioSyncRepositoryImpl
import com.priratra.ontap.tasks.sync.SyncMelreRioOptionRepository
import org.koin.core.definition.Definition

/**
 * Definition pour SyncMelreRioOptionRepository
 */
val SyncMelreRioOptionRepositoryDefinition: Definition<SyncMelreRioOptionRepository> = {
    SyncMelreRioOptionRepository(
        repository = get<MelreRioSyncRepositoryImpl>()
    )
}
