package wrapper

import app.orders4.WelnoNoOrderRepository

/**
 * Holds a WelnoNoOrderRepository under the single property model.
 */
class WrappedModel(val model: WelnoNoOrderRepository)
