/*
 * Lazily walks a file tree as a Sequence, using a stack of nodes that each yield their own root
 * and their children. The iterator asks the top node for its next file and pops nodes that return
 * null. When a child is a directory, it pushes a node for it, so subdirectories are walked
 * depth-first before their remaining siblings. The walk direction decides whether a directory
 * comes before or after its contents. A start that is neither a file nor a directory yields
 * nothing.
 */
package filetree

import java.io.File
import java.util.ArrayDeque

class FileTreeWalk(
        private val start: File,
        private val direction: WalkDirection
) : Sequence<File> {

    private abstract class DirNode(rootDir: File) : Node(rootDir)

    private abstract class Node(val root: File) {
        abstract fun next(): File?
    }

    override fun iterator(): Iterator<File> = WalkIterator()

    /**
     * Because the value is Int.MAX_VALUE, the depth check only stops descent once the stack holds
     * that many nodes.
     */
    private val maxDepth = Int.MAX_VALUE

    private inner class WalkIterator : AbstractIterator<File>() {
        val stack = ArrayDeque<Node>()

        init {
            when {
                start.isDirectory -> stack.push(nodeFor(start))
                start.isFile -> stack.push(FileNode(start))
                else -> done()
            }
        }

        override fun computeNext() {
            val next = nextElement() // take next element from the stack

            if (next != null) {
                setNext(next)
            } else {
                done()
            }
        }

        /**
         * Pops exhausted nodes and pushes newly found subdirectories until some node yields a
         * file. Returns null once the stack is empty, which ends the iteration.
         */
        tailrec private fun nextElement(): File? {
            // get the top element of the stack, but not remove
            val topNode = stack.peek() ?: return null
            val nextFromTop = topNode.next()

            // A node's own root is returned rather than pushed; pushing it would make a node that
            // yields the same root again without end.
            return if (nextFromTop == null) {
                // all elements of the top node processed
                stack.pop()
                nextElement()
            } else if (nextFromTop == topNode.root || !nextFromTop.isDirectory || stack.size >= maxDepth) {
                // final 'return nextFromTop'
                nextFromTop
            } else {
                // push directory found to the stack
                stack.push(nodeFor(nextFromTop))
                nextElement()
            }
        }

        /**
         * Picks the node type that places a directory before or after its contents.
         */
        private fun nodeFor(dir: File): DirNode = when (direction) {
            WalkDirection.TOP_DOWN -> TopDownDirNode(dir)
            WalkDirection.BOTTOM_UP -> BottomUpDirNode(dir)
        }

        /**
         * Yields its file once, then null so the walk pops it.
         */
        inner class FileNode(rootFile: File) : Node(rootFile) {

            var visited = false

            override fun next(): File? {
                return if (visited) {
                    null
                } else {
                    visited = true
                    root
                }
            }
        }

        /**
         * Yields the directory itself first, lists children on the following call, then returns
         * one child per call.
         */
        inner class TopDownDirNode(rootDir: File) : DirNode(rootDir) {

            var rootVisited = false

            var children: Array<File>? = null
            var childIndex = 0

            override fun next(): File? {
                if (!rootVisited) {
                    rootVisited = true
                    return root
                } else if (children?.size == childIndex) {
                    return null
                } else if (children == null) {
                    children = root.listFiles()

                    // The check is true both for a null listing and for an empty one, so either
                    // case ends this node.
                    if (children?.isEmpty() != false) {
                        return null
                    }

                }

                return children!![childIndex++]
            }
        }

        /**
         * Returns all children before the directory itself.
         */
        inner class BottomUpDirNode(rootDir: File) : DirNode(rootDir) {

            var rootVisited = false

            var children: Array<File>? = null
            var childIndex = 0
            var childrenLoaded: Boolean = false

            override fun next(): File? {

                // childrenLoaded is set only when listFiles returns null, which stops the listing
                // from being retried on later calls.
                if (!this.childrenLoaded && children == null) {
                    children = root.listFiles()
                    if (children == null) {
                        this.childrenLoaded = true
                    }
                }

                // This local is null once childIndex passes the end. Example: for a directory
                // holding two files, the calls return file one, file two, the directory, then
                // null.
                val children = this.children?.takeIf { this.childIndex < it.size }
                if (children != null) {
                    return children[childIndex++]
                }

                if (!this.rootVisited) {
                    this.rootVisited = true
                    // child files visited, root's turn
                    return this.root
                }
                return null
            }
        }
    }
}
