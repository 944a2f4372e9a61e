/*
 * Realm-persisted diary entry that also implements data binding's Observable, so bound views
 * update when a property changes. Each setter stores the value and then notifies registered
 * callbacks with that property's binding id. Callbacks live in a lazily created registry that is
 * excluded from serialization. cloneDiary produces a detached copy through a JSON round trip.
 */
package com.lorneza.dinotelites.model

import androidx.databinding.Bindable
import androidx.databinding.Observable
import androidx.databinding.PropertyChangeRegistry
import com.google.gson.Gson
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.io.Serializable

/**
 * Because every constructor parameter has a default, Kotlin also generates the no-argument
 * constructor that Realm needs.
 */
open class Diary(
        _id: Long = 0,
        _createdTime: Long = 0,
        _updatedTime: Long = 0,
        _title: String = "",
        _describe: String = "",
        _body: String = "",
        _favorite: kotlin.Boolean = false,
        _mood: Mood? = null,
        _listTag: RealmList<Tag>? = null,
        _listImage: RealmList<ImageDiary>? = null
) : RealmObject(), Observable, Serializable {
    /**
     * The primary key has no notifying setter.
     */
    @PrimaryKey
    @get:Bindable
    var id: Long = _id

    // The numbers passed to notifyPropertyChanged are the generated binding ids of the properties
    @get:Bindable
    var createdTime: Long = _createdTime
        set(value) {
            field = value
            notifyPropertyChanged(2)
        }

    @get:Bindable
    var updatedTime: Long = _updatedTime
        set(value) {
            field = value
            notifyPropertyChanged(13)
        }

    @get:Bindable
    var favorite: kotlin.Boolean = _favorite
        set(value) {
            field = value
            notifyPropertyChanged(5)
        }

    @get:Bindable
    var describe: String = _describe
        set(value) {
            field = value
            notifyPropertyChanged(3)
        }

    @get:Bindable
    var mood: Mood? = _mood
        set(value) {
            field = value
            notifyPropertyChanged(10)
        }

    @get:Bindable
    var body: String = _body
        set(value) {
            field = value
            notifyPropertyChanged(1)
        }

    @get:Bindable
    var listTag: RealmList<Tag>? = _listTag
        set(value) {
            field = value
            notifyPropertyChanged(9)
        }

    @get:Bindable
    var listImage: RealmList<ImageDiary>? = _listImage
        set(value) {
            field = value
            notifyPropertyChanged(8)
        }

    @get:Bindable
    var title: String = _title
        set(value) {
            field = value
            notifyPropertyChanged(12)
        }

    /**
     * Transient, so Java serialization skips the registry and Gson, by default, skips it too.
     */
    @Transient
    var mCallBack: PropertyChangeRegistry? = null

    /**
     * Copies through Gson: only non-transient fields survive, so the clone starts without
     * callbacks.
     */
    fun cloneDiary(): Diary {
        val diaryJson = Gson().toJson(this, Diary::class.java)
       return Gson().fromJson(diaryJson, Diary::class.java)
    }

    @Synchronized
    override fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        // The registry is created on the first registration.
        if (mCallBack == null) {
            mCallBack = PropertyChangeRegistry()
        }
        mCallBack!!.add(callback)
    }

    @Synchronized
    override fun removeOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        mCallBack!!.remove(callback)
    }

    @Synchronized
    fun notifyChange() {
        // Field id 0 tells data-binding listeners that all properties changed.
        mCallBack!!.notifyCallbacks(this, 0, null)
    }

    fun notifyPropertyChanged(fieldId: Int) {
        // Does nothing when no callback has been registered, unlike notifyChange.
        mCallBack?.notifyCallbacks(this, fieldId, null)
    }
}
