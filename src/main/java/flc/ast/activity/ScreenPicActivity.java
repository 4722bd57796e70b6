/*
 * Casts a list of picture paths one at a time while showing the current picture as a large preview
 * above a horizontal strip of all of them. The paths come from the static screenPicList, set
 * before start; initView previews the first path and highlights position 0, and initData casts
 * that same path. Each tap on the strip moves the highlight, the preview and the cast to the
 * tapped picture.
 */
package flc.ast.activity;

import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.hpplay.sdk.source.api.LelinkPlayerInfo;

import cszi.yiqc.spuy.R;

import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;

import app.adapter.ScreenPicAdapter;

import app.binding.ImageListBaseBinding;

import cast.CastScreenManager;

import java.util.List;

import stark.common.basic.utils.UriUtil;

public class ScreenPicActivity extends BaseAc<ImageListBaseBinding> {

    /**
     * Must hold at least one path before the activity starts, since index 0 is read in both
     * initView and initData.
     */
    public static List<String> screenPicList;
    private ScreenPicAdapter mScreenPicAdapter;

    private CastScreenManager mCastScreenManager;

    @Override
    public int onCreate() {
        return R.layout.activity_screen_pic;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.container);
        mCastScreenManager = CastScreenManager.getInstance();

        Glide.with(mContext).load(screenPicList.get(0)).into(mDataBinding.ivScreenPic);

        mDataBinding.ivScreenPicBack.setOnClickListener(this);

        mDataBinding.rvScreenPicList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mScreenPicAdapter = new ScreenPicAdapter();
        mDataBinding.rvScreenPicList.setAdapter(mScreenPicAdapter);

        // The highlight index is set before the list so the first bind already marks item 0,
        // matching the preview.
        mScreenPicAdapter.selectedPosition = 0;

        mScreenPicAdapter.setList(screenPicList);

        mScreenPicAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        pushPlay(screenPicList.get(0));
    }

    @Override
    public void onClick(View v) {
        // Only the back button is handled here, and other clicks are not passed to the base class.
        if (v.getId() == R.id.ivScreenPicBack) {
            finish();
        }
    }

    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // The whole strip is redrawn so the old highlight clears and the new one shows.
        mScreenPicAdapter.selectedPosition = position;
        mScreenPicAdapter.notifyDataSetChanged();
        Glide.with(mContext).load(mScreenPicAdapter.getItem(position)).into(mDataBinding.ivScreenPic);
        pushPlay(mScreenPicAdapter.getItem(position));
    }

    //显示某个媒体
    private void pushPlay(String path) {
        LelinkPlayerInfo lelinkPlayerInfo = new LelinkPlayerInfo();
        //103为图片
        lelinkPlayerInfo.setType(103);
        Uri uri = Uri.parse(path);
        if (UriUtil.isContentSchemeUri(uri)) {
            lelinkPlayerInfo.setLocalUri(uri);
        } else {
            lelinkPlayerInfo.setLocalPath(path);
        }
        mCastScreenManager.lelinkManager.startPlayMedia(lelinkPlayerInfo);
        ToastUtils.showShort(R.string.screen_success);
    }

}
