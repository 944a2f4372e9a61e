/*
 * Realm object holding one image's url, used in Diary's listImage.
 */
package com.lorneza.dinotelites.model

import io.realm.RealmObject

open class ImageDiary(
    var url: String = ""
) : RealmObject()
