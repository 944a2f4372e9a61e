/*
 * Abstract holder for the debug screen's two buttons and diary text field, which a subclass passes
 * in through the constructor after looking them up.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentDebugBinding extends ViewDataBinding {
  @NonNull
  public final Button btnGen;

  @NonNull
  public final Button btnRemoveAds;

  @NonNull
  public final EditText edtDiary;

  public FragmentDebugBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnGen, Button btnRemoveAds, EditText edtDiary) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGen = btnGen;
    this.btnRemoveAds = btnRemoveAds;
    this.edtDiary = edtDiary;
  }
}
