/*
 * View binding for one adp_cell grid cell: a FrameLayout root holding a background view, a
 * GridLayout of notes and a text view. bind finds those three children by id in order and throws
 * on the first one that is missing. The cell field is not looked up; it is the root itself.
 */
package cn.briletec.gosudoku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import cn.briletec.gosudoku.R;

public final class AdpCellBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final View bgv;

  @NonNull
  public final FrameLayout cell;

  @NonNull
  public final GridLayout notesGl;

  @NonNull
  public final AppCompatTextView text1;

  private AdpCellBinding(@NonNull FrameLayout root, @NonNull View bgv, @NonNull FrameLayout cell,
      @NonNull GridLayout notesGl, @NonNull AppCompatTextView text1) {
    this.root = root;
    this.bgv = bgv;
    this.cell = cell;
    this.notesGl = notesGl;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static AdpCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdpCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies only layout params during inflation. The view is added to it only when
    // attachToParent asks for that.
    View root = inflater.inflate(R.layout.adp_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdpCellBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bgv;
      View bgv = rootView.findViewById(id);
      if (bgv == null) {
        break missingId;
      }

      // The cell is the root cast to FrameLayout, so cell and getRoot() return the same view. This
      // step does no id lookup and leaves id unchanged.
      FrameLayout cell = (FrameLayout) rootView;

      id = R.id.notesGl;
      GridLayout notesGl = rootView.findViewById(id);
      if (notesGl == null) {
        break missingId;
      }

      id = R.id.text1;
      AppCompatTextView text1 = rootView.findViewById(id);
      if (text1 == null) {
        break missingId;
      }

      return new AdpCellBinding((FrameLayout) rootView, bgv, cell, notesGl, text1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
