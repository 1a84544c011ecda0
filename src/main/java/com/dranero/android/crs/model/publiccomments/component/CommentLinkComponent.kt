package com.dranero.android.crs.model.publiccomments.component

/**
 * Link component of a public comment
 * @param alias The name of the link
 * @param url The url of the link
 * @param isUrl Whether the link is a url
 */
data class CommentLinkComponent(
    val alias: String,
    val url: String = "",
    val isUrl: Boolean = false
)
