/*
 * Exposes a refresh layout and its RecyclerView as public final fields, assigned once after
 * ViewDataBinding is constructed with the root and local field count.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class TabPopularityBindingBase extends ViewDataBinding {
  public final SmartRefreshLayout refreshLayout;

  public final RecyclerView recyclerView;

  public TabPopularityBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      SmartRefreshLayout refreshLayout, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
  }
}
