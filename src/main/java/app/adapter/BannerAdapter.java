package app.adapter;

import com.bumptech.glide.Glide;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import java.util.List;

import stark.common.bean.StkResBean;

/**
 * Banner pages showing the thumbnail of each resource. Not the banner library's
 * com.youth.banner.adapter.BannerAdapter, which BannerImageAdapter extends.
 */
public class BannerAdapter extends BannerImageAdapter<StkResBean> {

    /**
     * The list is handed to the banner library, which builds one page per entry.
     */
    public BannerAdapter(List<StkResBean> data) {
        super(data);
    }

    @Override
    public void onBindView(BannerImageHolder holder, StkResBean data, int position, int size) {
        // Glide is tied to the page's view, so the load follows the lifecycle of the screen that
        // holds it.
        Glide.with(holder.itemView).load(data.getThumbUrl()).into(holder.imageView);
    }
}
