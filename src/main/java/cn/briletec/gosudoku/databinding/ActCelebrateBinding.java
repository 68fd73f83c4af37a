/*
 * View binding for the act_celebrate layout. It holds typed references to the ad container, button
 * area, close and next buttons, number list and tips text under a ConstraintLayout root. inflate
 * builds the view tree and hands it to bind, which looks up each required child by id in a fixed
 * order. bind throws on the first child that is absent and names its resource.
 */
package cn.briletec.gosudoku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.briletec.gosudoku.R;

public final class ActCelebrateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final FrameLayout adsContainer;

  @NonNull
  public final ConstraintLayout btnArea;

  @NonNull
  public final AppCompatTextView close;

  @NonNull
  public final AppCompatTextView next;

  @NonNull
  public final RecyclerView numList;

  @NonNull
  public final TextView tips;

  private ActCelebrateBinding(@NonNull ConstraintLayout root, @NonNull FrameLayout adsContainer,
      @NonNull ConstraintLayout btnArea, @NonNull AppCompatTextView close,
      @NonNull AppCompatTextView next, @NonNull RecyclerView numList, @NonNull TextView tips) {
    this.root = root;
    this.adsContainer = adsContainer;
    this.btnArea = btnArea;
    this.close = close;
    this.next = next;
    this.numList = numList;
    this.tips = tips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActCelebrateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActCelebrateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view afterwards still gives the root
    // layout params from a non-null parent, while leaving attachment to the caller. When
    // attachToParent is true, the parent must not be null.
    View root = inflater.inflate(R.layout.act_celebrate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActCelebrateBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump to the shared error path, with id still
    // holding the resource that was not found.
    missingId: {
      id = R.id.ads_container;
      FrameLayout adsContainer = rootView.findViewById(id);
      if (adsContainer == null) {
        break missingId;
      }

      id = R.id.btn_area;
      ConstraintLayout btnArea = rootView.findViewById(id);
      if (btnArea == null) {
        break missingId;
      }

      id = R.id.close;
      AppCompatTextView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.next;
      AppCompatTextView next = rootView.findViewById(id);
      if (next == null) {
        break missingId;
      }

      // The numList field is read from the numLL id, so the field name and the layout id differ.
      id = R.id.numLL;
      RecyclerView numList = rootView.findViewById(id);
      if (numList == null) {
        break missingId;
      }

      id = R.id.tips;
      TextView tips = rootView.findViewById(id);
      if (tips == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a ConstraintLayout. Any other root type throws
      // ClassCastException here.
      return new ActCelebrateBinding((ConstraintLayout) rootView, adsContainer, btnArea, close,
          next, numList, tips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
