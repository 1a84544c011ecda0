package taskphoto

/**
 * Marks a component that works on the task photos that are kept encrypted on the device.
 */
interface EncryptedComponent
