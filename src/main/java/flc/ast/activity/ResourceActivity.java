/*
 * Lets the user pick local media of one kind, either videos, pictures or audio, and cast it to a
 * connected screen. The kind comes from the static resourceType, which must be set before the
 * activity starts; initView reads it to choose the title, list layout and adapter, then starts one
 * of three background loaders whose results fill the list or show the empty view. Item clicks
 * update the selection state held in mSelectPath, tmpPos and mSelectPicAdapter. The confirm button
 * then casts the chosen video or audio through pushPlay, or passes the chosen picture paths to
 * ScreenPicActivity.
 */
package flc.ast.activity;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.hpplay.sdk.source.api.LelinkPlayerInfo;
import com.stark.picselect.entity.SelectMediaEntity;

import cszi.yiqc.spuy.R;

import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;

import app.adapter.ResourceAudioAdapter;
import app.adapter.ResourcePicAdapter;
import app.adapter.ResourceVideoAdapter;
import app.adapter.SelectPicAdapter;

import app.binding.ActivityResourceBinding;

import com.blankj.utilcode.util.FileUtils;


import cast.CastScreenManager;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.List;

import stark.common.basic.media.MediaLoader;
import stark.common.basic.media.bean.AudioBean;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.UriUtil;

public class ResourceActivity extends BaseAc<ActivityResourceBinding> {

    ///1是本地视频 2是图片 3是音频
    public static int resourceType;


    private ResourceVideoAdapter mVideoAdapter;
    private ResourceAudioAdapter mAudioAdapter;
    private ResourcePicAdapter mPicAdapter;

    /**
     * Holds the chosen picture paths in the order they were tapped, capped at 9; it drives the
     * count on the confirm label and is the list handed to ScreenPicActivity.
     */
    private SelectPicAdapter mSelectPicAdapter;
    /**
     * Path of the single chosen video or audio file; an empty string means nothing is chosen,
     * which the confirm handler checks with TextUtils.isEmpty.
     */
    private String mSelectPath;

    /**
     * Index of the row selected last in the video or audio list, so the next tap can clear that
     * row's flag before marking the new one.
     */
    private int tmpPos;

    private CastScreenManager mCastScreenManager;

    @Override
    public int onCreate() {
        return R.layout.activity_resoure;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.container);
        // Start with nothing chosen: row 0 is the row the first tap clears, and the empty path
        // keeps the confirm button from casting until a row is tapped.
        tmpPos = 0;
        mSelectPath = "";
        mCastScreenManager = CastScreenManager.getInstance();
        mDataBinding.ivResourceBack.setOnClickListener(this);
        mDataBinding.tvResourceConfirm.setOnClickListener(this);
        //展示
        switch (resourceType) {
            case 1:
                mDataBinding.tvResourceTitle.setText(R.string.video_screen_name);
                mDataBinding.tvResourceConfirm.setText(R.string.confirm1);
                mDataBinding.rvResourceList.setLayoutManager(new GridLayoutManager(mContext, 3));
                mVideoAdapter = new ResourceVideoAdapter();
                mDataBinding.rvResourceList.setAdapter(mVideoAdapter);

                mVideoAdapter.setOnItemClickListener(this);
                getVideoData();
                break;
            case 2:
                mDataBinding.tvResourceTitle.setText(R.string.pic_screen_name);

                mDataBinding.rvResourceList.setLayoutManager(new GridLayoutManager(mContext, 3));
                mPicAdapter = new ResourcePicAdapter();
                mDataBinding.rvResourceList.setAdapter(mPicAdapter);
                mPicAdapter.setOnItemClickListener(this);

                // Chosen pictures appear in a horizontal strip with its own click listener, so
                // tapping an entry there deselects it.
                mDataBinding.rvResourceSelect.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                mSelectPicAdapter = new SelectPicAdapter();
                mDataBinding.rvResourceSelect.setAdapter(mSelectPicAdapter);
                mSelectPicAdapter.setOnItemClickListener(this);

                // The label shows how many pictures are chosen, taken from the freshly created
                // selection adapter, and is rewritten after every change to the selection.
                mDataBinding.tvResourceConfirm.setText(getString(R.string.confirm_name, mSelectPicAdapter.getData().size()));
                getPicData();
                break;
            case 3:
                mDataBinding.tvResourceTitle.setText(R.string.audio_screen_name);
                mDataBinding.tvResourceConfirm.setText(R.string.confirm1);
                mDataBinding.rvResourceList.setLayoutManager(new LinearLayoutManager(mContext));
                mAudioAdapter = new ResourceAudioAdapter();
                mDataBinding.rvResourceList.setAdapter(mAudioAdapter);

                mAudioAdapter.setOnItemClickListener(this);
                getAudioData();
                break;
        }
    }

    @Override
    public void initData() {

    }

    /**
     * doBackground loads all images and emits the list; accept receives it and switches between
     * the empty view and the grid.
     */
    private void getPicData() {
        RxUtil.create(new RxUtil.Callback<List<SelectMediaEntity>>() {
            @Override
            public void doBackground(ObservableEmitter<List<SelectMediaEntity>> emitter) {
                //1为图片
                List<SelectMediaEntity> list = media.MediaLoader.loadMedia(mContext, 1);
                // Drops entries whose file no longer exists; i-- is needed because remove shifts
                // later items down. Example: with [a, b, c] and a missing, removing index 0 gives
                // [b, c], i goes to -1 then 0, so b is still checked.
                for (int i = 0; i < list.size(); i++) {
                    if (!FileUtils.isFileExists(list.get(i).getPath())) {
                        list.remove(i);
                        i--;
                    }
                }
                emitter.onNext(list);
            }

            @Override
            public void accept(List<SelectMediaEntity> res) {
                // An empty result shows the empty view and hides the grid instead of handing the
                // adapter an empty list.
                if (res.size() == 0) {
                    mDataBinding.emptyView.setVisibility(View.VISIBLE);
                    mDataBinding.rvResourceList.setVisibility(View.GONE);
                } else {
                    mDataBinding.emptyView.setVisibility(View.GONE);
                    mDataBinding.rvResourceList.setVisibility(View.VISIBLE);
                    mPicAdapter.setList(res);
                }
            }
        });
    }

    /**
     * Same flow as getPicData, but loads videos and fills the video adapter.
     */
    private void getVideoData() {
        RxUtil.create(new RxUtil.Callback<List<SelectMediaEntity>>() {
            @Override
            public void doBackground(ObservableEmitter<List<SelectMediaEntity>> emitter) {
                //2为视频
                List<SelectMediaEntity> list = media.MediaLoader.loadMedia(mContext, 2);
                for (int i = 0; i < list.size(); i++) {
                    if (!FileUtils.isFileExists(list.get(i).getPath())) {
                        list.remove(i);
                        i--;
                    }
                }
                emitter.onNext(list);
            }

            @Override
            public void accept(List<SelectMediaEntity> res) {
                if (res.size() == 0) {
                    mDataBinding.emptyView.setVisibility(View.VISIBLE);
                    mDataBinding.rvResourceList.setVisibility(View.GONE);
                } else {
                    mDataBinding.emptyView.setVisibility(View.GONE);
                    mDataBinding.rvResourceList.setVisibility(View.VISIBLE);
                    mVideoAdapter.setList(res);
                }
            }
        });
    }

    /**
     * Audio comes from a different loader that returns AudioBean items rather than
     * SelectMediaEntity, and it uses the same remove-and-step-back filtering.
     */
    private void getAudioData() {
        RxUtil.create(new RxUtil.Callback<List<AudioBean>>() {
            @Override
            public void doBackground(ObservableEmitter<List<AudioBean>> emitter) {
                List<AudioBean> list = MediaLoader.loadAudio();
                for (int i = 0; i < list.size(); i++) {
                    // Removes missing files and any path ending in ".mid"; for example, song.mid
                    // is dropped even if the file exists.
                    if (!FileUtils.isFileExists(list.get(i).getPath()) || list.get(i).getPath().endsWith(".mid")) {
                        list.remove(i);
                        i--;
                    }
                }
                emitter.onNext(list);
            }

            @Override
            public void accept(List<AudioBean> res) {
                // Unlike the picture and video callbacks, this one also treats a null list as
                // empty.
                if (res != null && res.size() != 0) {
                    mDataBinding.emptyView.setVisibility(View.GONE);
                    mDataBinding.rvResourceList.setVisibility(View.VISIBLE);
                    mAudioAdapter.setList(res);
                } else {
                    mDataBinding.emptyView.setVisibility(View.VISIBLE);
                    mDataBinding.rvResourceList.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Back closes the screen at once; every other click goes to the base class.
        if (v.getId() == R.id.ivResourceBack) {
            finish();
            return;
        }
        super.onClick(v);
    }

    @Override
    public void onClickCallback(View view) {
        if (view.getId() == R.id.tvResourceConfirm) {
            switch (resourceType) {
                case 1:
                    // Video needs a tapped row first; otherwise a toast explains it and nothing is
                    // cast.
                    if (TextUtils.isEmpty(mSelectPath)) {
                        ToastUtils.showShort(R.string.screen_video_tips);
                        return;
                    } else {
                        //投屏视频
                        pushPlay(mSelectPath);
                        break;
                    }
                case 2:
                    // Pictures need at least one chosen entry before the viewer opens.
                    if (mSelectPicAdapter.getData().size() == 0) {
                        ToastUtils.showShort(R.string.screen_pic_tips);
                        return;
                    }
                    //投屏图片
                    ScreenPicActivity.screenPicList = mSelectPicAdapter.getData();
                    startActivity(ScreenPicActivity.class);
                    break;
                case 3:
                    // Audio follows the same rule as video: casting only happens once a row has
                    // set mSelectPath.
                    if (TextUtils.isEmpty(mSelectPath)) {
                        ToastUtils.showShort(R.string.screen_audio_tips);
                        return;
                    } else {
                        //投屏音频
                        pushPlay(mSelectPath);
                        break;
                    }
            }
        }
    }

    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // All four adapters share this listener, so the adapter's type decides which list was
        // tapped.
        if (adapter instanceof ResourcePicAdapter) {
            SelectMediaEntity item = mPicAdapter.getItem(position);
            // A tap toggles the picture: a checked one is unchecked and its path removed from the
            // strip; an unchecked one is added unless 9 are already chosen.
            if (item.isChecked()) {
                item.setChecked(false);
                mSelectPicAdapter.remove(item.getPath());
            } else {
                // With 9 paths already in the strip, tapping a tenth picture only shows the limit
                // toast and changes nothing.
                if (mSelectPicAdapter.getData().size() == 9) {
                    ToastUtils.showShort(getString(R.string.max_select_pic_number_name, 9));
                    return;
                }
                item.setChecked(true);
                mSelectPicAdapter.addData(item.getPath());
            }
            // Only the tapped row is redrawn, then the count on the confirm label is refreshed.
            mPicAdapter.notifyItemChanged(position);
            mDataBinding.tvResourceConfirm.setText(getString(R.string.confirm_name, mSelectPicAdapter.getData().size()));
        } else if (adapter instanceof SelectPicAdapter) {
            // Removing from the strip must also uncheck the same picture in the grid; the loop
            // matches by path and stops at the first hit.
            String item = mSelectPicAdapter.getItem(position);
            mSelectPicAdapter.removeAt(position);
            for (int i = 0; i < mPicAdapter.getData().size(); i++) {
                if (item.equals(mPicAdapter.getData().get(i).getPath())) {
                    mPicAdapter.getData().get(i).setChecked(false);
                    mPicAdapter.notifyItemChanged(i);
                    break;
                }
            }
            mDataBinding.tvResourceConfirm.setText(getString(R.string.confirm_name, mSelectPicAdapter.getData().size()));
        } else if (adapter instanceof ResourceVideoAdapter) {
            // Single selection: the row at tmpPos is cleared and the tapped row marked. Example:
            // row 2 selected, tap row 5, so row 2 is unchecked, row 5 checked, tmpPos becomes 5
            // and mSelectPath takes row 5's path.
            SelectMediaEntity item = mVideoAdapter.getItem(position);
            mVideoAdapter.getItem(tmpPos).setChecked(false);
            item.setChecked(true);
            // Two rows change, so the whole list is redrawn.
            mVideoAdapter.notifyDataSetChanged();
            tmpPos = position;
            mSelectPath = item.getPath();
        } else if (adapter instanceof ResourceAudioAdapter) {
            // Audio keeps the same single-selection rule using the selected flag and tmpPos.
            AudioBean item = mAudioAdapter.getItem(position);

            mAudioAdapter.getItem(tmpPos).setSelected(false);
            item.setSelected(true);
            mAudioAdapter.notifyDataSetChanged();

            tmpPos = position;
            mSelectPath = item.getPath();
        }
    }

    private void pushPlay(String path) {
        LelinkPlayerInfo lelinkPlayerInfo = new LelinkPlayerInfo();
        //101为音频，102为视频
        lelinkPlayerInfo.setType(resourceType == 3 ? 101 : 102);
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
