/*
 * Stores the mine screen's fourteen views as final fields: three RelativeLayouts, three
 * ImageViews, six TextViews, a RecyclerView and a StkTextView. A subclass passes them once, in
 * parameter order. The class only keeps the references, so any behavior for these views lives in
 * the screen code.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import stark.common.basic.view.StkTextView;

/**
 * Base holding the views of the mine screen; the four menu entries and ivNoData are TextViews
 * although their ids start with iv.
 */
public abstract class MineBaseBinding extends ViewDataBinding {
    /**
     * Several adjacent parameters share a type, such as container and container5, or ivMinePrivacy
     * and ivMineProtect, so a subclass that swaps them still compiles and binds the wrong view.
     */
    public MineBaseBinding(Object bindingComponent, View root, int localFieldCount
            ,RelativeLayout container
            ,RelativeLayout container5
            ,TextView ivMineAboutUs
            ,ImageView ivMineCancel
            ,TextView ivMineFeedback
            ,ImageView ivMineMultipleChoice
            ,TextView ivMinePrivacy
            ,TextView ivMineProtect
            ,ImageView ivMineSetting
            ,TextView ivNoData
            ,RelativeLayout rlMineControl
            ,RecyclerView rvMyFollowUp
            ,StkTextView tvMineDelete
            ,TextView tvMineSelectAll
    ) {
        super( bindingComponent, root, localFieldCount );
        this.container = container;
        this.container5 = container5;
        this.ivMineAboutUs = ivMineAboutUs;
        this.ivMineCancel = ivMineCancel;
        this.ivMineFeedback = ivMineFeedback;
        this.ivMineMultipleChoice = ivMineMultipleChoice;
        this.ivMinePrivacy = ivMinePrivacy;
        this.ivMineProtect = ivMineProtect;
        this.ivMineSetting = ivMineSetting;
        // A TextView despite its iv prefix; it is assigned like the others, with no visibility
        // handling here.
        this.ivNoData = ivNoData;
        this.rlMineControl = rlMineControl;
        this.rvMyFollowUp = rvMyFollowUp;
        this.tvMineDelete = tvMineDelete;
        this.tvMineSelectAll = tvMineSelectAll;
    }

    public final RelativeLayout container;
    public final RelativeLayout container5;
    public final TextView ivMineAboutUs;
    public final ImageView ivMineCancel;
    public final TextView ivMineFeedback;
    public final ImageView ivMineMultipleChoice;
    public final TextView ivMinePrivacy;
    public final TextView ivMineProtect;
    public final ImageView ivMineSetting;
    public final TextView ivNoData;
    public final RelativeLayout rlMineControl;
    /**
     * The only list on this screen; its adapter and contents are set up elsewhere.
     */
    public final RecyclerView rvMyFollowUp;
    public final StkTextView tvMineDelete;
    public final TextView tvMineSelectAll;
}
