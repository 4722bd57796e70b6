/*
 * Holds the five views of the banner layout as final public fields, assigned once in the
 * constructor after ViewDataBinding records the root and local field count, so callers reach the
 * views directly without a lookup.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.youth.banner.Banner;

public abstract class AnimeBindingBase extends ViewDataBinding {

    public final Banner animeBanner;
    /**
     * AnimeBinding fills this from R.id.container and event5Container from R.id.container5.
     */
    public final RelativeLayout event1Container;
    public final RelativeLayout event5Container;
    public final LinearLayout points;
    public final RecyclerView rvAnime;

    public AnimeBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , Banner animeBanner
        , RelativeLayout event1Container
        , RelativeLayout event5Container
        , LinearLayout points
        , RecyclerView rvAnime
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.animeBanner = animeBanner;
        this.event1Container = event1Container;
        this.event5Container = event5Container;
        this.points = points;
        this.rvAnime = rvAnime;
    }
}
