/*
 * Binds an audio resource row. A name, a date and a selector image sit in slots 1–3 of a
 * four-entry array built by mapBindings, then go to ResourceItemBindingBase through its audio
 * constructor. With no variables or observed fields, the class only tracks whether a rebind is
 * pending.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import cszi.yiqc.spuy.R;

public class ResourceAudioItemBinding extends ResourceItemBindingBase  {

    public static final SparseIntArray viewIndexes = new SparseIntArray();
    public long dirtyFlags = -1;

    static {
        viewIndexes.put(R.id.tvResourceAudioName, 1);
        viewIndexes.put(R.id.tvResourceAudioDate, 2);
        viewIndexes.put(R.id.ivResourceAudioSelector, 3);
    }

    // Maps the layout's views once and hands them to the base binding
    public ResourceAudioItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewIndexes));
    }

    private ResourceAudioItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passing the ImageView first selects the base constructor that takes (ImageView,
        // TextView, TextView); the slots are passed as 3, 2, 1.
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value marks a pending rebind; requestRebind runs only after the lock
                // is released.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any variableId and stores nothing, so no value set here reaches a view.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
