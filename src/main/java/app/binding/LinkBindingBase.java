/*
 * Exposes the link screen's retry image, no-data text, loading layout and RecyclerView as public
 * final fields. The constructor calls ViewDataBinding first with the root and local field count,
 * then copies each view reference unchanged, so no view is created or looked up here.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class LinkBindingBase extends ViewDataBinding {
  public final ImageView linkAgainImage;

  public final TextView noDataText;

  public final LinearLayout linkLoadingLayout;

  public final RecyclerView linkRecyclerView;

  public LinkBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView linkAgainImage, TextView noDataText, LinearLayout linkLoadingLayout,
      RecyclerView linkRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linkAgainImage = linkAgainImage;
    this.noDataText = noDataText;
    this.linkLoadingLayout = linkLoadingLayout;
    this.linkRecyclerView = linkRecyclerView;
  }
}
