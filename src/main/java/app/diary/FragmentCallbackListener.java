package app.diary;

/**
 * Holds the editor fragment and defines no methods of its own.
 */
public final class FragmentCallbackListener implements e.h.a.a.f_2.f_3 {

    public final WriteDiaryFragment fragment;

    public FragmentCallbackListener(WriteDiaryFragment fragment) {
        this.fragment = fragment;
    }

}
