/*
 * Lists discovered Lelink cast devices as rows showing each device name. The row whose name equals
 * selectedName is highlighted by setting the selected state on both the name text and the status
 * icon.
 */
package app.adapter;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

import cszi.yiqc.spuy.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

public class CastDeviceAdapter extends StkProviderMultiAdapter<LelinkServiceInfo> {
    /**
     * Holds the name of the chosen device, which is compared when each row binds. A change
     * therefore shows only on rows bound afterwards. A null value highlights no row, and two
     * devices with the same name both highlight.
     */
    public String selectedName;

    public CastDeviceAdapter() {
        addItemProvider(new CastDeviceProvider());
    }

    public class CastDeviceProvider extends BaseItemProvider<LelinkServiceInfo> {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_search;
        }

        @Override
        public void convert(BaseViewHolder helper, LelinkServiceInfo item) {
            helper.setText(R.id.tvCastScreenName, item.getName());

            boolean isSelect = item.getName().equals(selectedName);
            helper.getView(R.id.tvCastScreenName).setSelected(isSelect);
            helper.getView(R.id.ivCastScreenStatus).setSelected(isSelect);
        }
    }
}
