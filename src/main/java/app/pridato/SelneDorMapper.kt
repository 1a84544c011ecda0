/*
 * Copies an option model's id, key and description, in that order, into a new entity.
 */
package app.pridato

import pridato.SelneDorOptionEntity

/**
 * Maps [SelneDorOptionModel] to [SelneDorOptionEntity]
 */
fun SelneDorOptionModel.toEntity(): SelneDorOptionEntity {
    return SelneDorOptionEntity(
        this.id,
        this.key,
        this.description
    )
}
