/*
 * Holds an account owner's contact details; every field may be null.
 */
package app.account.entity

data class OwnerEntity (
    val email : String?,
    val firstName : String?,
    val lastName : String?,
    val phone : String?,
)
