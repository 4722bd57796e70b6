package app.adapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import cszi.yiqc.spuy.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.bean.StkTagResBean;

/**
 * Home page sections: each row is a tag with its own nested list of resources.
 */
public class HomeTagAdapter extends StkProviderMultiAdapter<StkTagResBean> {

    public HomeTagAdapter() {
        addItemProvider(new HomeTagProvider());
    }

    public class HomeTagProvider extends BaseItemProvider<StkTagResBean> {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_home;
        }

        /**
         * A new layout manager and child adapter are made on every bind, so a section's scroll
         * position is lost when its row is rebound.
         */
        @Override
        public void convert(BaseViewHolder helper, StkTagResBean item) {
            helper.setText(R.id.tvHomeName, item.getName());
            RecyclerView rvHomeChild = helper.getView(R.id.rvHomeChild);
            // first section is a horizontal list, the others are vertical lists; both report
            // item clicks to the outer listener with positions within the child list
            if (helper.getBindingAdapterPosition() == 0) {
                rvHomeChild.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                ChildResAdapter childResAdapter = new ChildResAdapter();
                rvHomeChild.setAdapter(childResAdapter);
                childResAdapter.setList(item.getDataList());
                // The outer listener gets the child adapter as its adapter argument, not
                // HomeTagAdapter, so it must read the item from that adapter.
                childResAdapter.setOnItemClickListener(getOnItemClickListener());
            } else {
                // The default LinearLayoutManager is vertical.
                rvHomeChild.setLayoutManager(new LinearLayoutManager(context));
                HomeChildAdapter homeChildAdapter = new HomeChildAdapter();
                rvHomeChild.setAdapter(homeChildAdapter);
                homeChildAdapter.setList(item.getDataList());
                homeChildAdapter.setOnItemClickListener(getOnItemClickListener());
            }
        }
    }
}
