/*
 * Enumerates distinguished user actions: sign-in and sign-out, purchase, saving, search, theme,
 * lock, exports and Drive backup or restore.
 */
package app.model.type

enum class ActionType {
    ACTION_LOGIN,
    ACTION_LOGOUT,
    USER_PURCHASED,
    SAVE_DIARY_WITH_TAG,
    SAVE_DIARY_WITH_CONTENT,
    SEARCH_WITH_TAG,
    CHOOSE_DARK_THEME,
    SETUP_LOCK_APP,
    FORGOT_PASSWORD,
    EXPORT_TXT,
    EXPORT_CSV,
    EXPORT_PDF,
    BACKUP_DRIVE,
    RESTORE_DRIVE
}
