/*
 * Binds a screen with a back button, a container, a rounded image and a RecyclerView, which occupy
 * slots 1–4 of a five-entry array from mapBindings; the constructor passes them to
 * ImageListBaseBinding. The binding keeps no data, so invalidateAll and executeBindings only set
 * and clear dirtyFlags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import cszi.yiqc.spuy.R;

import stark.common.basic.view.RoundImageView;

public class ScreenPicBinding extends ImageListBaseBinding  {

    public static final SparseIntArray viewIndexes = new SparseIntArray();
    public long dirtyFlags = -1;

    static {
        viewIndexes.put(R.id.ivScreenPicBack, 1);
        viewIndexes.put(R.id.container, 2);
        viewIndexes.put(R.id.ivScreenPicImage, 3);
        viewIndexes.put(R.id.rvScreenPic, 4);
    }

    // Maps the layout's views once and hands them to the base binding
    public ScreenPicBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewIndexes));
    }

    private ScreenPicBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments go in slot order 2, 1, 3, 4, with the container before the back ImageView.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[2]
            , (ImageView) bindings[1]
            , (RoundImageView) bindings[3]
            , (RecyclerView) bindings[4]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        // Called after the flag is set, so the scheduled executeBindings sees it dirty; from the
        // constructor this queues the first bind only after every field exists.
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
