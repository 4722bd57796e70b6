/*
 * Binds resource rows and marks the follow-up icon as selected when the row's url matches the url
 * of some CollectionBean in collectionList. The list is a public field that callers set. It is
 * read only during binding, so after it changes, visible rows keep their old icon state until they
 * are bound again.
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

/**
 * Resource rows with a follow-up selector that is marked when the row's url is in the collection
 * list.
 */
public class HighestAdapter extends StkProviderMultiAdapter<StkResBean> {
    /**
     * Null counts as an empty collection. The adapter only reads this list and never fills it.
     */
    public List<CollectionBean> collectionList;

    public HighestAdapter() {
        addItemProvider(new HighestProvider());
    }

    public class HighestProvider extends BaseItemProvider<StkResBean> {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_highest;
        }

        @Override
        public void convert(BaseViewHolder helper, StkResBean item) {
            RoundImageView roundImageView = helper.getView(R.id.ivHighestImage);
            Glide.with(context).load(item.getThumbUrl()).diskCacheStrategy(DiskCacheStrategy.ALL)
                .thumbnail(0.1f).into(roundImageView);
            helper.setText(R.id.tvHighestName, item.getName());
            helper.setText(R.id.tvHighestDesc, item.getDesc());

            // Reset on every bind because recycled views keep the selected state of their previous
            // item.
            boolean isCollected = false;
            if (collectionList != null) {
                for (CollectionBean collectionBean : collectionList) {
                    // Exact String match on url. For example, with collected urls "a" and "b" and
                    // an item url "b", the second entry matches and the loop stops. A
                    // CollectionBean with a null url throws here, while a null item url just fails
                    // to match. Each bind scans the list from the start.
                    if (collectionBean.getUrl().equals(item.getUrl())) {
                        isCollected = true;
                        break;
                    }
                }
            }
            helper.getView(R.id.ivHighestFollowUp).setSelected(isCollected);
        }
    }
}
