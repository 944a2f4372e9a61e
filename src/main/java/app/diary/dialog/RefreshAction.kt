/*
 * Wraps the fragment's loadFiles as a no-argument function for reloads.
 */
package app.diary.dialog

internal class RefreshAction(private val fragment: ExportFilesFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.loadFiles()
    }

}
