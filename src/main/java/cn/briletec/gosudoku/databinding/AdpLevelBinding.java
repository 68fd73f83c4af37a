/*
 * Binds the adp_level layout, whose lone root TextView is exposed both as getRoot() and as level.
 * The inflate overloads inflate the view detached, add it to a parent only on request, then hand
 * off to bind.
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

public final class AdpLevelBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView level;

  private AdpLevelBinding(@NonNull TextView rootView, @NonNull TextView level) {
    this.rootView = rootView;
    this.level = level;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdpLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdpLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true, because the add happens next; a
    // true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.adp_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdpLevelBinding bind(@NonNull View rootView) {
    // The explicit check makes a null root fail right away with message "rootView"; a root that is
    // not a TextView fails the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new AdpLevelBinding((TextView) rootView, (TextView) rootView);
  }
}
