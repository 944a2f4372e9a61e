/*
 * Base binding that keeps the passcode view, the toolbar and the root as final public fields set
 * once by a subclass constructor; toolbar and root are plain View, so any view type fits them.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.hanks.passcodeview.PasscodeView;

/**
 * Views of the passcode screen.
 */
public abstract class FragmentSecurityPasswordBinding extends ViewDataBinding {
    @NonNull
    public final PasscodeView passcodeView;
    @NonNull
    public final View toolbar;
    @NonNull
    public final View rootLayout;

    public FragmentSecurityPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount, PasscodeView passcodeView, View toolbar, View rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.passcodeView = passcodeView;
        this.toolbar = toolbar;
        this.rootLayout = rootLayout;
    }
}
