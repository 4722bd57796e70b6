/*
 * Shows a tab that lists TV-series resources under a banner and lets the user mark entries as
 * collected. initView seeds the shared mStkResBeanList from CollectionStore, hands it to
 * HomeAdapter and registers a receiver. initData then loads the tags: the "banner" tag feeds the
 * carousel and the other tags become adapter rows. Toggling a child item saves the list and sends
 * the collectionSuccess broadcast. That receiver reloads the list from CollectionStore, so every
 * view stays in step with the stored collections.
 */
package flc.ast.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.listener.OnPageChangeListener;

import cszi.yiqc.spuy.R;

import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.activity.DetailsActivity;
import flc.ast.bean.CollectionBean;

import app.adapter.BannerAdapter;
import app.adapter.ChildResAdapter;
import app.adapter.HomeAdapter;
import app.adapter.TvChildAdapter;

import app.binding.ListBannerBindingBase;

import store.CollectionStore;

import java.util.ArrayList;
import java.util.List;

import callback.ResultCallback;
import stark.common.api.StkResApi;
import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;
import stark.common.bean.StkResBean;
import stark.common.bean.StkTagResBean;

public class TabTvFragment extends BaseNoModelFragment<ListBannerBindingBase> {

    /**
     * Outer list adapter. It holds the tag rows and also reads collectionList to know which items
     * are collected.
     */
    private HomeAdapter mTvAdapter;
    /**
     * Same list object as mTvAdapter.collectionList. Every change to it is followed by
     * notifyDataSetChanged so the adapter redraws with it.
     */
    private List<CollectionBean> mStkResBeanList;

    /**
     * Runs on collectionSuccess or deleteSuccess and rebuilds the list from CollectionStore. The
     * list is cleared first, so a null or empty store leaves it empty rather than stale.
     */
    public BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            mStkResBeanList.clear();
            List<CollectionBean> collectionBeans = CollectionStore.getCollections();
            if (collectionBeans != null && collectionBeans.size() != 0) {
                mStkResBeanList.addAll(collectionBeans);
            }
            mTvAdapter.collectionList = mStkResBeanList;
            mTvAdapter.notifyDataSetChanged();
        }
    };

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(getActivity(), mDataBinding.container);
        EventStatProxy.getInstance().statEvent5(getActivity(), mDataBinding.container5);
        // Must be created before the receiver is registered below, because onReceive clears this
        // list without a null check.
        mStkResBeanList = new ArrayList<>();
        List<CollectionBean> collectionBeans = CollectionStore.getCollections();
        if (collectionBeans != null && collectionBeans.size() != 0) {
            mStkResBeanList.addAll(collectionBeans);
        }
        mDataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mTvAdapter = new HomeAdapter();
        mTvAdapter.collectionList = mStkResBeanList;
        mDataBinding.recyclerView.setAdapter(mTvAdapter);
        mTvAdapter.setOnItemClickListener(this);
        mTvAdapter.setOnItemChildClickListener(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("app.broadcast.collectionSuccess");
        intentFilter.addAction("app.broadcast.deleteSuccess");
        // Registered here and unregistered in onDestroyView. The two calls pair up once for each
        // view lifecycle.
        mContext.registerReceiver(broadcastReceiver, intentFilter);
    }

    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Acts only when the reporting adapter is a ChildResAdapter or TvChildAdapter. Clicks
        // reported by any other adapter do nothing.
        if (adapter instanceof ChildResAdapter) {
            StkResBean stkResBean = ((ChildResAdapter) adapter).getItem(position);
            DetailsActivity.detailsBean = new CollectionBean(stkResBean.getName(), stkResBean.getDesc(), stkResBean.getUrl(), stkResBean.getThumbUrl());
            DetailsActivity.detailsType = 5;
            startActivity(DetailsActivity.class);
        } else if (adapter instanceof TvChildAdapter) {
            StkResBean stkResBean = ((TvChildAdapter) adapter).getItem(position);
            CollectionBean collectionBean = new CollectionBean(stkResBean.getName(), stkResBean.getDesc(), stkResBean.getUrl(), stkResBean.getThumbUrl());
            int id = view.getId();
            // The selector icon toggles membership using List.contains and remove, which rely on
            // CollectionBean equality. Tapping it twice adds the item and then removes it again.
            if (id == R.id.ivTvChildSelector) {
                if (mStkResBeanList.contains(collectionBean)) {
                    mStkResBeanList.remove(collectionBean);
                } else {
                    mStkResBeanList.add(collectionBean);
                }
                mTvAdapter.collectionList = mStkResBeanList;
                mTvAdapter.notifyDataSetChanged();
                // Saves before broadcasting so that receivers, including this fragment's own,
                // reload the updated store.
                CollectionStore.saveCollections(mStkResBeanList);
                mContext.sendBroadcast(new Intent("app.broadcast.collectionSuccess"));
            } else if (id == R.id.llTvChild) {
                DetailsActivity.detailsBean = collectionBean;
                DetailsActivity.detailsType = 4;
                startActivity(DetailsActivity.class);
            }
        }
    }

    private void getTvData() {
        // 电视剧
        String url = "http://api.example/api/tag/getChildTagAndResource/eJfW2k3AUv8";
        // Fetches child tags with their resources. The callback either splits them into the banner
        // and list rows or shows the error message in a toast.
        StkResApi.getChildTagAndResource(this, url, StkResApi.createParamMap(1, 6), false, new ResultCallback() {
            @Override
            public void onResult(boolean success, String msg, Object obj) {
                List<StkTagResBean> allTagRes = (List<StkTagResBean>) obj;
                if (success) {
                    for (int i = 0; i < allTagRes.size(); i++) {
                        // Only a tag named exactly "banner" goes to the carousel. Every other tag
                        // is appended as a row in the order received.
                        if (allTagRes.get(i).getName().equals("banner")) {
                            setBannerControl(allTagRes.get(i).getDataList());
                        } else {
                            mTvAdapter.addData(allTagRes.get(i));
                        }
                    }
                } else {
                    ToastUtils.showShort(msg);
                }
            }
        });
    }

    /**
     * Sets up the carousel with a three-second horizontal loop, a click handler and a separate row
     * of dot views, one for each banner.
     */
    private void setBannerControl(List<StkResBean> banners) {
        //添加和设置
        mDataBinding.banner.addBannerLifecycleObserver(this).setAdapter(new BannerAdapter(banners)).setIndicator(new CircleIndicator(mContext), false);
        //设置间隔时间
        mDataBinding.banner.setLoopTime(3000);
        //设置轮播方向
        mDataBinding.banner.setOrientation(Banner.HORIZONTAL);

        mDataBinding.banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                // The click position indexes the same banners list that was given to
                // BannerAdapter.
                StkResBean stkResBean = banners.get(position);
                DetailsActivity.detailsBean = new CollectionBean(stkResBean.getName(), stkResBean.getDesc(),
                        stkResBean.getUrl(), stkResBean.getThumbUrl());
                DetailsActivity.detailsType = 5;
                startActivity(DetailsActivity.class);
            }
        });
        
        //添加指示点
        mDataBinding.points.removeAllViews();
        // Starts with the first dot focused. The array is captured by the page listener below,
        // which updates it.
        ImageView[] dots = new ImageView[banners.size()];
        for (int i = 0; i < banners.size(); i++) {
            dots[i] = new ImageView(mContext);
            dots[i].setImageResource(i == 0 ? R.drawable.page_focuese : R.drawable.page_unfocused);
            dots[i].setPadding(8, 0, 8, 8);
            mDataBinding.points.addView(dots[i]);
        }
        //指示点监听
        mDataBinding.banner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Restyles every dot on each page change. With 3 banners and position 1 selected,
                // dot 1 gets page_focuese and dots 0 and 2 get page_unfocused.
                for (int i = 0; i < banners.size(); i++) {
                    dots[i].setImageResource(i == position ? R.drawable.page_focuese : R.drawable.page_unfocused);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void initData() {
        // Starts the network load after initView, so mTvAdapter already exists when the callback
        // calls addData.
        getTvData();
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_tab_tv;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the carousel before unregistering, since the view binding is going away.
        mDataBinding.banner.destroy();
        mContext.unregisterReceiver(broadcastReceiver);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Carousel autoplay follows the fragment's visibility: it starts here and stops in onStop.
        mDataBinding.banner.start();
    }

    @Override
    public void onStop() {
        super.onStop();
        mDataBinding.banner.stop();
    }

}
