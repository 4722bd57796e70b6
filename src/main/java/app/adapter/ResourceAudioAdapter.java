/*
 * Binds local audio files as rows showing the name, the modification date formatted as yyyy/MM/dd,
 * and a selector icon whose selected state mirrors the item's isSelected flag.
 */
package app.adapter;

import com.blankj.utilcode.util.TimeUtils;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import cszi.yiqc.spuy.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.media.bean.AudioBean;

public class ResourceAudioAdapter extends StkProviderMultiAdapter<AudioBean> {
    public ResourceAudioAdapter() {
        addItemProvider(new ResourceAudioProvider());
    }

    public class ResourceAudioProvider extends BaseItemProvider<AudioBean> {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_resource_audio;
        }

        @Override
        public void convert(BaseViewHolder helper, AudioBean item) {
            helper.setText(R.id.tvResourceAudioName, item.getName());
            // date modified is in seconds
            helper.setText(R.id.tvResourceAudioDate, TimeUtils.millis2String(item.getDateModified() * 1000L, "yyyy/MM/dd"));
            helper.getView(R.id.ivResourceAudioSelector).setSelected(item.isSelected());
        }
    }
}
