package com.dranero.android.crs.model.welnono

/**
 * A ticket category as a dropdown option of the support form; nothing is preselected.
 */
fun Category.toOptions(): Options = Options(
    id = id,
    label = label,
    default = false,
    segment = segment,
    action = action
)

/**
 * A ticket subcategory as a dropdown option, carrying its tag value into the ticket.
 */
fun SubCategory.toOptions(): Options = Options(
    id = id,
    label = label,
    default = false,
    tagValue = tagValue,
    segment = segment,
    action = action
)
