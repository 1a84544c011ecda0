/*
 * Maps a delivery window to its model. valueOf throws IllegalArgumentException when type isn't
 * exactly the name of an enum constant.
 */
package account.mapping

import com.priratra.ontap.datasource.account.model.DeliveryTypeEnum
import com.priratra.ontap.datasource.account.model.DeliveryWindowModel

fun DeliveryWindowDto.toModel(): DeliveryWindowModel {
    return DeliveryWindowModel(deliveryDate, DeliveryTypeEnum.valueOf(type), fee?.toModel())
}
