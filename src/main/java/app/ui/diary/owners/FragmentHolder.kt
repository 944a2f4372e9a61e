/*
 * Holds a replaceable Fragment reference for the theme pager's page list.
 */
package app.ui.diary.owners

import androidx.fragment.app.Fragment

class FragmentHolder(var fragment: Fragment)
