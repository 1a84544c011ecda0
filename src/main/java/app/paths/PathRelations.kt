package app.paths

import text.StringUtils

/**
 * For example, "a.b.c" relativeTo "a" is "b.c". Equal paths give ROOT, and unrelated paths come
 * back unchanged.
 */
infix fun FilePath.relativeTo(other: FilePath): FilePath {
    // Every path lies inside the root; otherwise the other path must be a dot-separated prefix
    val isInside = this == other || other.isRoot ||
        (StringUtils.startsWith(path, other.path, false) && path[other.path.length] == '.')
    if (isInside && !other.isRoot)
        return if (this == other) FilePath.ROOT else FilePath(path.substring(other.path.length + 1))
    return this
}
