/*
 * Sorts digital-adoption models ascending by their order value, using compareValues.
 */
package app.usecase2

import app.model.DigitalAdoptionModel

internal class DigitalAdoptionOrderComparator : Comparator<DigitalAdoptionModel> {
    override fun compare(o1: DigitalAdoptionModel, o2: DigitalAdoptionModel): Int {
        return compareValues(o1.order, o2.order)
    }
}
