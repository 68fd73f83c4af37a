/*
 * Binds the dlg_new_game layout, a LinearLayout root holding three TextViews exposed as cancel,
 * newStart and restart. Unlike the single-view bindings, bind searches the root's descendants by
 * id, and the constructor runs only when all three children are found.
 */
package cn.briletec.gosudoku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.briletec.gosudoku.R;

public final class DlgNewGameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView newStart;

  @NonNull
  public final TextView restart;

  /**
   * The parameter newstart feeds the field newStart; all fields are final and set only here.
   */
  private DlgNewGameBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull TextView newstart, @NonNull TextView restart) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.newStart = newstart;
    this.restart = restart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgNewGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgNewGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; when attachToParent is true the view is added to parent, which then must
    // not be null.
    View root = inflater.inflate(R.layout.dlg_new_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgNewGameBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // id always holds the id currently being looked up, so after a break it names the lookup that
    // failed. For example, if cancel exists but newstart does not, id equals R.id.newstart when
    // the block exits.
    missingId: {
      id = R.id.cancel;
      TextView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.newstart;
      TextView newStart = rootView.findViewById(id);
      if (newStart == null) {
        break missingId;
      }

      id = R.id.restart;
      TextView restart = rootView.findViewById(id);
      if (restart == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the root must be a LinearLayout or the cast
      // throws.
      return new DlgNewGameBinding((LinearLayout) rootView, cancel, newStart, restart);
    }
    // getResourceName turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
