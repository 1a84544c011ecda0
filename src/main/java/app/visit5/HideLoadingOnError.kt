/*
 * Error callback: for a non-null throwable, posts false to hide the shimmer placeholder.
 */
package app.visit5

class HideLoadingOnError(private val viewModel: VisitViewModel) : Function1<Throwable?, Unit> {
    override fun invoke(throwable: Throwable?) {
        if (throwable != null) {
            viewModel.shimmerVisible.postValue(false)
        }
    }
}
