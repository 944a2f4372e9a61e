/*
 * Mutable wrapper around one Fragment reference that can be swapped in place.
 */
package app.model

import androidx.fragment.app.Fragment

class FragmentHolder(var fragment: Fragment)
