/*
 * Bottom dialog offering video, picture or audio casting plus cancel. Each choice dismisses the
 * dialog and then, if a listener is set, reports the chosen type code to it.
 */
package flc.ast.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;

import app.binding.SelectScreenBindingBase;

import cszi.yiqc.spuy.R;

import stark.common.basic.base.BaseSmartDialog;

public class SelectScreenDialog extends BaseSmartDialog<SelectScreenBindingBase> implements View.OnClickListener {

    private ScreenOptionListener listener;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_select_screen;
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public void initView(View v) {
        mDataBinding.videoScreenText.setOnClickListener(this);
        mDataBinding.picScreenText.setOnClickListener(this);
        mDataBinding.audioScreenText.setOnClickListener(this);
        mDataBinding.cancelText.setOnClickListener(this);
    }

    /**
     * Dismissal comes before the callback in every branch, so this dialog is already closing when
     * the listener runs. Cancel only dismisses and reports nothing.
     */
    @Override
    public void onClick(View v) {
        // 1 = video, 2 = picture, 3 = audio
        switch (v.getId()) {
            case R.id.tvVideoScreen:
                dismiss();
                if (listener != null) {
                    listener.onScreenTypeSelected(1);
                }
                break;
            case R.id.tvPicScreen:
                dismiss();
                if (listener != null) {
                    listener.onScreenTypeSelected(2);
                }
                break;
            case R.id.tvAudioScreen:
                dismiss();
                if (listener != null) {
                    listener.onScreenTypeSelected(3);
                }
                break;
            case R.id.tvSelectScreenCancel:
                dismiss();
                break;
        }
    }

    public interface ScreenOptionListener {
        void onScreenTypeSelected(int type);
    }

    public SelectScreenDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * Optional; with no listener set, the choices only close the dialog.
     */
    public void setListener(ScreenOptionListener listener) {
        this.listener = listener;
    }
}
