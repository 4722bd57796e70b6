/*
 * Abstract base shared by item bindings, with two constructors that pass only the component, root
 * and field count up to ViewDataBinding.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.RoundImageView;

public abstract class HomeItemBaseBinding extends ViewDataBinding {

    // variableId tells apart the layouts sharing this base; it is not stored
    public HomeItemBaseBinding(Object bindingComponent, View root, int localFieldCount
            ,RoundImageView roundImageView
            ,TextView textView1,TextView textView2,TextView textView3
    ,int variableId) {
        // HomeEndItemBinding calls this with 0 and HomeSingleBinding with 1. The image and the
        // three text views are dropped after the call.
        super( bindingComponent, root, localFieldCount );
    }
        
    public HomeItemBaseBinding(Object bindingComponent, View root, int localFieldCount
            ,ImageView imageView1
            ,ImageView imageView2
            ,LinearLayout linearLayout
            ,TextView textView
    ) {
        // None of these four views is kept either; only the first three arguments reach
        // ViewDataBinding.
        super( bindingComponent, root, localFieldCount );
    }
}
