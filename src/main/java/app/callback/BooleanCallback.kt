/*
 * A plain interface rather than a fun interface, so Kotlin callers implement it with an object
 * expression.
 */
package app.callback

interface BooleanCallback {
    fun onChanged(value: Boolean)
}
