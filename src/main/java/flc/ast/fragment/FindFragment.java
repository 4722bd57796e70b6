/*
 * Discovery screen with three remotely loaded lists: a two-column grid of tags, a horizontal
 * today-hot row and a vertical list whose items can be collected. initView sets up the adapters
 * and loads the saved collections into mStkResBeanList, which the third adapter shares by
 * reference. initData then fires the three network requests, each filling its adapter. Collecting
 * or uncollecting saves the list through CollectionStore and broadcasts. A receiver registered in
 * initView and removed in onDestroy reloads the saved list whenever that or a delete broadcast
 * arrives.
 */
package flc.ast.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.ExploreAdapter;
import app.adapter.OtherAdapter;
import app.adapter.TodayHotAdapter;
import app.binding.FindFragmentBinding;

import callback.ResultCallback;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import cszi.yiqc.spuy.R;

import flc.ast.activity.DetailsActivity;
import flc.ast.activity.MoreActivity;
import flc.ast.bean.CollectionBean;

import store.CollectionStore;

import java.util.ArrayList;
import java.util.List;

import stark.common.api.StkResApi;
import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;
import stark.common.bean.StkResBean;
import stark.common.bean.StkTagResBean;

public class FindFragment extends BaseNoModelFragment<FindFragmentBinding> {

    private ExploreAdapter mExploreAdapter;
    private TodayHotAdapter mTodayHotAdapter;
    private OtherAdapter mOtherAdapter;
    /**
     * Local copy of the saved collections, also assigned to the other adapter's collectionList, so
     * changes here show there after notifyDataSetChanged.
     */
    private List<CollectionBean> mStkResBeanList;

    @Override
    public int getPageType() {
        return 2;
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_find;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(getActivity(), mDataBinding.eventContainer);
        mStkResBeanList = new ArrayList<>();
        List<CollectionBean> list = CollectionStore.getCollections();
        // A null or empty stored list leaves mStkResBeanList empty rather than null.
        if (list != null && list.size() != 0) {
            mStkResBeanList.addAll(list);
        }

        mDataBinding.exploreRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        mExploreAdapter = new ExploreAdapter();
        mDataBinding.exploreRecyclerView.setAdapter(mExploreAdapter);
        mExploreAdapter.setOnItemClickListener(this);

        mDataBinding.todayHotRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mTodayHotAdapter = new TodayHotAdapter();
        mDataBinding.todayHotRecyclerView.setAdapter(mTodayHotAdapter);
        mTodayHotAdapter.setOnItemClickListener(this);

        mDataBinding.otherRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mOtherAdapter = new OtherAdapter();
        mOtherAdapter.collectionList = mStkResBeanList;
        mDataBinding.otherRecyclerView.setAdapter(mOtherAdapter);
        // Only these two child views report clicks to the item-child listener.
        mOtherAdapter.addChildClickViewIds(R.id.llHighest, R.id.ivHighestFollowUp);
        mOtherAdapter.setOnItemChildClickListener(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction("app.broadcast.collectionSuccess");
        filter.addAction("app.broadcast.deleteSuccess");
        // Paired with the unregister in onDestroy; the action strings match the one sent after a
        // collection toggle.
        mContext.registerReceiver(broadcastReceiver, filter);
    }

    @Override
    public void initData() {
        getExploreData();
        getTodayHotData();
        getOtherData();
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // clz stays null when no navigation should follow, as with the follow-up toggle.
        Class clz = null;
        if (adapter instanceof ExploreAdapter) {
            StkTagResBean bean = mExploreAdapter.getItem(position);
            // The target activities read these static fields, so they are set before startActivity
            // below.
            MoreActivity.moreHashId = bean.getHashid();
            MoreActivity.moreTitle = bean.getName();
            clz = MoreActivity.class;
        } else if (adapter instanceof TodayHotAdapter) {
            StkResBean bean = mTodayHotAdapter.getItem(position);
            DetailsActivity.detailsBean = new CollectionBean(bean.getName(), bean.getDesc(), bean.getUrl(), bean.getThumbUrl());
            DetailsActivity.detailsType = 5;
            clz = DetailsActivity.class;
        } else if (adapter instanceof OtherAdapter) {
            StkResBean bean = mOtherAdapter.getItem(position);
            CollectionBean collectionBean = new CollectionBean(bean.getName(), bean.getDesc(), bean.getUrl(), bean.getThumbUrl());
            // Tapping the row opens details; tapping the follow icon toggles the collection state
            // instead.
            switch (view.getId()) {
                case R.id.llHighest:
                    DetailsActivity.detailsBean = collectionBean;
                    DetailsActivity.detailsType = 4;
                    clz = DetailsActivity.class;
                    break;
                // contains and remove below use CollectionBean.equals, because the bean is rebuilt
                // from the resource, not taken from the stored list.
                case R.id.ivHighestFollowUp:
                    // Toggle the collected state and persist it
                    if (mStkResBeanList.contains(collectionBean)) {
                        mStkResBeanList.remove(collectionBean);
                    } else {
                        mStkResBeanList.add(collectionBean);
                    }
                    mOtherAdapter.collectionList = mStkResBeanList;
                    mOtherAdapter.notifyDataSetChanged();
                    CollectionStore.saveCollections(mStkResBeanList);
                    // This fragment's own receiver also catches this broadcast and reloads the
                    // list from the store.
                    mContext.sendBroadcast(new Intent("app.broadcast.collectionSuccess"));
                    break;
            }
        }
        if (clz == null) return;
        startActivity(clz);
    }

    private void getExploreData() {
        String url = "http://content.example/api/tag/getChildTagList/2yf59n6xLJG";
        // Each loader follows the same pattern: success replaces the adapter's items, and failure
        // toasts the returned message and leaves the list as it was.
        StkResApi.getChildTagList(this, url, StkResApi.createParamMap(1, 4), false, new ResultCallback<List<StkTagResBean>>() {
            @Override
            public void onResult(boolean success, String msg, List<StkTagResBean> stkResBeans) {
                if (success) {
                    mExploreAdapter.setList(stkResBeans);
                } else {
                    ToastUtils.showShort(msg);
                }
            }
        });
    }

    private void getOtherData() {
        String url = "http://content.example/api/tag/getTagResourceList/PgMoA8jE86r";
        StkResApi.getTagResourceList(this, url, StkResApi.createParamMap(1, 6), false, new ResultCallback<List<StkResBean>>() {
            @Override
            public void onResult(boolean success, String msg, List<StkResBean> stkResBeans) {
                if (success) {
                    mOtherAdapter.setList(stkResBeans);
                } else {
                    ToastUtils.showShort(msg);
                }
            }
        });
    }

    private void getTodayHotData() {
        String url = "http://content.example/api/tag/getTagResourceList/d4kCpzpwmMH";
        StkResApi.getTagResourceList(this, url, StkResApi.createParamMap(1, 6), false, new ResultCallback<List<StkResBean>>() {
            @Override
            public void onResult(boolean success, String msg, List<StkResBean> stkResBeans) {
                if (success) {
                    mTodayHotAdapter.setList(stkResBeans);
                } else {
                    ToastUtils.showShort(msg);
                }
            }
        });
    }


    public BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Cleared and refilled in place so the same list object stays shared with the adapter.
            mStkResBeanList.clear();
            List<CollectionBean> list = CollectionStore.getCollections();
            if (list != null && list.size() != 0) {
                mStkResBeanList.addAll(list);
            }
            mOtherAdapter.collectionList = mStkResBeanList;
            mOtherAdapter.notifyDataSetChanged();
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the registerReceiver call made in initView.
        mContext.unregisterReceiver(broadcastReceiver);
    }
}
