/*
 * Abstract base that keeps four views of an image-list screen as public final fields: a container,
 * a back image, a rounded image and a RecyclerView. A subclass looks the views up and passes them
 * in once through the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import stark.common.basic.view.RoundImageView;

public abstract class ImageListBaseBinding extends ViewDataBinding {
    public ImageListBaseBinding(Object bindingComponent, View root, int localFieldCount
            ,RelativeLayout container
            ,ImageView ivScreenPicBack
            ,RoundImageView ivScreenPic
            ,RecyclerView rvScreenPicList
    ) {
        // Only the component, root and field count go to ViewDataBinding; the views are kept by
        // the assignments below.
        super( bindingComponent, root, localFieldCount );
        this.container = container;
        this.ivScreenPicBack = ivScreenPicBack;
        this.ivScreenPic = ivScreenPic;
        this.rvScreenPicList = rvScreenPicList;
    }

    /**
     * The fields are final, so each one is set once in the constructor and never changes for this
     * binding.
     */
    public final RelativeLayout container;
    public final ImageView ivScreenPicBack;
    public final RoundImageView ivScreenPic;
    public final RecyclerView rvScreenPicList;
}
