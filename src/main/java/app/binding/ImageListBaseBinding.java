package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import stark.common.basic.view.RoundImageView;

/**
 * Base holding the views of the image list screen in final fields.
 */
public abstract class ImageListBaseBinding extends ViewDataBinding {
    public ImageListBaseBinding(Object bindingComponent, View root, int localFieldCount
            ,RelativeLayout container
            ,ImageView ivImageListBack
            ,RoundImageView rivImageList
            ,RecyclerView rvImageList
    ) {
        // super runs first; the four views are then stored for direct access.
        super( bindingComponent, root, localFieldCount );
        this.container = container;
        this.ivImageListBack = ivImageListBack;
        this.rivImageList = rivImageList;
        this.rvImageList = rvImageList;
    }

    public final RelativeLayout container;
    public final ImageView ivImageListBack;
    public final RoundImageView rivImageList;
    public final RecyclerView rvImageList;
}
