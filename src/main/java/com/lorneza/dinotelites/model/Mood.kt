package com.lorneza.dinotelites.model

import androidx.databinding.Bindable
import androidx.databinding.Observable
import androidx.databinding.PropertyChangeRegistry
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.io.Serializable

/**
 * A mood a diary can carry; icon is a Base64 PNG. Every parameter has a default, so a no-argument
 * constructor exists for Realm.
 */
open class Mood(
        @PrimaryKey
        var id: Long = 0,
        icon: String = "",
        name: String = ""
) : RealmObject(), Observable, Serializable {
    // The numbers passed to notifyPropertyChanged are the generated binding ids of the properties
    @get:Bindable
    var icon: String = icon
        set(value) {
            field = value
            notifyPropertyChanged(6)
        }

    @get:Bindable
    var name: String = name
        set(value) {
            field = value
            notifyPropertyChanged(11)
        }

    @Transient
    private var callbacks: PropertyChangeRegistry? = null

    @Synchronized
    override fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        if (callbacks == null) {
            callbacks = PropertyChangeRegistry()
        }
        callbacks!!.add(callback)
    }

    @Synchronized
    override fun removeOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        callbacks?.remove(callback)
    }

    fun notifyPropertyChanged(fieldId: Int) {
        callbacks?.notifyCallbacks(this, fieldId, null)
    }
}
