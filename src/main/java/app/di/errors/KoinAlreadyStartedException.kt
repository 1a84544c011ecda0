package app.di.errors

/** On error when starting Koin */
class KoinAlreadyStartedException : Exception("A Koin Application has already been started")
