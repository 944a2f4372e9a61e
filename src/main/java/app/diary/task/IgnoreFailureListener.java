package app.diary.task;

import h.i.b.j_2;

/**
 * Receives failures and takes no further action on them.
 */
public final class IgnoreFailureListener implements e.i.b.d.l.d_2 {


    public static final IgnoreFailureListener INSTANCE = new IgnoreFailureListener();

    @Override
    public final void c(Exception it) {
        j_2.d(it, "it");

    }
}
