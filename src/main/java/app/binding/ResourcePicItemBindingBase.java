/*
 * Holds the picture and the selection-marker image of one resource picture item, as final fields
 * set once by the subclass constructor.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.RoundImageView;

/**
 * Base for a picture item: the picture and its selection marker.
 */
public abstract class ResourcePicItemBindingBase extends ViewDataBinding {

    public final RoundImageView ivResourcePicImage;
    public final ImageView ivResourcePicSelector;

    /**
     * The picture comes before the marker; their types differ, so a swapped order fails to
     * compile.
     */
    public ResourcePicItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , RoundImageView ivResourcePicImage
        , ImageView ivResourcePicSelector
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivResourcePicImage = ivResourcePicImage;
        this.ivResourcePicSelector = ivResourcePicSelector;
    }
}
