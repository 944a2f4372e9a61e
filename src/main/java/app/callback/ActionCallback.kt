/*
 * Two-hook listener: implementers react separately to confirm and dismiss events.
 */
package app.callback

interface ActionCallback {
    fun onConfirm()
    fun onDismiss()
}
