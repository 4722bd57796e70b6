/*
 * Shows home-page sections, each a title above a nested list of that section's resources. The
 * first section binds a horizontal ChildResAdapter, and every later section binds a vertical
 * TvChildAdapter that also receives collectionList to mark collected items. This outer adapter
 * passes its own click listeners to each nested adapter, so one set of handlers serves every
 * section.
 */
package app.adapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import cszi.yiqc.spuy.R;

import flc.ast.bean.CollectionBean;

import java.util.List;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.bean.StkTagResBean;

public class HomeAdapter extends StkProviderMultiAdapter<StkTagResBean> {
    /**
     * This list is handed by reference to each TvChildAdapter when its section binds, so assign it
     * before the sections bind.
     */
    public List<CollectionBean> collectionList;

    public HomeAdapter() {
        addItemProvider(new HomeProvider());
    }

    public class HomeProvider extends BaseItemProvider<StkTagResBean> {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_home;
        }

        @Override
        public void convert(BaseViewHolder helper, StkTagResBean item) {
            helper.setText(R.id.tvHomeName, item.getName());
            RecyclerView rvHomeChild = helper.getView(R.id.rvHomeChild);
            // first section is a horizontal list, the others are vertical lists
            if (helper.getBindingAdapterPosition() == 0) {
                rvHomeChild.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                // A new child adapter and layout manager are created on every bind, so nothing
                // from an earlier bind of this row carries over.
                ChildResAdapter childResAdapter = new ChildResAdapter();
                rvHomeChild.setAdapter(childResAdapter);
                childResAdapter.setList(item.getDataList());
                // The listener is read at bind time, so it must be set on this adapter before rows
                // bind. Clicks then report the child adapter and the position inside the child
                // list, not the section position.
                childResAdapter.setOnItemClickListener(getOnItemClickListener());
            } else {
                rvHomeChild.setLayoutManager(new LinearLayoutManager(context));
                TvChildAdapter tvChildAdapter = new TvChildAdapter();
                tvChildAdapter.collectionList = collectionList;
                rvHomeChild.setAdapter(tvChildAdapter);
                tvChildAdapter.setList(item.getDataList());
                // Taps on the row body and on its selector go to the item-child listener rather
                // than the item listener.
                tvChildAdapter.addChildClickViewIds(R.id.llTvChild, R.id.ivTvChildSelector);
                tvChildAdapter.setOnItemClickListener(getOnItemClickListener());
                tvChildAdapter.setOnItemChildClickListener(getOnItemChildClickListener());
            }
        }
    }
}
