package maintenance

// Holds a status together with optional data and an optional message.
data class Resource<out T>(val status: ResourceStatus, val data: T?, val message: String?)
