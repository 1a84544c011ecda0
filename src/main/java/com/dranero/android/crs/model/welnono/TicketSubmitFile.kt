/*
 * Pairs a file's raw bytes with its file name.
 */
package com.dranero.android.crs.model.welnono

class TicketSubmitFile(
    val byteArray: ByteArray,
    val fileName: String
)
