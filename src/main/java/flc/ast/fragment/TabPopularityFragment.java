/*
 * Shows one tag's resources as a paged two-column grid, and a tap on a cell opens the details
 * screen. newInstance puts the tag id in the arguments, and initView reads it and sets up the
 * grid. initData wires pull-to-refresh and load-more, and both call getTabPopularityData with the
 * shared page counter. No collection state is kept and no broadcasts are handled.
 */
package flc.ast.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ToastUtils;

import cszi.yiqc.spuy.R;

import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.activity.DetailsActivity;
import flc.ast.bean.CollectionBean;

import app.adapter.PopularityAdapter;

import app.binding.TabPopularityBindingBase;

import java.util.List;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import callback.ResultCallback;

import stark.common.api.StkResApi;
import stark.common.basic.base.BaseNoModelFragment;
import stark.common.bean.StkResBean;

public class TabPopularityFragment extends BaseNoModelFragment<TabPopularityBindingBase> {

    /**
     * Bundle key that newInstance writes the tag id under and initView reads it back from.
     */
    private static final String KEY = "id";
    private String mHashId;
    /**
     * Page number of the current request, starting at 1; refresh resets it and load-more raises it
     * before fetching.
     */
    private int page;
    private PopularityAdapter mPopularityAdapter;

    @Override
    public void initView() {
        // Arguments exist only when the fragment was built through newInstance; otherwise
        // getArguments returns null and this line throws.
        mHashId = getArguments().getString(KEY);
        page = 1;
        // Two cells per row.
        mDataBinding.recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        mPopularityAdapter = new PopularityAdapter();
        mDataBinding.recyclerView.setAdapter(mPopularityAdapter);
        mPopularityAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int pos) {
        StkResBean stkResBean = mPopularityAdapter.getItem(pos);
        // Only name, description, url and thumbnail are copied, and they reach DetailsActivity
        // through its static fields with type 5, which must be set before the activity starts.
        CollectionBean collectionBean = new CollectionBean(stkResBean.getName(), stkResBean.getDesc(), stkResBean.getUrl(), stkResBean.getThumbUrl());
        DetailsActivity.detailsBean = collectionBean;
        DetailsActivity.detailsType = 5;
        startActivity(DetailsActivity.class);
    }

    private void getTabPopularityData() {
        // Requests ten items of the current page for this tag.
        StkResApi.getTagResourceList(this, "http://media.example/api/tag/getTagResourceList/" + mHashId, StkResApi.createParamMap(page, 10), false, new ResultCallback<List<StkResBean>>() {
            @Override
            public void onResult(boolean success, String msg, List<StkResBean> data) {
                // the first page ends the refresh, later pages end the load-more
                if (success) {
                    // Page is read when the reply arrives: page 1 replaces the grid and ends the
                    // refresh, while page 2 or later appends and ends the load-more.
                    if (page == 1) {
                        mPopularityAdapter.setList(data);
                        mDataBinding.refreshLayout.finishRefresh();
                    } else {
                        mPopularityAdapter.addData(data);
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
    public static TabPopularityFragment newInstance(String hashid) {
        TabPopularityFragment fragment = new TabPopularityFragment();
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
        // onRefresh resets to page 1 and onLoadMore raises the page. If page 3 fails, the callback
        // drops page back to 2, and the next load-more asks for 3 again.
        mDataBinding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                getTabPopularityData();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                getTabPopularityData();
            }
        });

    }

    @Override
    public int onCreate() {
        return R.layout.fragment_tab_popularity;
    }

}
