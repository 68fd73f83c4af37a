/*
 * Wraps the adp_input_num layout, whose only view is an AppCompatTextView, so callers reach it
 * both as getRoot() and as inputNum. Both inflate overloads end in bind, which casts the root once
 * and stores that same instance in both fields.
 */
package cn.briletec.gosudoku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import cn.briletec.gosudoku.R;

import java.util.Objects;

public final class AdpInputNumBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView inputNum;

  private AdpInputNumBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView inputNum) {
    this.rootView = rootView;
    this.inputNum = inputNum;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdpInputNumBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the view comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdpInputNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here and the add happens explicitly below; parent is still
    // handed over so its layout params apply. When attachToParent is true, parent must not be
    // null, since addView is called on it.
    View root = inflater.inflate(R.layout.adp_input_num, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdpInputNumBinding bind(@NonNull View rootView) {
    // A null root throws NullPointerException with the message "rootView"; a root that is not an
    // AppCompatTextView fails the cast below with ClassCastException.
    Objects.requireNonNull(rootView, "rootView");
    // The root view is itself the number view.
    AppCompatTextView inputNum = (AppCompatTextView) rootView;
    return new AdpInputNumBinding(inputNum, inputNum);
  }
}
