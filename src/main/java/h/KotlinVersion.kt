/*
 * Stores major.minor.patch and packs them into one Int at construction. Ordering, equality and the
 * hash all use that packed value, so major outranks minor and minor outranks patch.
 */
package h

class KotlinVersion(
    val major: Int,
    val minor: Int,
    val patch: Int
) : Comparable<KotlinVersion> {
    val version: Int

    companion object{
        @JvmField
        val CURRENT = KotlinVersion(1, 5, 0)
    }

    init {
        // A component outside 0..255 throws IllegalArgumentException, since 256 would carry into
        // the next component's byte.
        require(!(major !in 0..255 || minor !in 0..255 || patch !in 0..255)) { "Version components are out of range: $major.$minor.$patch" }
        // Each component fills one byte, so 1.5.0 packs to 65536 + 1280 + 0 = 66816.
        version = major shl 16 or (minor shl 8) or patch
    }

    override fun compareTo(other: KotlinVersion): Int {
        // Packed values stay below 2^24, so the subtraction cannot overflow.
        return version - other.version
    }

    override fun equals(other: Any?): Boolean {
        return this === other || other is KotlinVersion && version == other.version
    }

    override fun hashCode(): Int {
        return version
    }

    override fun toString(): String {
        return "$major.$minor.$patch"
    }
}
