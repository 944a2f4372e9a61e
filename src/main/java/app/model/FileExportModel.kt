/*
 * Immutable record of an exported file; as a data class it compares and copies by value.
 */
package app.model

data class FileExportModel(
    val path: String,
    val name: String,
    val size: Long,
    val date: Long
)
