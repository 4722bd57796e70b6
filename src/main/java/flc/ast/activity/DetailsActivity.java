/*
 * Shows one saved-or-browsable item in a WebView and lets the user mark it as a favourite. The
 * caller fills the static detailsBean and detailsType before starting the screen. initView builds
 * the list and the web view and loads the item's URL. initData then copies the favourites stored
 * in CollectionStore into that list to set the heart. Each toggle saves the whole list back to the
 * store.
 */
package flc.ast.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.binding.ActivityDetailsBinding;

import cszi.yiqc.spuy.R;

import flc.ast.BaseAc;
import flc.ast.bean.CollectionBean;

import store.CollectionStore;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.StatusBarUtils;

public class DetailsActivity extends BaseAc<ActivityDetailsBinding> {

    /**
     * Must be set before the screen starts, because initView reads its name and URL straight away.
     */
    public static CollectionBean detailsBean;

    /**
     * A value of 4 makes each favourite change send the collectionSuccess broadcast, so that the
     * list screen that set it reloads its favourites.
     */
    public static int detailsType;

    private List<CollectionBean> mStkResBeanList;

    private boolean hasLove;

    private WebView mWebView;

    @Override
    public int onCreate() {
        return R.layout.activity_details;
    }

    @Override
    public void initData() {
        // This relies on mStkResBeanList already being created in initView, otherwise addAll would
        // fail.
        List<CollectionBean> collectionBeans = CollectionStore.getCollections();
        if (collectionBeans != null && collectionBeans.size() != 0) {
            mStkResBeanList.addAll(collectionBeans);
        }
        // contains uses CollectionBean.equals, so the heart is selected only when a stored entry
        // equals detailsBean.
        if (mStkResBeanList.contains(detailsBean)) {
            hasLove = true;
        }
        mDataBinding.loveIcon.setSelected(hasLove);
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.container);
        mStkResBeanList = new ArrayList<>();
        hasLove = false;
        mWebView = mDataBinding.webView;
        mDataBinding.titleView.setText(detailsBean.getName());
        mDataBinding.titleView.setOnClickListener(this);
        mDataBinding.loveIcon.setOnClickListener(this);
        //防止不loadurl跳转浏览器，而是弹到一个手机自带的浏览器中
        mWebView.setWebViewClient(new WebViewClient(){

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // http and https links load inside this WebView. Any other scheme is handed to an
                // ACTION_VIEW intent, and if no app can start it, the error is only printed.
                // Returning true means the WebView never loads the URL itself.
                if (url.startsWith("http:") || url.startsWith("https:") ) {
                    view.loadUrl(url);
                } else {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return true;
            }
        });
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.loadUrl(detailsBean.getUrl());
    }

    @Override
    public void onBackPressed() {
        // Back first walks back through the pages visited in the WebView, and only closes the
        // screen when there is no history left.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivDetailsBack:
                finish();
                break;
            case R.id.ivDetailsLove:
                // remove drops only the first equal entry, so a duplicate stored entry would keep
                // the item saved.
                hasLove = !hasLove;
                mDataBinding.loveIcon.setSelected(hasLove);
                if (hasLove) {
                    mStkResBeanList.add(detailsBean);
                } else {
                    mStkResBeanList.remove(detailsBean);
                }
                // The whole list is saved on every toggle, so the store always matches what the
                // heart shows.
                CollectionStore.saveCollections(mStkResBeanList);
                if (detailsType == 4) {
                    sendBroadcast(new Intent("app.broadcast.collectionSuccess"));
                }
                break;
        }
    }

    @Override
    public void setStatusBar() {
        StatusBarUtils.with(this).setColor(getResources().getColor(R.color.white)).init();
        StatusBarUtils.setSystemStatusTextColor(true, this);
    }
}
