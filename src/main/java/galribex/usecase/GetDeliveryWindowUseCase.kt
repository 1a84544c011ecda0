/*
 * Declares a suspend fetch of delivery windows, wrapped in a result-state type.
 */
package galribex.usecase

import com.priratra.ontap.datasource.account.model.DeliveryWindowModel
import app.state.RoomStateResult

interface GetDeliveryWindowUseCase {
    suspend fun getDeliveryWindows(deliveryScheduleId: String?): RoomStateResult<List<DeliveryWindowModel>?>
}
