package support.ticket

/**
 * The service registered for customer support when nothing is to be done; ServicesModule binds it
 * by its class, and no member of it is called.
 */
class NoOpService
