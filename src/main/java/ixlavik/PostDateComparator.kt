/*
 * Orders posts newest first by comparing postedAt in reverse.
 */
package ixlavik

import poc.IxlaVikModel

class PostDateComparator : Comparator<IxlaVikModel>
{
    override fun compare(o1: IxlaVikModel, o2: IxlaVikModel) = o2.postedAt.compareTo(o1.postedAt)
}
