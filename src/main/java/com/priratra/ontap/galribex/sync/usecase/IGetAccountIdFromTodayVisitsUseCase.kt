/*
 * Declares an operator invoke that suspends and returns account ids, so callers can call an
 * instance like a function.
 */
package com.priratra.ontap.galribex.sync.usecase

interface IGetAccountIdFromTodayVisitsUseCase {
    suspend operator fun invoke(): List<String>
}
