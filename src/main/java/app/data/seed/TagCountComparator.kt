/*
 * Orders Tag objects by ascending count; any argument that is not a Tag throws ClassCastException.
 */
package app.data.seed

import com.lorneza.dinotelites.model.Tag

import java.util.Comparator

class TagCountComparator<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int {
        return compareValues((a as Tag).count, (b as Tag).count)
    }
}
