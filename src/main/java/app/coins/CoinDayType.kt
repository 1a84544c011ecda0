package app.coins

/**
 * How a day shows on the coins calendar; the adapter uses the ordinal as the row's view type.
 */
enum class CoinDayType {
    Monthly,
    Today,
    PowerDay,
    Active,
    Missed,
    UnworkedPrevious,
    UnworkedFuture
}
