/*
 * Function object that returns the FileStateHolder it receives, unchanged.
 */
package app.filestate

object IdentityFunction : (FileStateHolder) -> FileStateHolder {
    override fun invoke(holder: FileStateHolder): FileStateHolder = holder
}
