package com.dranero.android.crs.model.type

/**
 * The address parts a maintenance ticket's address field refers to; [type] is the agentDescription
 * of the reference field that carries each part.
 */
enum class AddressTypes(val type: String) {
    ADDRESS_COMPLETE("address_complete"),
    ADDRESS_STREET("address_street"),
    ADDRESS_NUMBER("address_number"),
    ADDRESS_COMPLEMENT("address_complement"),
    ADDRESS_NEIGHBOR("address_neighbor"),
    ADDRESS_CITY("address_city"),
    ADDRESS_STATE("address_state"),
    ADDRESS_ZIP_CODE("address_zip_code")
}
