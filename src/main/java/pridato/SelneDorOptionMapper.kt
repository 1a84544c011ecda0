/*
 * Builds the model by passing id, key and description positionally.
 */
package pridato

import app.pridato.SelneDorOptionModel

fun  SelneDorOptionEntity.toModel(): SelneDorOptionModel {
    return SelneDorOptionModel(this.id, this.key, this.description)
}
