package welnono

import api.SupportApi
import app.network3.BaseNetworkDataSource

/**
 * Shared by both field continuations; the caller supplies the SupportApi instance.
 */
class FieldNetworkDataSource(
    val api: SupportApi
) : BaseNetworkDataSource()
