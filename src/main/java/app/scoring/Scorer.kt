/*
 * A contract that maps a DrawableType to an integer score.
 */
package app.scoring

import app.drawable.DrawableType

interface Scorer {

    fun score(drawableType: DrawableType) : Int

}
