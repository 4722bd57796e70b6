/*
 * Shows a home tab built from one StkResApi request: groups become rows in a vertical list, and a
 * group named "banner" feeds an auto-scrolling carousel. The user's saved collection is loaded
 * from CollectionStore into mStkResBeanList and shared by reference with HomeAdapter. A selector
 * tap toggles an item, saves the full list and broadcasts. The receiver registered in initView
 * reloads the shared list on the collection and delete actions, so every open tab reflects the
 * change.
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

import app.adapter.BannerAdapter;
import app.adapter.ChildResAdapter;
import app.adapter.HomeAdapter;
import app.adapter.TvChildAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import app.binding.KoreanBindingBase;
import store.CollectionStore;

import flc.ast.activity.DetailsActivity;
import flc.ast.bean.CollectionBean;

import java.util.ArrayList;
import java.util.List;

import stark.common.api.StkResApi;
import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;
import stark.common.bean.StkResBean;
import stark.common.bean.StkTagResBean;

public class TabKoreanFragment extends BaseNoModelFragment<KoreanBindingBase> {

    /**
     * List adapter; besides its rows it reads collectionList to know which items are saved.
     */
    private HomeAdapter mTvAdapter;
    /**
     * Saved collections for this tab. The adapter holds this same object, so updates clear and
     * refill it instead of swapping it.
     */
    private List<CollectionBean> mStkResBeanList;

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(getActivity(), mDataBinding.container);
        EventStatProxy.getInstance().statEvent5(
                getActivity(), mDataBinding.container5);
        // Begins empty so that a null or empty store still gives the adapter a list to read.
        mStkResBeanList = new ArrayList<>();
        List<CollectionBean> data = CollectionStore.getCollections();
        if(data != null && data.size() != 0) {
            mStkResBeanList.addAll(data);
        }

        mDataBinding.rvKorean.setLayoutManager(new LinearLayoutManager(mContext));
        mTvAdapter = new HomeAdapter();
        // A shared reference, so toggles and reloads change what the adapter reads before it is
        // redrawn.
        mTvAdapter.collectionList = mStkResBeanList;
        mDataBinding.rvKorean.setAdapter(mTvAdapter);
        mTvAdapter.setOnItemClickListener(this);
        // The fragment handles both item and child-view clicks through onItemClickCallback.
        mTvAdapter.setOnItemChildClickListener(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("app.broadcast.collectionSuccess");
        intentFilter.addAction("app.broadcast.deleteSuccess");
        // Unregistered in onDestroyView; the pair keeps the receiver tied to this view's lifetime.
        mContext.registerReceiver(broadcastReceiver, intentFilter);
    }

    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        if(adapter instanceof ChildResAdapter){
            StkResBean stkRes = ((ChildResAdapter) adapter).getItem(position);
            // Static fields on DetailsActivity carry the item, so they are written before the
            // activity starts.
            DetailsActivity.detailsBean = new CollectionBean(stkRes.getName(),stkRes.getDesc(),stkRes.getUrl(),stkRes.getThumbUrl());
            DetailsActivity.detailsType = 5;
            startActivity(DetailsActivity.class);
        }else if(adapter instanceof TvChildAdapter){
            StkResBean stkRes = ((TvChildAdapter) adapter).getItem(position);
            CollectionBean collectionBean = new CollectionBean(stkRes.getName(),stkRes.getDesc(),stkRes.getUrl(),stkRes.getThumbUrl());
            int id = view.getId();
            if (id == R.id.llTvChild) {
                DetailsActivity.detailsBean = collectionBean;
                DetailsActivity.detailsType = 4;
                startActivity(DetailsActivity.class);
            } else if (id == R.id.ivTvChildSelector) {
                // The bean is rebuilt from the resource on every click, so this match relies on
                // CollectionBean's equals. Example: one selector tap on an unsaved item adds it,
                // and a second tap removes it.
                if (mStkResBeanList.contains(collectionBean)) {
                    mStkResBeanList.remove(collectionBean);
                } else {
                    mStkResBeanList.add(collectionBean);
                }
                mTvAdapter.collectionList = mStkResBeanList;
                mTvAdapter.notifyDataSetChanged();
                // Save the full list after each toggle, and tell the other open lists to reload it.
                CollectionStore.saveCollections(mStkResBeanList);
                // The receiver in this fragment also gets this action and reloads the list from
                // the store that was just written.
                mContext.sendBroadcast(new Intent("app.broadcast.collectionSuccess"));
            }
        }
    }

    @Override
    public void initData() {
        getKoreanData();
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_tab_korean;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The banner is destroyed and the receiver removed, so broadcasts stop reaching this
        // fragment once its view is torn down.
        mDataBinding.koreanBanner.destroy();
        mContext.unregisterReceiver(broadcastReceiver);
    }

    private void getKoreanData(){
        // 根据标签获取对应的资源 id
        StkResApi.getChildTagAndResource(this, "http://res-api.example/api/tag/getChildTagAndResource/P0FfZc65h3W", StkResApi.createParamMap(1, 6), false, (success, msg, obj) -> {
            // The untyped result is cast to a tag list and only read on success. On failure msg is
            // shown as a short toast instead.
            List<StkTagResBean> list = (List<StkTagResBean>) obj;
            if(success){
                for (int i = 0; i < list.size(); i++) {
                    // An exact "banner" name sends the group to the carousel; all other groups are
                    // added as rows in response order. More than one "banner" group would run the
                    // banner setup again.
                    if(list.get(i).getName().equals("banner")){
                        setBannerControl(list.get(i).getDataList());
                    }else{
                        mTvAdapter.addData(list.get(i));
                    }
                }
            }else{
                ToastUtils.showShort(msg);
            }
        });

    }

    /**
     * Handles either registered action: empties the shared list, copies in the store's entries if
     * there are any, and redraws. With a null or empty store the collection stays empty.
     */
    public BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            mStkResBeanList.clear();
            List<CollectionBean> dataList = CollectionStore.getCollections();
            if (dataList != null && dataList.size() != 0) {
                mStkResBeanList.addAll(dataList);
            }
            mTvAdapter.collectionList = mStkResBeanList;
            mTvAdapter.notifyDataSetChanged();
        }
    };

    /**
     * Binds the resources to the banner and builds one dot per resource in points. The dots follow
     * page changes, and a banner click opens the resource at that page index.
     */
    private void setBannerControl(List<StkResBean> beans){

        mDataBinding.koreanBanner.addBannerLifecycleObserver(this).setAdapter(new BannerAdapter(beans)).setIndicator(new CircleIndicator(mContext),false);
        // 3000 ms between automatic page changes.
        mDataBinding.koreanBanner.setLoopTime(3000);
        mDataBinding.koreanBanner.setOrientation(Banner.HORIZONTAL);
        mDataBinding.koreanBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {

                StkResBean stkResBean = beans.get(position);
                DetailsActivity.detailsBean = new CollectionBean(stkResBean.getName(),stkResBean.getDesc(),stkResBean.getUrl(),stkResBean.getThumbUrl());
                DetailsActivity.detailsType = 5;
                startActivity(DetailsActivity.class);
            }
        });

        // Drops dots left by an earlier call so the row stays one dot per resource.
        mDataBinding.points.removeAllViews();
        ImageView[] indicators = new ImageView[beans.size()];

        for (int i = 0; i < beans.size(); i++){

            indicators[i] = new ImageView(mContext);
            // The first dot is focused initially because the banner starts on page 0.
            if(i == 0){
                indicators[i].setImageResource(R.drawable.page_focuese);
            }else{
                indicators[i].setImageResource(R.drawable.page_unfocused);
            }
            indicators[i].setPadding(8,0,8,8);
            mDataBinding.points.addView(indicators[i]);

        }

        mDataBinding.koreanBanner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                for (int i = 0; i < beans.size(); i++){
                    if(i == position){
                        indicators[i].setImageResource(R.drawable.page_focuese);
                    }else{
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
    public void onStart() {
        super.onStart();
        // Auto-scroll is started here and stopped in onStop, so it only runs while the tab is
        // visible.
        mDataBinding.koreanBanner.start();
    }

    @Override
    public void onStop() {
        super.onStop();
        mDataBinding.koreanBanner.stop();
    }
}
