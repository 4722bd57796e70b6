/*
 * Binds a video player screen. The VideoView, a back control, five image buttons, a SeekBar and
 * two time labels fill slots 1–10 of an eleven-entry array, with a FrameLayout root at slot 0. The
 * private constructor reorders these slots into SeeVideoBindingBase's parameter order; no
 * variables are bound, so executeBindings only clears dirtyFlags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.databinding.DataBindingComponent;

import cszi.yiqc.spuy.R;

public class SeeVideoBinding extends SeeVideoBindingBase  {

    public static final SparseIntArray viewIndexes = new SparseIntArray();
    public long dirtyFlags = -1;

    static {
        viewIndexes.put(R.id.videoView, 1);
        viewIndexes.put(R.id.ivSeeVideoBack, 2);
        viewIndexes.put(R.id.ivSeeVideoInformation, 3);
        viewIndexes.put(R.id.ivSeeVideoScreen, 4);
        viewIndexes.put(R.id.ivSeeVideoShare, 5);
        viewIndexes.put(R.id.ivSeeVideoPlay, 6);
        viewIndexes.put(R.id.sbSeeVideo, 7);
        viewIndexes.put(R.id.tvSeeVideoStartTime, 8);
        viewIndexes.put(R.id.tvSeeVideoEndTime, 9);
        viewIndexes.put(R.id.ivSeeVideoChange, 10);
    }

    // Maps the layout's views once and hands them to the base binding
    public SeeVideoBinding(DataBindingComponent bindingComponent, View root) {
        // Size 11 is the highest slot (10, R.id.ivSeeVideoChange) plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, viewIndexes));
    }

    private SeeVideoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order passed is 2, 10, 3, 6, 4, 5, 7, 9, 8, 1: the end-time label (slot 9) becomes
        // tvSeeVideoTotalTime and the start-time label (slot 8) becomes tvSeeVideoCurrentTime.
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (ImageView) bindings[10]
            , (ImageView) bindings[3]
            , (ImageView) bindings[6]
            , (ImageView) bindings[4]
            , (ImageView) bindings[5]
            , (SeekBar) bindings[7]
            , (TextView) bindings[9]
            , (TextView) bindings[8]
            , (VideoView) bindings[1]
            );
        ((FrameLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The lock pairs with invalidateAll and executeBindings; Java does not guarantee that
            // a plain long write is atomic, so an unlocked read could see half an update.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any variableId without storing it.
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
