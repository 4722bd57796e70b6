/*
 * Lists resources as rows of thumbnail, name and description, each taken straight from its
 * StkResBean. The adapter adds no selection state and no click handling of its own.
 */
package app.adapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import cszi.yiqc.spuy.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.view.RoundImageView;
import stark.common.bean.StkResBean;

public class TodayHotAdapter extends StkProviderMultiAdapter<StkResBean> {

    public TodayHotAdapter() {
        super(1);
        addItemProvider(new TodayHotProvider());
    }

    public class TodayHotProvider extends BaseItemProvider<StkResBean> {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_today_hot;
        }

        @Override
        public void convert(BaseViewHolder helper, StkResBean item) {
            RoundImageView roundImageView = helper.getView(R.id.ivTodayHotImage);
            // The thumbnail URL goes through Glide with full disk caching and a tenth-size
            // preview. Rows scrolled back into view can therefore reload the image from the disk
            // cache.
            Glide.with(context).load(item.getThumbUrl()).diskCacheStrategy(DiskCacheStrategy.ALL)
                .thumbnail(0.1f)
                .into(roundImageView);
            helper.setText(R.id.tvTodayHotName, item.getName());
            helper.setText(R.id.tvTodayHotDesc, item.getDesc());
        }
    }
}
