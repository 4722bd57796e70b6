/*
 * Exposes the search screen's six views as final public fields, assigned in the constructor right
 * after ViewDataBinding records the root, so callers use them directly.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SearchBindingBase extends ViewDataBinding {

    public final RelativeLayout container;
    public final EditText searchContent;
    /**
     * Filled from R.id.ivNoData, while backButton is filled from R.id.ivSearchBack; both are typed
     * TextView.
     */
    public final TextView noDataView;
    public final TextView backButton;
    public final ImageView confirmButton;
    /**
     * Filled from R.id.rvSearch, slot 5 in SearchBinding.
     */
    public final RecyclerView resultList;

    public SearchBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout container
        , EditText searchContent
        , TextView noDataView
        , TextView backButton
        , ImageView confirmButton
        , RecyclerView resultList
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.searchContent = searchContent;
        this.noDataView = noDataView;
        this.backButton = backButton;
        this.confirmButton = confirmButton;
        this.resultList = resultList;
    }
}
