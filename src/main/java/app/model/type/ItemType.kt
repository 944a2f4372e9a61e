/*
 * Kinds of list item; ViewSearch takes TAG as its default type.
 */
package app.model.type

enum class ItemType {
    DIARY,
    TAG,
    FAVORITE
}
