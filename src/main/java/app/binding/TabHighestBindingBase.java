/*
 * Holds a pull-to-refresh root and its RecyclerView as final fields set once in the constructor;
 * in TabHighestBinding, refreshLayout is the same object as the binding's root view.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class TabHighestBindingBase extends ViewDataBinding {

    public final SmartRefreshLayout refreshLayout;
    public final RecyclerView tabList;

    public TabHighestBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , SmartRefreshLayout refreshLayout
        , RecyclerView tabList
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.refreshLayout = refreshLayout;
        this.tabList = tabList;
    }
}
