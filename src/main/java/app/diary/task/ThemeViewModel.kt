/*
 * Empty view model that adds nothing to what ScopedViewModel provides.
 */
package app.diary.task

import ads.inflate.ScopedViewModel

class ThemeViewModel : ScopedViewModel()
