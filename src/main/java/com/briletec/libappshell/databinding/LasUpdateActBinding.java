/*
 * Abstract binding for the update layout. It exposes the four views the concrete subclass finds,
 * so UpdateAct reaches them as typed fields instead of looking them up by id.
 */
package com.briletec.libappshell.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for las_update_act: the new version's name and description, the update and ignore buttons.
 */
public abstract class LasUpdateActBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatTextView versionName;

  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final AppCompatButton update;

  @NonNull
  public final AppCompatButton ignore;

  /**
   * The subclass passes in the views it mapped by id. Each field is final and set once here, so
   * the references stay fixed for the binding's life.
   */
  public LasUpdateActBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView versionName, AppCompatTextView description, AppCompatButton update,
      AppCompatButton ignore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.versionName = versionName;
    this.description = description;
    this.update = update;
    this.ignore = ignore;
  }
}
