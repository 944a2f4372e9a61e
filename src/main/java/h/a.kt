package h

class a(
    val p: Int,
    val q: Int,
    val r: Int
) : Comparable<a> {
    val o: Int

    companion object{
        @JvmField
        val s = a(1, 5, 0)
    }

    init {
        require(!(p !in 0..255 || q !in 0..255 || r !in 0..255)) { "Version components are out of range: $p.$q.$r" }
        // Each component fills one byte, so 1.5.0 packs to 65536 + 1280 + 0 = 66816.
        o = p shl 16 or (q shl 8) or r
    }

    override fun compareTo(other: a): Int {
        // Packed values stay below 2^24, so the subtraction cannot overflow.
        return o - other.o
    }

    override fun equals(other: Any?): Boolean {
        return this === other || other is a && o == other.o
    }

    override fun hashCode(): Int {
        return o
    }

    override fun toString(): String {
        return "$p.$q.$r"
    }
}
