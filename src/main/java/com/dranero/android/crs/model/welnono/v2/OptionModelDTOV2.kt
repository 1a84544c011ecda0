/*
 * Gives the V2 fields response its own options list type and reuses MetadataModel as its metadata
 * type.
 */
package com.dranero.android.crs.model.welnono.v2

import com.dranero.android.crs.model.welnono.MetadataModel

class OptionModelDTOV2 : ArrayList<OptionModelItemDTOV2>()

typealias MetadataDTOV2 = MetadataModel
