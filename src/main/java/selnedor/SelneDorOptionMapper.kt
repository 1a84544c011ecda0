/*
 * Copies a received option's id, key and description into SelneDorOptionModel.
 */
package selnedor

import app.pridato.SelneDorOptionModel

fun SelneDorOptionDto.toModel(): SelneDorOptionModel {
    return SelneDorOptionModel(
        id = this.id,
        key = this.key,
        description = this.description
    )
}
