/*
 * Untyped carrier pairing an integer code with any nullable value; readers must cast value.
 */
package app.model

class ValueHolder (var code: Int = 0, var value: Any? = null)
