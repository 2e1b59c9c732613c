/*
 * Pairs a Java class with an origin value; equality and hashing use only the class, so keys that
 * differ only in origin are equal.
 */
package app.misc

/**
 * Encapsulates information about fully qualified class.
 */
class ClassKey(val javaClass: Class<*>, val origin: op.b_2) {
    override fun equals(other: Any?): Boolean {
        return other is ClassKey && javaClass == other.javaClass
    }

    override fun hashCode(): Int {
        return javaClass.hashCode()
    }

    override fun toString(): String {
        return "${ClassKey::class.java.name}: $javaClass"
    }

    fun getClassFile() = javaClass.name.replace('.', '/') + ".class"
}
