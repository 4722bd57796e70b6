/*
 * Lists local mp4 videos in a two-column grid and opens the tapped video in SeeVideoActivity.
 * Media is loaded and filtered in RxUtil's background callback, and the result is passed to
 * accept, which fills the adapter. The tapped entry is handed to SeeVideoActivity through its
 * static seeVideoBean field before starting it.
 */
package flc.ast.activity;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import app.adapter.LocalVideoAdapter;

import app.binding.LocalVideoBaseBinding;

import com.blankj.utilcode.util.FileUtils;

import com.stark.picselect.entity.SelectMediaEntity;

import cszi.yiqc.spuy.R;

import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.List;

import media.MediaLoader;

import stark.common.basic.utils.RxUtil;

public class LocalVideoActivity extends BaseAc<LocalVideoBaseBinding> {

    private LocalVideoAdapter mLocalVideoAdapter;

    @Override
    public int onCreate() {
        return R.layout.activity_local_video;
    }

    @Override
    public void initData() {
        getVideoData();
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.container);
        mDataBinding.backIcon.setOnClickListener(this);
        mDataBinding.recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        mLocalVideoAdapter = new LocalVideoAdapter();
        mDataBinding.recyclerView.setAdapter(mLocalVideoAdapter);
        mLocalVideoAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivLocalVideoBack:
                finish();
                break;
        }
    }
    
    private void getVideoData() {//获取本地视频
        RxUtil.create(new RxUtil.Callback<List<SelectMediaEntity>>() {
            @Override
            public void doBackground(ObservableEmitter<List<SelectMediaEntity>> emitter) {
                // Each entry is checked on disk, because the media index can list files that no
                // longer exist.
                List<SelectMediaEntity> entityList = MediaLoader.loadMedia(mContext, 2);
                for (int i = 0; i < entityList.size(); i++) {
                    // Keeps only entries whose file exists and whose extension is "mp4"; everything else
                    // is removed.
                    if (!FileUtils.isFileExists(entityList.get(i).getPath()) || !FileUtils.getFileExtension(entityList.get(i).getPath()).equals("mp4")) {
                        entityList.remove(i);
                        // Removing at index i shifts later items down one place, so i is stepped
                        // back to check the item that moved into slot i.
                        i--;
                    }
                }
                emitter.onNext(entityList);
            }

            @Override
            public void accept(List<SelectMediaEntity> videoList) {
                // setNewInstance replaces all the adapter's data with the filtered list.
                mLocalVideoAdapter.setNewInstance(videoList);
            }
        });
    }

    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // The static field must be set before the activity starts, because it is the only way the
        // entry reaches SeeVideoActivity.
        SeeVideoActivity.seeVideoBean = mLocalVideoAdapter.getItem(position);
        startActivity(SeeVideoActivity.class);
    }
}
