package model

/**
 * Marks the models that an order list shows (OrderModel and the like).
 */
interface Model
