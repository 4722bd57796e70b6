/*
 * Shows tags as a grid, binding only each tag's name through a single provider. Nothing else from
 * the tag, such as its resource list, is used here.
 */
package app.adapter;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import cszi.yiqc.spuy.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.bean.StkTagResBean;

/**
 * Grid of tags to explore, each showing only the tag name.
 */
public class ExploreAdapter extends StkProviderMultiAdapter<StkTagResBean> {

    public ExploreAdapter() {
        // Passes 2 to StkProviderMultiAdapter, as the other grid adapters here do; the plain list
        // adapters call the no-argument constructor.
        super(2);
        addItemProvider(new ExploreProvider());
    }

    public class ExploreProvider extends BaseItemProvider<StkTagResBean> {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_explore;
        }

        @Override
        public void convert(BaseViewHolder helper, StkTagResBean item) {
            // Only the name is set, so a tag with an empty data list looks the same as any other.
            helper.setText(R.id.tvExploreName, item.getName());
        }
    }
}
