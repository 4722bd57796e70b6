/*
 * Binds a screen of fourteen views, among them two containers, several text and image views, a
 * control RelativeLayout, a RecyclerView and a StkTextView. It finds them through a fourteen-entry
 * id table and passes them to MineBaseBinding in one call. Rebinding follows a single dirty flag
 * that invalidateAll sets, executeBindings clears and hasPendingBindings reads.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import cszi.yiqc.spuy.R;

import stark.common.basic.view.StkTextView;

public class MineBinding extends MineBaseBinding {

    /**
     * The ids take slots 1 to 14 and slot 0 holds the LinearLayout root, so the array needs 15
     * slots.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.ivMineSetting, 1);
        viewIds.put(R.id.ivMineProtect, 2);
        viewIds.put(R.id.ivMineFeedback, 3);
        viewIds.put(R.id.ivMineAboutUs, 4);
        viewIds.put(R.id.ivMinePrivacy, 5);
        viewIds.put(R.id.ivMineMultipleChoice, 6);
        viewIds.put(R.id.ivMineCancel, 7);
        viewIds.put(R.id.container, 8);
        viewIds.put(R.id.rvMyFollowUp, 9);
        viewIds.put(R.id.ivNoData, 10);
        viewIds.put(R.id.container5, 11);
        viewIds.put(R.id.rlMineControl, 12);
        viewIds.put(R.id.tvMineSelectAll, 13);
        viewIds.put(R.id.tvMineDelete, 14);
    }

    /**
     * Starts at -1, so the binding reports pending work before the constructor's invalidateAll.
     */
    public long dirtyFlags = -1L;

    public MineBinding(DataBindingComponent bindingComponent, View root) {
        // 15 = 14 mapped ids + the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, viewIds));
    }

    private MineBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base's parameter order is not slot order. It starts with the two containers (8, 11),
        // then takes slots 4, 7, 3, 6, 5, 2, 1, 10, 12, 9, 14, 13. A new id therefore needs both a
        // slot in the table and a place in this list.
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[8]
                , (RelativeLayout) bindings[11]
                , (TextView) bindings[4]
                , (ImageView) bindings[7]
                , (TextView) bindings[3]
                , (ImageView) bindings[6]
                , (TextView) bindings[5]
                , (TextView) bindings[2]
                , (ImageView) bindings[1]
                , (TextView) bindings[10]
                , (RelativeLayout) bindings[12]
                , (RecyclerView) bindings[9]
                , (StkTextView) bindings[14]
                , (TextView) bindings[13]
        );
        ((LinearLayout) bindings[0]).setTag(null);
        // Registers this binding on the root view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A value of 1 marks one pending pass.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true from creation until executeBindings has run.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this returns false.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Accepts every id and drops the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // The pass writes no view and only ends the pending state.
            dirtyFlags = 0L;
        }
    }
}
