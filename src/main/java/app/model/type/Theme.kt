/*
 * Two theme choices; declaration order gives DEFAULT ordinal 0 and NIGHT ordinal 1.
 */
package app.model.type

enum class Theme {
    DEFAULT,
    NIGHT
}
