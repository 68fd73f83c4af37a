/*
 * View binding for the adp_action_v_port layout. It has the same three fields and the same lookup
 * order as AdpActionVLandBinding but inflates the portrait layout. bind throws
 * NullPointerException naming the first child id it cannot find.
 */
package cn.briletec.gosudoku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.briletec.gosudoku.R;

public final class AdpActionVPortBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView switchIcon;

  private AdpActionVPortBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatImageView icon, @NonNull TextView name, @NonNull ImageView switchIcon) {
    this.root = root;
    this.icon = icon;
    this.name = name;
    this.switchIcon = switchIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static AdpActionVPortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdpActionVPortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater so the root gets its layout params. The view is added to the
    // parent only when attachToParent is true.
    View root = inflater.inflate(R.layout.adp_action_v_port, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdpActionVPortBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so after a break it names exactly the child that was
    // not found.
    missingId: {
      id = R.id.icon;
      AppCompatImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.switchIcon;
      ImageView switchIcon = rootView.findViewById(id);
      if (switchIcon == null) {
        break missingId;
      }

      return new AdpActionVPortBinding((ConstraintLayout) rootView, icon, name, switchIcon);
    }
    // getResourceName turns the numeric id into its full resource name for the message. It throws
    // Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
