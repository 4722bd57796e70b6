/*
 * Binds a layout of seven tvInformation text views and hands them to Information2DialogBinding.
 * Views are found once in the constructor, the binding starts dirty and requests a rebind, and
 * executeBindings only clears the flags, as no variables, expressions or observed fields exist
 * here.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cszi.yiqc.spuy.R;

public class InformationBinding extends Information2DialogBinding {

    /**
     * Id-to-slot table read by mapBindings; slots 1 to 7 go to name, location, size, date, format,
     * resolution and time.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvInformationName, 1);
        sViewsWithIds.put(R.id.tvInformationLocation, 2);
        sViewsWithIds.put(R.id.tvInformationSize, 3);
        sViewsWithIds.put(R.id.tvInformationDate, 4);
        sViewsWithIds.put(R.id.tvInformationFormat, 5);
        sViewsWithIds.put(R.id.tvInformationResolution, 6);
        sViewsWithIds.put(R.id.tvInformationTime, 7);
    }

    public long dirtyFlags = -1L;

    public InformationBinding(DataBindingComponent bindingComponent, View root) {
        // 8 slots: seven mapped ids plus the root at slot 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private InformationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed in alphabetical order of their id suffix (Date, Format, Location, Name,
        // Resolution, Size, Time), so slot 4 comes first and slot 7 last.
        super(bindingComponent, root, 0,
                (TextView) bindings[4],
                (TextView) bindings[5],
                (TextView) bindings[2],
                (TextView) bindings[1],
                (TextView) bindings[6],
                (TextView) bindings[3],
                (TextView) bindings[7]);
        ((FrameLayout) bindings[0]).setTag(null);
        // Clears the root FrameLayout's tag before setRootTag records this binding on it.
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
