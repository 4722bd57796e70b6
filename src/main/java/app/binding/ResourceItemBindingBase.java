/*
 * Abstract base for the audio and video resource rows, with one constructor per row shape. Java
 * picks the overload from the argument types, and each overload passes only the root and the local
 * field count to ViewDataBinding, keeping no view fields.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.RoundImageView;

public abstract class ResourceItemBindingBase extends ViewDataBinding {

    public ResourceItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivResourceAudioSelector
        , TextView tvResourceAudioDate
        , TextView tvResourceAudioName
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public ResourceItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , RoundImageView ivResourceVideoImage
        , ImageView ivResourceVideoSelector
        , TextView tvResourceVideoTime
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
