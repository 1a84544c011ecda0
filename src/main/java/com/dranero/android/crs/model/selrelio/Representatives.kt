/*
 * Describes one contact with a name, an email, a supervisor flag and any number of phone strings.
 */
package com.dranero.android.crs.model.selrelio

data class Representatives(
    val name: String,
    val email: String,
    val supervisor: Boolean,
    val phones: List<String>
)
