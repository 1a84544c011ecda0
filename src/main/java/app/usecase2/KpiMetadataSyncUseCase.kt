/*
 * Declares no members, so any class can implement it without a body.
 */
package app.usecase2

interface KpiMetadataSyncUseCase
