/*
 * Mutable Drive file metadata; the two timestamps stay null until set, and size defaults to zero.
 */
package app.model

import com.google.api.client.util.DateTime

data class GoogleDrive (
    var id: String = "",
    var name: String = "",
    var modifiedTime: DateTime? = null,
    var size: Long = 0,
    var createdTime: DateTime? = null
)
