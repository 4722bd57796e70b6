package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.RoundImageView;

/**
 * Base for the picture selection item, which holds a single round image.
 */
public abstract class SelectPicItemBindingBase extends ViewDataBinding {

    public final RoundImageView ivSelectPicImage;

    /**
     * Callers pass the round image view found in _root's layout.
     */
    public SelectPicItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , RoundImageView ivSelectPicImage
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        // Final, so this binding keeps the same image view for its whole life.
        this.ivSelectPicImage = ivSelectPicImage;
    }
}
