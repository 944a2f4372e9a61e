package com.lorneza.dinotelites.model

import io.realm.RealmObject
import io.realm.annotations.Ignore
import io.realm.annotations.PrimaryKey

/**
 * A hashtag; one row per name. count is the number of diaries that carry it, worked out for the
 * tag list and never stored.
 */
open class Tag(
        @PrimaryKey
        var name: String = "",
        @Ignore
        var count: Int = 0
) : RealmObject()
