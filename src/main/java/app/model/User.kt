/*
 * Mutable user profile with nullable name, email and image Uri, compared by all three.
 */
package app.model

import android.net.Uri

data class User(var name: String? = "", var email: String? = "", var image: Uri? = null)
