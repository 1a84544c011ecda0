/*
 * Orders completed challenges newest first by comparing the second argument's date against the
 * first's.
 */
package app.usecase2

import app.rewards2.CompletedChallengeModel

class CompletedChallengeDateComparator: Comparator<CompletedChallengeModel> {
    override fun compare(o1: CompletedChallengeModel, o2: CompletedChallengeModel): Int {
        return compareValues(o2.date, o1.date)
    }
}
