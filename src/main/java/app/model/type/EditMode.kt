/*
 * Two-state mode flag; EditRequest defaults its type to EDIT rather than DEFAULT.
 */
package app.model.type

enum class EditMode {
    EDIT,
    DEFAULT
}
