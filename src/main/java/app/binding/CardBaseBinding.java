/*
 * Abstract base for bindings over card layouts, with five constructors that each take a different
 * pair of views. Every constructor passes only the binding component, root and local field count
 * up to ViewDataBinding, and no view argument is kept as a field. Subclasses pick an overload by
 * the static types they cast their looked-up views to.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import stark.common.basic.view.RoundImageView;

public abstract class CardBaseBinding extends ViewDataBinding {
    /**
     * HomeNameListBinding calls this overload, passing its RecyclerView first and its title
     * TextView second.
     */
    public CardBaseBinding(Object bindingComponent, View root, int localFieldCount
            ,RecyclerView recyclerView
            ,TextView tvCardTitle
    ) {
        super( bindingComponent, root, localFieldCount );
    }
        
    /**
     * An overload is chosen by the static types of the two view arguments, so each argument must
     * be of the listed type or a subtype of it.
     */
    public CardBaseBinding(Object bindingComponent, View root, int localFieldCount
            ,RoundImageView ivCard
            ,TextView tvCardVideoMore
    ) {
        super( bindingComponent, root, localFieldCount );
    }
        
    public CardBaseBinding(Object bindingComponent, View root, int localFieldCount
            ,ImageView ivCardBgImage
            ,TextView tvCardList
    ) {
        super( bindingComponent, root, localFieldCount );
    }
        
    public CardBaseBinding(Object bindingComponent, View root, int localFieldCount
            ,RoundImageView ivCardCover
            ,ImageView ivCardBgImage
    ) {
        super( bindingComponent, root, localFieldCount );
    }
        
    public CardBaseBinding(Object bindingComponent, View root, int localFieldCount
            ,FrameLayout flCard
            ,RoundImageView rivCard
    ) {
        super( bindingComponent, root, localFieldCount );
    }
}
