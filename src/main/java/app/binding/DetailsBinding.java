package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import cszi.yiqc.spuy.R;

/**
 * Binding for the details layout, filling the view fields that ActivityDetailsBinding stores.
 */
public class DetailsBinding extends ActivityDetailsBinding {

    /**
     * Maps view ids to slots in the bindings array. Every slot must stay below the count of 5
     * passed to mapBindings.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        // ivDetailsBack in slot 1 is cast to a TextView: it carries the title.
        viewIds.put(R.id.ivDetailsBack, 1);
        viewIds.put(R.id.ivDetailsLove, 2);
        viewIds.put(R.id.container, 3);
        viewIds.put(R.id.webView, 4);
    }

    /**
     * -1 marks every bit dirty until invalidateAll in the constructor narrows it to 0x1.
     */
    public long dirtyFlags = -1L;

    public DetailsBinding(DataBindingComponent bindingComponent, View root) {
        // 5 slots: the root plus four ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewIds));
    }

    private DetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parameter order is container, back, love, web, so the slots go 3, 1, 2, 4.
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[3]
                , (TextView) bindings[1]
                , (ImageView) bindings[2]
                , (WebView) bindings[4]
        );
        ((LinearLayout) bindings[0]).setTag(null);
        // The root LinearLayout in slot 0 has its tag cleared before setRootTag tags it with this
        // binding.
        setRootTag(root);
        // Marks a first bind as pending; executeBindings only resets the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // dirtyFlags is read and written under this same lock by hasPendingBindings and
        // executeBindings.
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns true for any id and value, yet stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // No variables are declared, so this only clears the flag.
            dirtyFlags = 0L;
        }
    }
}
