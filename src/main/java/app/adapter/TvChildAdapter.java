/*
 * Binds resources as vertical rows with name, description, thumbnail, a leading icon and a
 * selector. The selector reflects either the item's own isSelected flag or, when collectionList
 * has entries, whether any collected entry shares the item's URL. HomeAdapter supplies
 * collectionList and forwards its click listeners here.
 */
package app.adapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import cszi.yiqc.spuy.R;

import flc.ast.bean.CollectionBean;

import java.util.List;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.view.RoundImageView;
import stark.common.bean.StkResBean;

public class TvChildAdapter extends StkProviderMultiAdapter<StkResBean> {
    /**
     * A null or empty list means there is no collection data, so the selector falls back to the
     * item's own flag.
     */
    public List<CollectionBean> collectionList;

    public TvChildAdapter() {
        addItemProvider(new TvChildProvider());
    }

    public class TvChildProvider extends BaseItemProvider<StkResBean> {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_tv_child;
        }

        @Override
        public void convert(BaseViewHolder helper, StkResBean item) {
            helper.setText(R.id.tvTvChildName, item.getName());
            helper.setText(R.id.tvTvChildDesc, item.getDesc());

            RoundImageView roundImageView = helper.getView(R.id.ivTvChildImage);
            Glide.with(context).load(item.getThumbUrl()).diskCacheStrategy(DiskCacheStrategy.ALL)
                .thumbnail(0.1f).into(roundImageView);

            // Only the row at position 0 gets azhidin; every other row gets arebo.
            helper.setImageResource(R.id.ivTvChildIcon, helper.getBindingAdapterPosition() == 0 ? R.drawable.azhidin : R.drawable.arebo);

            // with a collection list, the selector marks items whose url is collected
            if (collectionList == null || collectionList.size() == 0) {
                helper.getView(R.id.ivTvChildSelector).setSelected(item.isSelected());
            } else {
                boolean isCollected = false;
                // A linear scan that stops at the first URL match. For example, with entries for
                // URLs a and b, an item with URL b is marked after two comparisons, while an item
                // with URL c stays unmarked.
                for (CollectionBean collectionBean : collectionList) {
                    if (collectionBean.getUrl().equals(item.getUrl())) {
                        isCollected = true;
                        break;
                    }
                }
                helper.getView(R.id.ivTvChildSelector).setSelected(isCollected);
            }
        }
    }
}
