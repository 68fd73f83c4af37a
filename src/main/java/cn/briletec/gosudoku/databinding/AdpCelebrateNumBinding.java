/*
 * View binding for the adp_celebrate_num layout. Its root view is also the only bound view, so
 * root and num always refer to the same object.
 */
package cn.briletec.gosudoku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.briletec.gosudoku.R;

public final class AdpCelebrateNumBinding implements ViewBinding {
  @NonNull
  private final View root;

  @NonNull
  public final View num;

  private AdpCelebrateNumBinding(@NonNull View root, @NonNull View num) {
    this.root = root;
    this.num = num;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static AdpCelebrateNumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdpCelebrateNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing true for attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.adp_celebrate_num, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdpCelebrateNumBinding bind(@NonNull View rootView) {
    // With no children to find by id, a null root is the only failure bind checks before building
    // the binding.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // num is the root itself rather than a child found by id, so it needs no lookup and cannot be
    // missing.
    View num = rootView;

    return new AdpCelebrateNumBinding(rootView, num);
  }
}
