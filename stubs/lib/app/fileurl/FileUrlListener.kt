// Stand-in for the Zendesk messaging UI's file link listener (not served by any registry): it gets
// the address of the file that was tapped.
package app.fileurl

typealias FileUrlListener = (String) -> Unit
