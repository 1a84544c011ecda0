/*
 * Maps a cart message DTO into a MessagesModel, field by field.
 */
package app.cart.dto

import app.cart.model.MessagesModel

fun CSMessagesDto.toModel(): MessagesModel = MessagesModel(
    type = type,
    module = module,
    text = text
)
