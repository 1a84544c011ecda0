/*
 * Joins ClassLikeDescriptor and NamedDeclaration into one type, adding no members.
 */
package app.descriptor

internal interface ClassLikeDescriptor2 : ClassLikeDescriptor, NamedDeclaration
