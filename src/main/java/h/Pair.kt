package h

import java.io.Serializable

class Pair<out A, out B>(
    val first: A,
    val second: B
) : Serializable {

    override fun toString(): String = "($first, $second)"

    /**
     * Equality and hash use both values. A null value hashes as 0, and the hash is 31 times first's
     * hash plus second's.
     */
    override fun equals(other: Any?): Boolean =
        this === other || other is Pair<*, *> && first == other.first && second == other.second

    override fun hashCode(): Int {
        var result = first?.hashCode() ?: 0
        result = 31 * result + (second?.hashCode() ?: 0)
        return result
    }
}
