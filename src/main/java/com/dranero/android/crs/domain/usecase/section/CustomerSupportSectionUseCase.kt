package com.dranero.android.crs.domain.usecase.section

import app.welnono.repository.CustomerSupportSectionRepository

/**
 * The customer support section's use case: the section's requests are read through its
 * repository.
 */
class CustomerSupportSectionUseCase(
    val repository: CustomerSupportSectionRepository
)
