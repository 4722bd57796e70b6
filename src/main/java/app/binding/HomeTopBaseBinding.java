package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.RoundImageView;

/**
 * Base for the top item of the home list: an image with a name and a description.
 */
public abstract class HomeTopBaseBinding extends ViewDataBinding {

    /**
     * Final and set once by the constructor; a null passed in stays null.
     */
    public final RoundImageView ivHomeTopImage;
    public final TextView tvHomeTopDesc;
    public final TextView tvHomeTopName;

    // variableId tells apart the layouts sharing this shape; it is not stored
    public HomeTopBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RoundImageView ivHomeTopImage
        , TextView tvHomeTopDesc
        , TextView tvHomeTopName
        , int variableId
        ) {
        // The description comes before the name, as in ImageTextItemBinding; both are TextViews,
        // so swapping them still compiles.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivHomeTopImage = ivHomeTopImage;
        this.tvHomeTopDesc = tvHomeTopDesc;
        this.tvHomeTopName = tvHomeTopName;
    }
}
