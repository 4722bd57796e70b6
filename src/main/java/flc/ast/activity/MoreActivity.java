/*
 * Lists the resources of one tag, fetched page by page from a remote API with pull-to-refresh and
 * load-more. The user can open an item in DetailsActivity or toggle it as a favourite. The caller
 * sets moreTitle and moreHashId before starting the screen. mStkResBeanList mirrors the favourites
 * kept in CollectionStore and is handed to the adapter as collectionList. Any favourite change
 * here, or in DetailsActivity opened with type 4, sends app.broadcast.collectionSuccess. This
 * activity's receiver then reloads the list from the store and redraws it.
 */
package flc.ast.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.OtherAdapter;

import app.binding.MoreBaseBinding;

import callback.ResultCallback;

import com.blankj.utilcode.util.ToastUtils;

import cszi.yiqc.spuy.R;

import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.bean.CollectionBean;

import store.CollectionStore;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;

import stark.common.api.StkResApi;
import stark.common.bean.StkResBean;

public class MoreActivity extends BaseAc<MoreBaseBinding> {

    /**
     * Shown as the screen title; it must be set before the screen starts.
     */
    public static String moreTitle;

    /**
     * Appended to the API URL to choose which tag's resources are fetched.
     */
    public static String moreHashId;

    /**
     * The page to request next: a refresh sets it to 1, and each load-more raises it by one.
     */
    private int page;

    private List<CollectionBean> mStkResBeanList;

    private OtherAdapter mOtherAdapter;

    @Override
    public int onCreate() {
        return R.layout.activity_more;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.container);
        page = 1;
        mStkResBeanList = new ArrayList<>();
        mDataBinding.titleView.setText(moreTitle);
        mDataBinding.backIcon.setOnClickListener(this);
        List<CollectionBean> collectionBeans = CollectionStore.getCollections();
        if (collectionBeans != null && collectionBeans.size() != 0) {
            mStkResBeanList.addAll(collectionBeans);
        }
        mDataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mOtherAdapter = new OtherAdapter();
        mOtherAdapter.collectionList = mStkResBeanList;
        mDataBinding.recyclerView.setAdapter(mOtherAdapter);
        // Taps on these two child views reach onItemClickCallback, which tells them apart by view
        // id.
        mOtherAdapter.addChildClickViewIds(R.id.llHighest, R.id.ivHighestFollowUp);
        mOtherAdapter.setOnItemChildClickListener(this);
        //收藏变化后刷新列表
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("app.broadcast.collectionSuccess");
        // This registration is paired with unregisterReceiver in onDestroy, so the receiver does
        // not outlive the screen.
        mContext.registerReceiver(broadcastReceiver, intentFilter);
    }
    /**
     * The list is cleared and refilled rather than replaced, so the adapter's reference to the
     * same list stays valid.
     */
    public BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            mStkResBeanList.clear();
            List<CollectionBean> collectionBeans = CollectionStore.getCollections();
            if (collectionBeans != null && collectionBeans.size() != 0) {
                mStkResBeanList.addAll(collectionBeans);
            }
            mOtherAdapter.collectionList = mStkResBeanList;
            mOtherAdapter.notifyDataSetChanged();
        }
    };

    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // A new CollectionBean is built from the item's fields, so favourite matching relies on
        // CollectionBean.equals, not on object identity.
        StkResBean stkResBean = mOtherAdapter.getItem(position);
        CollectionBean collectionBean = new CollectionBean(stkResBean.getName(), stkResBean.getDesc(), stkResBean.getUrl(), stkResBean.getThumbUrl());
        switch (view.getId()) {
            case R.id.llHighest:
                DetailsActivity.detailsBean = collectionBean;
                // Type 4 makes DetailsActivity broadcast its favourite changes, so this list
                // updates when the user returns.
                DetailsActivity.detailsType = 4;
                startActivity(DetailsActivity.class);
                break;
            case R.id.ivHighestFollowUp:
                // A tap toggles the item: if an equal entry is stored it is removed, otherwise it
                // is added, and the result is saved at once.
                if (mStkResBeanList.contains(collectionBean)) {
                    mStkResBeanList.remove(collectionBean);
                } else {
                    mStkResBeanList.add(collectionBean);
                }
                mOtherAdapter.collectionList = mStkResBeanList;
                mOtherAdapter.notifyDataSetChanged();
                CollectionStore.saveCollections(mStkResBeanList);
                // This broadcast also reaches this activity's own receiver, which reloads the list
                // that was just saved.
                sendBroadcast(new Intent("app.broadcast.collectionSuccess"));
                break;
        }
    }

    private void getMoreData() {
        String apiUrl = "http://tagapi.example/api/tag/getTagResourceList/" + moreHashId;
        // The request carries the current value of page, so page must be updated before this call.
        StkResApi.getTagResourceList(this, apiUrl, StkResApi.createParamMap(page, 10), false,
                new ResultCallback() {
                    @Override
                    public void onResult(boolean success, String msg, Object obj) {
                        // The cast happens before success is checked, so on failure beanList is
                        // simply not used.
                        List<StkResBean> beanList = (List<StkResBean>) obj;
                        if (success) {
                            // Page 1 replaces the adapter's data and ends the refresh animation;
                            // later pages append and end the load-more animation.
                            if (page == 1) {
                                mOtherAdapter.setList(beanList);
                                mDataBinding.refreshLayout.finishRefresh();
                            } else {
                                mOtherAdapter.addData(beanList);
                                mDataBinding.refreshLayout.finishLoadMore();
                            }
                        } else {
                            ToastUtils.showShort(msg);
                            if (page == 1) {
                                mDataBinding.refreshLayout.finishRefresh();
                            } else {
                                // The failed page is asked for again by the next load-more.
                                page--;
                                mDataBinding.refreshLayout.finishLoadMore();
                            }
                        }
                    }
                });
    }

    @Override
    public void initData() {
        mDataBinding.refreshLayout.autoRefresh();
        mDataBinding.refreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        mDataBinding.refreshLayout.setRefreshFooter(new ClassicsFooter(mContext));
        mDataBinding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh always restarts from the first page, which replaces any pages loaded
                // earlier.
                page = 1;
                getMoreData();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // For example, after page 1 a first load-more requests page 2 and, on success,
                // appends its items.
                page++;
                getMoreData();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This matches the registration in initView; without it the receiver would stay registered
        // after the screen is gone.
        unregisterReceiver(broadcastReceiver);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivMoreBack:
                finish();
                break;
        }
    }
}
