/*
 * Supplies the fragment's lazy use case by looking it up in the locator with ModuleRegistry.state.
 */
package com.dranero.android.crs.features.section.ui

import app.di2.DependencyLocator as ServiceLocator
import com.dranero.android.crs.domain.usecase.section.CustomerSupportSectionUseCase
import app.registry.ModuleRegistry

object CustomerSupportSectionUseCaseProvider : Function0<CustomerSupportSectionUseCase>
{
	override fun invoke(): CustomerSupportSectionUseCase {
		val service = ServiceLocator.get(CustomerSupportSectionUseCase::class.java, ModuleRegistry.state)
		// The cast throws if the lookup returns another type.
		val useCase = service as CustomerSupportSectionUseCase
		return useCase
	}
}
