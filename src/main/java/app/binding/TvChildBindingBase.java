/*
 * Its single field is rootLayout, the root StkLinearLayout passed in, set once after the
 * ViewDataBinding super call with the root and local field count, so rootLayout is the only view
 * this class exposes.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.RoundImageView;
import stark.common.basic.view.container.StkLinearLayout;

public abstract class TvChildBindingBase extends ViewDataBinding {
  public final StkLinearLayout rootLayout;

  public TvChildBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivTvChildIcon, RoundImageView ivTvChildImage, ImageView ivTvChildSelector,
      StkLinearLayout rootLayout, TextView tvTvChildDesc, TextView tvTvChildName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
  }
}
