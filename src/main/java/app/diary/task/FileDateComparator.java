/*
 * Comparator for sorting java.io.File objects by lastModified, shared through a single INSTANCE;
 * each element must be a non-null File.
 */
package app.diary.task;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.util.Comparator;

/**
 * Orders File instances by their last modification date, oldest first.
 */
public final class FileDateComparator implements Comparator
{
    public static final FileDateComparator INSTANCE = new FileDateComparator();

    @Override
    public final int compare(Object o1, Object o2)
    {
        File f1 = (File) o1;
        File f2 = (File) o2;

        Intrinsics.checkNotNull(f1);
        long v1 = f1.lastModified();
        Intrinsics.checkNotNull(f2);
        long v2 = f2.lastModified();
        // Files that do not exist report 0 from lastModified, so they sort first.
        return v1 < v2 ? -1 : (v1 == v2 ? 0 : 1);
    }
}
