package app.callback

/**
 * Listener told the new on or off state after a toggle.
 */
interface ToggleCallback {
    fun onToggled(value: Boolean)
}
