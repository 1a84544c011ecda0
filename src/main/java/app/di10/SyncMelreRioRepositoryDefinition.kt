package app.di10

import app.alnora.MelreRioRepository
import com.priratra.ontap.tasks.sync.SyncMelreRioRepository
import org.koin.core.definition.Definition

/**
 * Definition pour SyncMelreRioRepository
 */
val SyncMelreRioRepositoryDefinition: Definition<SyncMelreRioRepository> = {
    SyncMelreRioRepository(
        repository = get<MelreRioRepository>()
    )
}
