/*
 * Search entry pairing a nullable name with an ItemType, TAG by default, compared by value.
 */
package app.model

import app.model.type.ItemType

data class ViewSearch (var name: String? = "", var type: ItemType = ItemType.TAG)
