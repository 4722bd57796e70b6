/*
 * Binds a layout of four StkTextViews, the video, picture and audio screen options plus cancel,
 * and passes them to SelectScreenBindingBase. The views are mapped once, the binding starts with
 * one dirty bit and schedules a rebind, and executeBindings only clears that bit.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cszi.yiqc.spuy.R;

import stark.common.basic.view.StkTextView;

public class SelectScreenBinding extends SelectScreenBindingBase {

    /**
     * Slots 1 to 4: video, picture, audio, cancel.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvVideoScreen, 1);
        sViewsWithIds.put(R.id.tvPicScreen, 2);
        sViewsWithIds.put(R.id.tvAudioScreen, 3);
        sViewsWithIds.put(R.id.tvSelectScreenCancel, 4);
    }

    public long dirtyFlags = -1L;

    public SelectScreenBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots cover the root and the four ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private SelectScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base takes audio, picture, cancel, video, so the slots go 3, 2, 4, 1; since all four
        // share one type, swapping two would put the wrong view in a field without any compile
        // error.
        super(bindingComponent, root, 0,
                (StkTextView) bindings[3],
                (StkTextView) bindings[2],
                (StkTextView) bindings[4],
                (StkTextView) bindings[1]);
        ((LinearLayout) bindings[0]).setTag(null);
        // Clears the root LinearLayout's tag, then registers this binding as the root's tag.
        setRootTag(root);
        synchronized(this) {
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
