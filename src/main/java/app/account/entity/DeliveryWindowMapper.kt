/*
 * Converts a stored delivery window to its model, turning the type text into an enum value.
 */
package app.account.entity

import com.priratra.ontap.datasource.account.model.DeliveryTypeEnum
import com.priratra.ontap.datasource.account.model.DeliveryWindowModel

internal fun DeliveryWindowEntity.toModel(): DeliveryWindowModel {
    // valueOf needs the exact constant name and throws IllegalArgumentException otherwise.
    return DeliveryWindowModel(
        deliveryDate = deliveryDate,
        type = DeliveryTypeEnum.valueOf(type),
        fee = fee?.toModel()
    )
}
