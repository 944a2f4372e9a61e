/*
 * Login-dialog cancel handler that navigates back, then dismisses it.
 */
package app.security.lock

class ExitLoginAction(
    private val fragment: LockAppFragment
) : () -> Unit {
    override fun invoke() {
        fragment.activity?.onBackPressed()
        fragment.loginDialog?.dismiss()
    }
}
