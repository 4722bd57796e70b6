/*
 * Builds the anime home tab from one request that returns child tags along with their resources.
 * The group named banner drives an auto-scrolling banner with its own dot indicators, and every
 * other group becomes a section of the vertical HomeAdapter list. Clicks on rows inside those
 * sections are sorted by the type of adapter that reports them, and they either open details or
 * toggle the item in the stored collection. The collection list is loaded in initView and rebuilt
 * from CollectionStore on collection or delete broadcasts, which this fragment also sends after a
 * toggle. The banner follows onStart and onStop, and onDestroyView destroys it and unregisters the
 * receiver.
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

import app.binding.AnimeBindingBase;

import store.CollectionStore;

import java.util.ArrayList;
import java.util.List;

import callback.ResultCallback;

import stark.common.api.StkResApi;
import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;
import stark.common.bean.StkResBean;
import stark.common.bean.StkTagResBean;

public class TabAnimeFragment extends BaseNoModelFragment<AnimeBindingBase> {

    /**
     * Collected items; the same list object is given to the adapter as collectionList so rows can
     * show their starred state.
     */
    private List<CollectionBean> mStkResBeanList;
    private HomeAdapter mFilmAdapter;

    /**
     * Rebuilds the collection from the store on each collection or delete broadcast, including
     * this fragment's own, and then redraws the list.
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
            mFilmAdapter.collectionList = mStkResBeanList;
            mFilmAdapter.notifyDataSetChanged();
        }
    };

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(getActivity(), mDataBinding.event1Container);
        EventStatProxy.getInstance().statEvent5(getActivity(), mDataBinding.event5Container);
        mStkResBeanList = new ArrayList<>();
        List<CollectionBean> conBeanList = CollectionStore.getCollections();
        if (conBeanList != null && conBeanList.size() != 0) {
            mStkResBeanList.addAll(conBeanList);
        }
        mDataBinding.rvAnime.setLayoutManager(new LinearLayoutManager(mContext));
        mFilmAdapter = new HomeAdapter();
        mFilmAdapter.collectionList = mStkResBeanList;
        mDataBinding.rvAnime.setAdapter(mFilmAdapter);
        // Both plain and child clicks come to this fragment; onItemClickCallback sorts them by the
        // adapter that reports them.
        mFilmAdapter.setOnItemClickListener(this);
        mFilmAdapter.setOnItemChildClickListener(this);

        IntentFilter filter = new IntentFilter();
        filter.addAction("app.broadcast.collectionSuccess");
        filter.addAction("app.broadcast.deleteSuccess");
        mContext.registerReceiver(broadcastReceiver, filter);
    }

    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int pos) {
        CollectionBean collectionBean;
        // A click from an adapter of any other type matches neither branch and is ignored.
        if (adapter instanceof ChildResAdapter) {
            StkResBean stkResBean = ((ChildResAdapter) adapter).getItem(pos);
            collectionBean = new CollectionBean(stkResBean.getName(), stkResBean.getDesc(), stkResBean.getUrl(), stkResBean.getThumbUrl());
            DetailsActivity.detailsBean = collectionBean;
            // Details go through static fields with type 5 and must be set before startActivity.
            DetailsActivity.detailsType = 5;
            startActivity(DetailsActivity.class);
        } else if (adapter instanceof TvChildAdapter) {
            StkResBean stkResBean = ((TvChildAdapter) adapter).getItem(pos);
            collectionBean = new CollectionBean(stkResBean.getName(), stkResBean.getDesc(), stkResBean.getUrl(), stkResBean.getThumbUrl());
            int id = view.getId();
            // The view id picks the action: the selector view toggles the collection, and the row
            // layout opens details with type 4.
            if (id == R.id.ivTvChildSelector) {
                // toggle the item's collected state and persist the list
                if (mStkResBeanList.contains(collectionBean)) {
                    mStkResBeanList.remove(collectionBean);
                } else {
                    mStkResBeanList.add(collectionBean);
                }
                mFilmAdapter.collectionList = mStkResBeanList;
                mFilmAdapter.notifyDataSetChanged();
                // Saving before the broadcast means the receiver, here and on other screens,
                // reloads the updated list.
                CollectionStore.saveCollections(mStkResBeanList);
                mContext.sendBroadcast(new Intent("app.broadcast.collectionSuccess"));
            } else if (id == R.id.llTvChild) {
                DetailsActivity.detailsBean = collectionBean;
                DetailsActivity.detailsType = 4;
                startActivity(DetailsActivity.class);
            }
        }
    }

    private void getAnimeData() {
        // Fetches page 1 with six entries for a fixed parent tag; there is no paging, and initData
        // calls this once.
        StkResApi.getChildTagAndResource(this, "http://media.example/api/tag/getChildTagAndResource/k0zhScRSbDm", StkResApi.createParamMap(1, 6), false, new ResultCallback<List<StkTagResBean>>() {
            @Override
            public void onResult(boolean success, String msg, List<StkTagResBean> data) {
                if (success) {
                    // Groups are handled in reply order: a group named exactly banner feeds the
                    // banner, and each other group is appended as one list section.
                    for (int i = 0; i < data.size(); i++) {
                        if (data.get(i).getName().equals("banner")) {
                            setBannerControl(data.get(i).getDataList());
                        } else {
                            mFilmAdapter.addData(data.get(i));
                        }
                    }
                } else {
                    ToastUtils.showShort(msg);
                }
            }
        });
    }

    private void setBannerControl(List<StkResBean> list) {
        mDataBinding.animeBanner.addBannerLifecycleObserver(this)//添加生命周期观察者
                .setAdapter(new BannerAdapter(list))
                .setIndicator(new CircleIndicator(mContext), false);
        // Each page stays for 3000 ms before the banner moves on.
        mDataBinding.animeBanner.setLoopTime(3000);
        mDataBinding.animeBanner.setOrientation(Banner.HORIZONTAL);
        mDataBinding.animeBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                // Position indexes the same list that built the adapter, so it maps straight to
                // the tapped resource.
                StkResBean stkResBean = list.get(position);
                CollectionBean collectionBean = new CollectionBean(stkResBean.getName(), stkResBean.getDesc(), stkResBean.getUrl(), stkResBean.getThumbUrl());
                DetailsActivity.detailsBean = collectionBean;
                DetailsActivity.detailsType = 5;
                startActivity(DetailsActivity.class);
            }
        });

        // One dot per banner item, with the first dot starting focused to match the first page;
        // old dots are removed first so a second setup does not stack them.
        ImageView[] indicators = new ImageView[list.size()];
        mDataBinding.points.removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            indicators[i] = new ImageView(mContext);
            if (i == 0) {
                indicators[i].setImageResource(R.drawable.page_focuese);
            } else {
                indicators[i].setImageResource(R.drawable.page_unfocused);
            }
            indicators[i].setPadding(8, 0, 8, 8);
            mDataBinding.points.addView(indicators[i]);
        }
        // onPageSelected refocuses the dots. For example, with three items and position 1, dot 1
        // gets page_focuese and dots 0 and 2 get page_unfocused.
        mDataBinding.animeBanner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                for (int i = 0; i < list.size(); i++) {
                    if (i == position) {
                        indicators[i].setImageResource(R.drawable.page_focuese);
                    } else {
                        indicators[i].setImageResource(R.drawable.page_unfocused);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    public void initData() {
        getAnimeData();
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_tab_anime;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the banner and undoes the receiver registration made in initView.
        mDataBinding.animeBanner.destroy();
        mContext.unregisterReceiver(broadcastReceiver);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The banner loops only between onStart and onStop.
        mDataBinding.animeBanner.start();
    }

    @Override
    public void onStop() {
        super.onStop();
        mDataBinding.animeBanner.stop();
    }

}
