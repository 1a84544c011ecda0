package app.battery.mapper

/**
 * What Koin hands the battery monitor for its charge statuses (ArSessionHolderProvider builds it,
 * with no arguments); the reports take each status's analytics value from ChargeStatus itself.
 */
class ChargeStatusMapper
