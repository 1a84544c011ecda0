/*
 * Registers four singletons for the justification contracts in a Koin module. Each definition
 * builds an object from the Koin scope and the definition's parameters, and Koin keeps the first
 * one it makes. No definition casts, so each class must itself be a subtype of its declared type.
 */
package checklist

import app.di10.DispatcherServiceDefinition
import app.di10.DualDependencyDefinition
import app.di10.ServiceSingletonDefinition
import app.di5.HasJustifiedTasksUseCaseFactory
import app.melrerio.usecases.HasJustifiedTasksUseCase
import app.melrerio.usecases.JustificationCallback
import app.melrerio.usecases.MelreRioSaver
import app.melrerio.usecases.SavePreviousJustificationTasksUseCase
import org.koin.dsl.module

/**
 * Task justifications: saving, updating and checking justified tasks.
 */
val checklistModule = module {
    single<JustificationCallback> { DispatcherServiceDefinition(this, it) }
    single<SavePreviousJustificationTasksUseCase> { DualDependencyDefinition(this, it) }
    single<MelreRioSaver> { ServiceSingletonDefinition(this, it) }
    single<HasJustifiedTasksUseCase> { HasJustifiedTasksUseCaseFactory(this, it) }
}
