/*
 * Runs the fragment's searchText when the keyboard's search action fires.
 */
package app.ui.search

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView

class SearchEditorActionListener(val fragment: SearchFragment) : TextView.OnEditorActionListener {

    override fun onEditorAction(
        view: TextView?,
        actionId: Int,
        event: KeyEvent?
    ): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            fragment.run {

                searchText()
            }
            // Returning true consumes the search action; any other action returns false and keeps
            // its default handling.
            return true
        }
        return false
    }
}
