/*
 * A classifier that also exposes the Java class it wraps.
 */
package app.support.runtime

import app.reflection.KClassifier

interface KClassReflection : KClassifier {
    val jClass: Class<*>
}
