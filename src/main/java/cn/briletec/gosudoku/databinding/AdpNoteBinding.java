/*
 * Binds the adp_note layout, whose root TextView is exposed both as getRoot() and as note.
 * Inflation always runs in the same order: inflate detached, add to the parent only on request,
 * then cast the root in bind.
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

public final class AdpNoteBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView note;

  private AdpNoteBinding(@NonNull TextView rootView, @NonNull TextView note) {
    this.rootView = rootView;
    this.note = note;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdpNoteBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached view with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdpNoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent may be null only when attachToParent is false, because addView is called on it
    // otherwise.
    View root = inflater.inflate(R.layout.adp_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdpNoteBinding bind(@NonNull View rootView) {
    // Rejects null up front with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new AdpNoteBinding((TextView) rootView, (TextView) rootView);
  }
}
