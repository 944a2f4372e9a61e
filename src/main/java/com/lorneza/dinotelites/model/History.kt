/*
 * Realm record of a piece of content and its creation time, keyed by id and marked by isDiary.
 */
package com.lorneza.dinotelites.model

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class History(
        @PrimaryKey
        var id: Long = 0,
        var content: String = "",
        var createdTime: Long = 0,
        var isDiary: kotlin.Boolean = false
) : RealmObject()
