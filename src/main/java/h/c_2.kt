package h

import java.io.Serializable

class c_2<out A, out B>(
    val o: A,
    val p: B
) : Serializable {

    override fun toString(): String = "($o, $p)"

    /**
     * Equality and hash use both values. A null value hashes as 0, and the hash is 31 times o's
     * hash plus p's.
     */
    override fun equals(other: Any?): Boolean =
        this === other || other is c_2<*, *> && o == other.o && p == other.p

    override fun hashCode(): Int {
        var result = o?.hashCode() ?: 0
        result = 31 * result + (p?.hashCode() ?: 0)
        return result
    }
}
