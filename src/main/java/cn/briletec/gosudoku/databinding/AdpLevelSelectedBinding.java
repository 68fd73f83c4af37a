/*
 * Binds the adp_level_selected layout, a lone TextView root, and exposes that view as
 * levelSelected. Inflation follows the same order as the other single-view bindings: inflate
 * detached, optionally addView, then bind.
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

public final class AdpLevelSelectedBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView levelSelected;

  /**
   * The parameter named level is stored as levelSelected; bind passes the root for both arguments,
   * so the two fields hold one instance.
   */
  private AdpLevelSelectedBinding(@NonNull TextView rootView, @NonNull TextView level) {
    this.rootView = rootView;
    this.levelSelected = level;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdpLevelSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdpLevelSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; when attachToParent is true, parent must be non-null for the addView that
    // follows.
    View root = inflater.inflate(R.layout.adp_level_selected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdpLevelSelectedBinding bind(@NonNull View rootView) {
    // A null root throws NullPointerException("rootView"); any other view type fails the TextView
    // cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new AdpLevelSelectedBinding((TextView) rootView, (TextView) rootView);
  }
}
