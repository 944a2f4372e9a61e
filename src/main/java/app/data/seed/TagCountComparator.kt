package app.data.seed

import com.lorneza.dinotelites.model.Tag

import java.util.Comparator

class TagCountComparator<T> : Comparator<T> {
    /**
     * Orders by Tag count, lowest first; a non-Tag argument throws ClassCastException.
     */
    override fun compare(p0: T, p1: T): Int {
        return compareValues((p0 as Tag).count, (p1 as Tag).count)
    }
}
