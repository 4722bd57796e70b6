package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.RoundImageView;

/**
 * Base for an item made of an image, a description and a name; the two TextViews are adjacent,
 * so subclasses must pass the description first.
 */
public abstract class ImageTextItemBinding extends ViewDataBinding {

    /**
     * Final; whatever a subclass passes, null included, stays for the binding's life.
     */
    public final RoundImageView ivTodayHotImage;
    public final TextView tvTodayHotDesc;
    public final TextView tvTodayHotName;

    // variableId tells apart the layouts sharing this shape; it is not stored
    public ImageTextItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RoundImageView ivTodayHotImage
        , TextView tvTodayHotDesc
        , TextView tvTodayHotName
        , int variableId
        ) {
        // Only the three views are kept; variableId is dropped.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivTodayHotImage = ivTodayHotImage;
        this.tvTodayHotDesc = tvTodayHotDesc;
        this.tvTodayHotName = tvTodayHotName;
    }
}
