/*
 * Shows one home tab: a vertical list of tagged resource groups and an auto-scrolling banner, both
 * filled from a single StkResApi request, plus the user's saved collection. Saved items are read
 * from CollectionStore into mStkResBeanList, and that same list object is handed to HomeAdapter
 * through its collectionList field. Toggling an item saves the whole list and sends a collection
 * broadcast. The receiver registered in initView reloads from the store on that action or on a
 * delete action. Item and banner clicks open DetailsActivity after setting its static fields.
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
import app.binding.FilmBindingBase;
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

public class TabFilmFragment extends BaseNoModelFragment<FilmBindingBase> {

    /**
     * List adapter for this tab; each group from the request, except one named "banner", becomes
     * one row.
     */
    private HomeAdapter mFilmAdapter;
    /**
     * Working copy of the saved collections. The adapter holds the same object, so the list is
     * cleared and refilled in place rather than replaced.
     */
    private List<CollectionBean> mStkResBeanList;

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(getActivity(), mDataBinding.container);
        EventStatProxy.getInstance().statEvent5(
                getActivity(), mDataBinding.container5);
        // Starts empty, so a null or empty store still leaves a usable list for the adapter and
        // for the toggle logic.
        mStkResBeanList = new ArrayList<>();
        List<CollectionBean> data = CollectionStore.getCollections();
        if(data != null && data.size() != 0) {
            mStkResBeanList.addAll(data);
        }

        mDataBinding.rvFilm.setLayoutManager(new LinearLayoutManager(mContext));
        mFilmAdapter = new HomeAdapter();
        // Assigns a reference, not a copy, so later changes to mStkResBeanList are visible to the
        // adapter before notifyDataSetChanged.
        mFilmAdapter.collectionList = mStkResBeanList;
        mDataBinding.rvFilm.setAdapter(mFilmAdapter);
        // The fragment itself is the listener, so clicks arrive in onItemClickCallback, which
        // decides what to do from the adapter's type.
        mFilmAdapter.setOnItemClickListener(this);
        mFilmAdapter.setOnItemChildClickListener(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("app.broadcast.collectionSuccess");
        intentFilter.addAction("app.broadcast.deleteSuccess");
        // Paired with unregisterReceiver in onDestroyView, so the receiver is only live while this
        // view exists.
        mContext.registerReceiver(broadcastReceiver, intentFilter);
    }

    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        if(adapter instanceof ChildResAdapter){
            StkResBean stkRes = ((ChildResAdapter) adapter).getItem(position);
            // Details are passed through static fields on DetailsActivity, so both are assigned
            // before startActivity.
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
                // A new bean is built from the clicked resource each time, so finding an existing
                // entry depends on how CollectionBean defines equals. Example: two selector taps
                // on the same item first add it and then remove it, leaving the list as before.
                if (mStkResBeanList.contains(collectionBean)) {
                    mStkResBeanList.remove(collectionBean);
                } else {
                    mStkResBeanList.add(collectionBean);
                }
                mFilmAdapter.collectionList = mStkResBeanList;
                mFilmAdapter.notifyDataSetChanged();
                // Persist the whole list after each toggle so the store and this screen stay in
                // step, and tell the other open lists to reload it.
                CollectionStore.saveCollections(mStkResBeanList);
                // This fragment's own receiver also gets this action, so it reloads the list from
                // the store it just saved.
                mContext.sendBroadcast(new Intent("app.broadcast.collectionSuccess"));
            }
        }
    }

    @Override
    public void initData() {
        getFilmData();
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_tab_film;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the banner, then drops the receiver so that no broadcast touches this
        // fragment's list after its view is gone.
        mDataBinding.filmBanner.destroy();
        mContext.unregisterReceiver(broadcastReceiver);
    }

    private void getFilmData(){
        // 根据标签获取对应的资源 id
        StkResApi.getChildTagAndResource(this, "http://res-api.example/api/tag/getChildTagAndResource/7B0ZPoaP0y6", StkResApi.createParamMap(1, 6), false, (success, msg, obj) -> {
            // The result arrives untyped and is cast to a tag list. It is only read when success
            // is true; a failure just shows msg as a toast.
            List<StkTagResBean> list = (List<StkTagResBean>) obj;
            if(success){
                for (int i = 0; i < list.size(); i++) {
                    // A group named exactly "banner" feeds the carousel; every other group is
                    // appended as a list row in response order. If several groups carry that name,
                    // each one re-runs the banner setup.
                    if(list.get(i).getName().equals("banner")){
                        setBannerControl(list.get(i).getDataList());
                    }else{
                        mFilmAdapter.addData(list.get(i));
                    }
                }
            }else{
                ToastUtils.showShort(msg);
            }
        });

    }

    /**
     * Runs on either registered action: it clears the shared list, refills it from the store when
     * the store has entries, and redraws the list. A null or empty store leaves the collection
     * empty.
     */
    public BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            mStkResBeanList.clear();
            List<CollectionBean> dataList = CollectionStore.getCollections();
            if (dataList != null && dataList.size() != 0) {
                mStkResBeanList.addAll(dataList);
            }
            mFilmAdapter.collectionList = mStkResBeanList;
            mFilmAdapter.notifyDataSetChanged();
        }
    };

    /**
     * Binds the given resources to the banner and builds a row of dot images in points that
     * follows the current page. Both the click listener and the page listener index beans by page
     * position.
     */
    private void setBannerControl(List<StkResBean> beans){

        mDataBinding.filmBanner.addBannerLifecycleObserver(this).setAdapter(new BannerAdapter(beans)).setIndicator(new CircleIndicator(mContext),false);
        // Auto-scroll interval of 3000 ms between pages.
        mDataBinding.filmBanner.setLoopTime(3000);
        mDataBinding.filmBanner.setOrientation(Banner.HORIZONTAL);
        mDataBinding.filmBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {

                StkResBean stkResBean = beans.get(position);
                DetailsActivity.detailsBean = new CollectionBean(stkResBean.getName(),stkResBean.getDesc(),stkResBean.getUrl(),stkResBean.getThumbUrl());
                DetailsActivity.detailsType = 5;
                startActivity(DetailsActivity.class);
            }
        });

        // Clears dots from any earlier call so that the number of dots equals beans.size().
        mDataBinding.points.removeAllViews();
        ImageView[] indicators = new ImageView[beans.size()];

        for (int i = 0; i < beans.size(); i++){

            indicators[i] = new ImageView(mContext);
            // Only the first dot starts focused, matching the banner's first page.
            if(i == 0){
                indicators[i].setImageResource(R.drawable.page_focuese);
            }else{
                indicators[i].setImageResource(R.drawable.page_unfocused);
            }
            indicators[i].setPadding(8,0,8,8);
            mDataBinding.points.addView(indicators[i]);

        }

        mDataBinding.filmBanner.addOnPageChangeListener(new OnPageChangeListener() {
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
        // Resumes auto-scroll when the fragment becomes visible; onStop pauses it again.
        mDataBinding.filmBanner.start();
    }

    @Override
    public void onStop() {
        super.onStop();
        mDataBinding.filmBanner.stop();
    }
}
