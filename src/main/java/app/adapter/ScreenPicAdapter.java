/*
 * Shows image paths or URLs as tiles and draws a frame only around the tile at selectedPosition.
 */
package app.adapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import cszi.yiqc.spuy.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.view.RoundImageView;

public class ScreenPicAdapter extends StkProviderMultiAdapter<String> {
    /**
     * Starts at 0, so the first tile is framed until a caller sets another position. Changes
     * appear only on tiles bound afterwards, so the caller must refresh the old and new tiles.
     */
    public int selectedPosition;

    public ScreenPicAdapter() {
        super(1);
        addItemProvider(new ScreenPicProvider());
    }

    public class ScreenPicProvider extends BaseItemProvider<String> {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_screen_pic;
        }

        @Override
        public void convert(BaseViewHolder helper, String item) {
            RoundImageView roundImageView = helper.getView(R.id.ivScreenPicImage2);
            Glide.with(context).load(item).diskCacheStrategy(DiskCacheStrategy.ALL)
                .thumbnail(0.1f).into(roundImageView);

            // only the selected item shows its frame
            int pos = helper.getBindingAdapterPosition();
            // Passing true to setGone hides the frame. With selectedPosition at 2, tile 2 keeps
            // its frame and tiles 0, 1 and 3 hide theirs.
            helper.setGone(R.id.flScreenPic, selectedPosition != pos);
        }
    }
}
