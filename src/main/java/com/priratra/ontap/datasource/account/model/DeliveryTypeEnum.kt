/*
 * Names the delivery types, which parcels and entities store by constant name.
 */
package com.priratra.ontap.datasource.account.model

enum class DeliveryTypeEnum {
    REGULAR,
    EXPRESS,
    FLEX;
}
