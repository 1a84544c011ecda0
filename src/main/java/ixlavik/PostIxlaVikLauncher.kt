package ixlavik

/**
 * Sends a new post using the given user input.
 */
class PostIxlaVikLauncher(
    private val viewModel: IxlaVikViewModel,
    private val parentId: String,
    private val pocName: String,
    private val message: String
) : () -> Unit
{
    // Each call starts a new post request with the captured input.
    override operator fun invoke()
    {
        viewModel.executePostIxlaVik(parentId, pocName, message)
    }
}
