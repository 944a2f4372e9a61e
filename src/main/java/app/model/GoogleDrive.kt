package app.model

import e.i.c.a.d.i_2

/**
 * Every field has a default, so an entry can be built with no arguments.
 */
data class GoogleDrive (
    var id: String = "",
    var name: String = "",
    var modifiedTime: i_2? = null,
    var size: Long = 0,
    var createdTime: i_2? = null
)
