/*
 * Abstract base that exposes a container, an image and a selector image as final fields, assigned
 * once after ViewDataBinding records the root; a subclass supplies the views already cast.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ThumbnailBindingBase extends ViewDataBinding {

    public final RelativeLayout container;
    public final ImageView image;
    public final ImageView selector;

    public ThumbnailBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout container
        , ImageView image
        , ImageView selector
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.image = image;
        this.selector = selector;
    }
}
