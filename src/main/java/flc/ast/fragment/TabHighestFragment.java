/*
 * Shows one tag's resources as a paged vertical list in which each row can be starred into a
 * shared collection. newInstance puts the tag id in the arguments. initView reads that id, loads
 * the stored collection and registers a broadcast receiver. initData wires pull-to-refresh and
 * load-more, and both call getTabHighestData with the shared page counter. A star tap edits
 * mStkResBeanList, saves it through CollectionStore and broadcasts a change. The receiver then
 * rebuilds the list from the store whenever this screen or another one sends such a broadcast, and
 * it stays registered until onDestroy.
 */
package flc.ast.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;

import cszi.yiqc.spuy.R;

import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.activity.DetailsActivity;
import flc.ast.bean.CollectionBean;

import app.adapter.HighestAdapter;

import app.binding.TabHighestBindingBase;

import store.CollectionStore;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import callback.ResultCallback;

import stark.common.api.StkResApi;
import stark.common.basic.base.BaseNoModelFragment;
import stark.common.bean.StkResBean;

public class TabHighestFragment extends BaseNoModelFragment<TabHighestBindingBase> {

    /**
     * Bundle key that newInstance writes the tag id under and initView reads it back from.
     */
    private static final String KEY = "id";
    private String mHashId;
    /**
     * Page number of the current request, starting at 1; refresh resets it to 1 and load-more
     * raises it before fetching.
     */
    private int page;
    /**
     * Collected items; the same list object is handed to the adapter as collectionList so rows can
     * show their starred state, and it is edited in place.
     */
    private List<CollectionBean> mStkResBeanList;
    private HighestAdapter mHighestAdapter;

    /**
     * Reloads from the store on a collection or delete broadcast, including the one this fragment
     * sends after its own toggle, so each registered screen ends up showing the saved state.
     */
    public BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Clearing first keeps the reload from doubling entries; a null or empty store leaves
            // the list empty.
            mStkResBeanList.clear();
            List<CollectionBean> conBeanList = CollectionStore.getCollections();
            if (conBeanList != null && conBeanList.size() != 0) {
                mStkResBeanList.addAll(conBeanList);
            }
            mHighestAdapter.collectionList = mStkResBeanList;
            mHighestAdapter.notifyDataSetChanged();
        }
    };

    @Override
    public void initView() {
        // Arguments exist only when the fragment was built through newInstance; otherwise
        // getArguments returns null and this line throws.
        mHashId = getArguments().getString(KEY);
        page = 1;
        mStkResBeanList = new ArrayList<>();
        List<CollectionBean> conBeanList = CollectionStore.getCollections();
        if (conBeanList != null && conBeanList.size() != 0) {
            mStkResBeanList.addAll(conBeanList);
        }
        mDataBinding.tabList.setLayoutManager(new LinearLayoutManager(mContext));
        mHighestAdapter = new HighestAdapter();
        mHighestAdapter.collectionList = mStkResBeanList;
        mDataBinding.tabList.setAdapter(mHighestAdapter);
        // Only taps on these two child views are reported, and onItemClickCallback checks the view
        // id to choose between starring and opening.
        mHighestAdapter.addChildClickViewIds(R.id.llHighest, R.id.ivHighestFollowUp);
        mHighestAdapter.setOnItemChildClickListener(this);

        IntentFilter filter = new IntentFilter();
        filter.addAction("app.broadcast.collectionSuccess");
        filter.addAction("app.broadcast.deleteSuccess");
        // The receiver stays registered until onDestroy, where this same object is unregistered.
        mContext.registerReceiver(broadcastReceiver, filter);
    }

    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int pos) {
        StkResBean stkResBean = mHighestAdapter.getItem(pos);
        // The bean is built fresh from the tapped row, so contains and remove below match a stored
        // entry through CollectionBean's equality rather than by identity.
        CollectionBean collectionBean = new CollectionBean(stkResBean.getName(), stkResBean.getDesc(), stkResBean.getUrl(), stkResBean.getThumbUrl());
        int id = view.getId();
        if (id == R.id.ivHighestFollowUp) {
            // toggle the item's collected state and persist the list
            if (mStkResBeanList.contains(collectionBean)) {
                mStkResBeanList.remove(collectionBean);
            } else {
                mStkResBeanList.add(collectionBean);
            }
            mHighestAdapter.collectionList = mStkResBeanList;
            mHighestAdapter.notifyDataSetChanged();
            // Saving before the broadcast means any receiver that reads the store sees the new
            // list.
            CollectionStore.saveCollections(mStkResBeanList);
            mContext.sendBroadcast(new Intent("app.broadcast.collectionSuccess"));
        } else if (id == R.id.llHighest) {
            // Details go through static fields instead of the intent, so they must be set before
            // startActivity; this screen passes type 4.
            DetailsActivity.detailsBean = collectionBean;
            DetailsActivity.detailsType = 4;
            startActivity(DetailsActivity.class);
        }

    }

    private void getTabHighestData() {
        // Asks for ten items of the current page for this tag; because page is read again when the
        // reply arrives, a refresh (page 1) replaces the list while a load-more from 2 to 3
        // appends.
        StkResApi.getTagResourceList(this, "http://media.example/api/tag/getTagResourceList/" + mHashId, StkResApi.createParamMap(page, 10), false, new ResultCallback<List<StkResBean>>() {
            @Override
            public void onResult(boolean success, String msg, List<StkResBean> data) {
                // the first page ends the refresh, later pages end the load-more
                if (success) {
                    if (page == 1) {
                        mHighestAdapter.setList(data);
                        mDataBinding.refreshLayout.finishRefresh();
                    } else {
                        mHighestAdapter.addData(data);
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

    /**
     * Factory that stores the tag id under KEY; initView depends on it to get mHashId.
     */
    public static TabHighestFragment newInstance(String hashid) {
        TabHighestFragment fragment = new TabHighestFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY, hashid);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void initData() {
        mDataBinding.refreshLayout.autoRefresh();
        mDataBinding.refreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        mDataBinding.refreshLayout.setRefreshFooter(new ClassicsFooter(mContext));
        // Paging example: page starts at 1, and two load-mores ask for pages 2 and 3. If page 3
        // fails, the callback drops page back to 2, so the next load-more asks for 3 again.
        mDataBinding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                getTabHighestData();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                getTabHighestData();
            }
        });
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_tab_highest;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView.
        mContext.unregisterReceiver(broadcastReceiver);
    }

}
