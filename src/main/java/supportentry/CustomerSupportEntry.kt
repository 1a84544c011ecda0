package supportentry

/**
 * The entry point a CustomerSupport session opens the support sections through.
 */
class CustomerSupportEntry
