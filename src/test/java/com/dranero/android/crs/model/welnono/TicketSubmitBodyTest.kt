/*
 * Checks that a ticket body, taken through toDTO and then toSubmitDataPayload, becomes a map of
 * bracket-indexed form keys to form parts. The user, account, category ids, description and
 * attachment tokens come first, then the dynamic fields. The address field's sub-fields are
 * appended after the dynamic fields, followed by vendor_id.
 */
package com.dranero.android.crs.model.welnono

import com.dranero.android.crs.model.MaintenanceAddress
import com.dranero.android.crs.model.type.AddressTypes
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TicketSubmitBodyTest {

    /**
     * Builds one sub-field of the address field: only its id and the address type in
     * agentDescription vary, and the expected payload pairs each id with the address value of that
     * type.
     */
    private fun reference(id: String, type: AddressTypes) =
        Field(id, null, null, null, "5", "text", 0, required = false, agentDescription = type.type)

    @Test
    fun aTicketIsFlattenedIntoFormPartsWithTheAddressAfterTheDynamicFields() {
        val addressField = Field(
            "90", null, null, "Address", "5", "address", 9, required = true,
            referencia = listOf(
                reference("91", AddressTypes.ADDRESS_ZIP_CODE),
                reference("92", AddressTypes.ADDRESS_STATE),
                reference("93", AddressTypes.ADDRESS_COMPLEMENT)
            )
        )
        val address = MaintenanceAddress().apply {
            zipCode = "12345-678"
            state = "São Paulo"
            tagValueState = "SP"
        }
        val body = TicketSubmitBody(
            TicketSubmitUser("7", "Ana", ""), TicketSubmitAccount("42", "Bar do Zé"), 3L, 4L, "Fridge is warm",
            listOf(
                TicketSubmitField(10, "broken"),
                TicketSubmitField(11, listOf("a", " ")),
                TicketSubmitField(12, null),
                TicketSubmitField(13, emptyList<String>())
            ),
            listOf("t1"), addressField, address, "v1"
        )

        // Each form part is written into an okio Buffer and read back as UTF-8, so the map
        // compares plain strings per key.
        val payload = body.toDTO().toSubmitDataPayload().mapValues { (_, part) ->
            Buffer().also { part.writeTo(it) }.readUtf8()
        }

        // Worked cases: ["a", " "] becomes two indexed values, with the blank one sent as N/A.
        // Fields 12 (null) and 13 (empty list) leave no keys, so the address entries continue at
        // index 2. The zip 12345-678 loses its hyphen, the state is sent as tagValueState SP, and
        // the unset complement is sent as -. The user's empty third value adds no key.
        assertEquals(
            mapOf(
                "user[id]" to "7", "user[name]" to "Ana", "account[id]" to "42", "account[name]" to "Bar do Zé",
                "category_id" to "3", "sub_category_id" to "4", "description" to "Fridge is warm",
                "attachment_token[0]" to "t1",
                "fields[0][id]" to "10", "fields[0][value]" to "broken",
                "fields[1][id]" to "11", "fields[1][value][0]" to "a", "fields[1][value][1]" to "N/A",
                "fields[2][id]" to "91", "fields[2][value]" to "12345678",
                "fields[3][id]" to "92", "fields[3][value]" to "SP",
                "fields[4][id]" to "93", "fields[4][value]" to "-",
                "vendor_id" to "v1"
            ),
            payload
        )
    }
}
