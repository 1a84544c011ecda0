package model

/**
 * Marks the app's domain models.
 */
interface Model
