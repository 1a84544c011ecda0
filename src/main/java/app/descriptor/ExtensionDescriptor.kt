/*
 * Declares a callable descriptor kind that adds no members of its own.
 */
package app.descriptor

internal interface ExtensionDescriptor : CallableDescriptor
