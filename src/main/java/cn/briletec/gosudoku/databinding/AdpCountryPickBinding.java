/*
 * View binding for the adp_country_pick layout. Its root is a single TextView, and it exposes
 * nothing but that root.
 */
package cn.briletec.gosudoku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.briletec.gosudoku.R;

public final class AdpCountryPickBinding implements ViewBinding {
  @NonNull
  private final TextView root;

  private AdpCountryPickBinding(@NonNull TextView root) {
    this.root = root;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return root;
  }

  @NonNull
  public static AdpCountryPickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdpCountryPickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adp_country_pick, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdpCountryPickBinding bind(@NonNull View rootView) {
    // With no child views to look up, a null root is the only case bind checks before building the
    // binding.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout's top view is not a TextView.
    return new AdpCountryPickBinding((TextView) rootView);
  }
}
