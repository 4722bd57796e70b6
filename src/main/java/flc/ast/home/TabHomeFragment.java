/*
 * Shows the main home tab: a vertical list of tagged resource groups and an auto-scrolling banner,
 * both filled from one StkResApi request issued in initData. It has no collection state and
 * registers no receiver. Clicks from either child adapter type, and banner clicks, all open
 * DetailsActivity with type 5.
 */
package flc.ast.home;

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
import app.adapter.HomeChildAdapter;
import app.adapter.HomeTagAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import app.binding.HomeBindingBase;

import flc.ast.activity.DetailsActivity;
import flc.ast.bean.CollectionBean;

import java.util.List;

import stark.common.api.StkResApi;
import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;
import stark.common.bean.StkResBean;
import stark.common.bean.StkTagResBean;

public class TabHomeFragment extends BaseNoModelFragment<HomeBindingBase> {

    /**
     * Adapter for the list; each non-banner group from the request is appended as one row.
     */
    private HomeTagAdapter mHomeAdapter;

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(getActivity(), mDataBinding.container);
        EventStatProxy.getInstance().statEvent5(
                getActivity(), mDataBinding.container5);
        mDataBinding.rvHome.setLayoutManager(new LinearLayoutManager(mContext));
        mHomeAdapter = new HomeTagAdapter();
        mDataBinding.rvHome.setAdapter(mHomeAdapter);
        // Only item clicks are wired here; child-view clicks are not handled on this tab.
        mHomeAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        if(adapter instanceof ChildResAdapter){
            StkResBean stkRes = ((ChildResAdapter) adapter).getItem(position);
            // DetailsActivity is fed through static fields, so they must be set before
            // startActivity is called.
            DetailsActivity.detailsBean = new CollectionBean(stkRes.getName(),stkRes.getDesc(),stkRes.getUrl(),stkRes.getThumbUrl());
            DetailsActivity.detailsType = 5;
            startActivity(DetailsActivity.class);
        }else if(adapter instanceof HomeChildAdapter){
            StkResBean stkRes = ((HomeChildAdapter) adapter).getItem(position);
            DetailsActivity.detailsBean = new CollectionBean(stkRes.getName(),stkRes.getDesc(),stkRes.getUrl(),stkRes.getThumbUrl());
            DetailsActivity.detailsType = 5;
            startActivity(DetailsActivity.class);
        }
    }

    @Override
    public void initData() {
        getHomeData();
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_tab_home;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only the banner needs releasing, since this tab holds no receiver.
        mDataBinding.homeBanner.destroy();


    }

    private void getHomeData(){
        // 根据标签获取对应的资源 id
        StkResApi.getChildTagAndResource(this, "http://res-api.example/api/tag/getChildTagAndResource/lHSCPnrtQaH", StkResApi.createParamMap(1, 6), false, (success, msg, obj) -> {
            // The callback delivers an untyped object, cast here to a tag list. It is only used on
            // success; on failure msg is shown as a short toast.
            List<StkTagResBean> list = (List<StkTagResBean>) obj;
            if(success){
                for (int i = 0; i < list.size(); i++) {
                    // The group named exactly "banner" drives the carousel; the rest are appended
                    // in response order. Example: a response of [banner, A, B] sets up the banner
                    // and adds rows A and B.
                    if(list.get(i).getName().equals("banner")){
                        setBannerControl(list.get(i).getDataList());
                    }else{
                        mHomeAdapter.addData(list.get(i));
                    }
                }
            }else{
                ToastUtils.showShort(msg);
            }
        });

    }

    /**
     * Sets up the banner for the given resources and a matching row of dot images in points. The
     * click and page listeners both use the page position as an index into beans.
     */
    private void setBannerControl(List<StkResBean> beans){

        mDataBinding.homeBanner.addBannerLifecycleObserver(this).setAdapter(new BannerAdapter(beans)).setIndicator(new CircleIndicator(mContext),false);
        // Pages advance every 3000 ms while the banner is started.
        mDataBinding.homeBanner.setLoopTime(3000);
        mDataBinding.homeBanner.setOrientation(Banner.HORIZONTAL);
        mDataBinding.homeBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {

                StkResBean stkResBean = beans.get(position);
                DetailsActivity.detailsBean = new CollectionBean(stkResBean.getName(),stkResBean.getDesc(),stkResBean.getUrl(),stkResBean.getThumbUrl());
                DetailsActivity.detailsType = 5;
                startActivity(DetailsActivity.class);
            }
        });

        // Removes dots from an earlier call so their count matches the new list.
        mDataBinding.points.removeAllViews();
        ImageView[] indicators = new ImageView[beans.size()];

        for (int i = 0; i < beans.size(); i++){

            indicators[i] = new ImageView(mContext);
            // Dot 0 starts focused because the banner opens on its first page.
            if(i == 0){
                indicators[i].setImageResource(R.drawable.page_focuese);
            }else{
                indicators[i].setImageResource(R.drawable.page_unfocused);
            }
            indicators[i].setPadding(8,0,8,8);
            mDataBinding.points.addView(indicators[i]);

        }

        mDataBinding.homeBanner.addOnPageChangeListener(new OnPageChangeListener() {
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
        // Auto-scroll runs only between onStart and onStop.
        mDataBinding.homeBanner.start();
    }

    @Override
    public void onStop() {
        super.onStop();
        mDataBinding.homeBanner.stop();
    }


}
