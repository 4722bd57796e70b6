/*
 * Gives subclassing screens one start-up order: onCreate(Bundle) inflates the layout id returned
 * by the abstract onCreate() through data binding, keeps the binding and the activity as context,
 * then calls setStatusBar, initView and initData in that order. View clicks and both adapter item
 * and item-child clicks funnel into no-op callbacks, so a subclass overrides onClickCallback or
 * onItemClickCallback rather than the listener methods.
 */
package flc.ast;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import stark.common.basic.event.EventStatProxy;

/**
 * Base of the app's activities: binds the layout from onCreate(), then runs setStatusBar, initView
 * and initData; clicks and adapter item clicks are routed to the callbacks below.
 */
public abstract class BaseAc<DB extends ViewDataBinding> extends AppCompatActivity implements View.OnClickListener,
        OnItemClickListener, OnItemChildClickListener {

    protected DB mDataBinding;
    protected Context mContext;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // The binding must exist before initView runs, because subclasses reach their views only
        // through mDataBinding.
        mDataBinding = DataBindingUtil.setContentView(this, onCreate());
        setStatusBar();
        initView();
        initData();
    }

    /**
     * @return the layout of this screen
     */
    protected abstract int onCreate();

    protected abstract void initView();

    protected abstract void initData();

    protected void setStatusBar() {
    }

    @Override
    public void onClick(View v) {
        onClickCallback(v);
    }

    public void onClickCallback(View v) {
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        onItemClickCallback(adapter, view, position);
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        // Child clicks share the item callback, so the callback tells a row tap from a tap on a
        // view inside the row only by the view argument.
        onItemClickCallback(adapter, view, position);
    }

    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
    }

    protected void getStartEvent1(ViewGroup container) {
        // The container is handed to the event proxy along with this activity.
        EventStatProxy.getInstance().statEvent1(this, container);
    }

    protected void startActivity(Class<?> clz) {
        startActivity(new Intent(this, clz));
    }
}
