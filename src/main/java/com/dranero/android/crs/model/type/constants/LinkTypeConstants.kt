/*
 * Two uppercase link-type strings, visible only within this module.
 */
package com.dranero.android.crs.model.type.constants

internal object LinkTypeConstants {
    const val HYPERLINK_LINK_TYPE = "HYPERLINK"
    const val ATTACHMENTS_LINK_TYPE = "ATTACHMENTS"
}
