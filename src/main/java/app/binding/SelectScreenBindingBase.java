/*
 * Holds four StkTextViews as public final fields set once in the constructor, after the
 * ViewDataBinding super call; because all four parameters share one type, the compiler cannot
 * catch a caller passing them in the wrong order.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.StkTextView;

public abstract class SelectScreenBindingBase extends ViewDataBinding {
  public final StkTextView audioScreenText;

  public final StkTextView picScreenText;

  public final StkTextView cancelText;

  public final StkTextView videoScreenText;

  public SelectScreenBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      StkTextView audioScreenText, StkTextView picScreenText, StkTextView cancelText,
      StkTextView videoScreenText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.audioScreenText = audioScreenText;
    this.picScreenText = picScreenText;
    this.cancelText = cancelText;
    this.videoScreenText = videoScreenText;
  }
}
