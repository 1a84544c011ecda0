package com.dranero.android.crs.features.section.ui

import app.di2.ServiceLocator
import com.dranero.android.crs.domain.usecase.section.CustomerSupportSectionUseCase
import com.google.gson.internal.g_2

/**
 * Being a Function0 lets it be passed straight to lazy.
 */
object CustomerSupportSectionUseCaseProvider : Function0<CustomerSupportSectionUseCase>
{
	override fun invoke(): CustomerSupportSectionUseCase {
		val service = ServiceLocator.get(CustomerSupportSectionUseCase::class.java, g_2.e())
		// Throws ClassCastException if the locator returns another type.
		val useCase = service as CustomerSupportSectionUseCase
		return useCase
	}
}
