/*
 * A fun interface, so a Kotlin lambda can stand in for onToggled directly.
 */
package app.callback

fun interface ToggleCallback {
    fun onToggled(value: Boolean)
}
