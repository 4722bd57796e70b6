/*
 * Picks the binding class for an inflated layout by its resource id and builds it over the given
 * root view and component. Each call constructs a new binding, which then collects the layout's
 * views into its own fields. Some binding classes serve more than one layout. An id with no case
 * gets null, so callers must handle null for any layout not listed here.
 */
package androidx.databinding;

import android.view.View;

import app.binding.AnimeBinding;
import app.binding.BannerBinding;
import app.binding.DetailsBinding;
import app.binding.FilmBinding;
import app.binding.FindBinding;
import app.binding.HomeBinding;
import app.binding.InformationBinding;
import app.binding.KoreanBinding;
import app.binding.LinkBinding;
import app.binding.LocalVideoBinding;
import app.binding.MoreBinding;
import app.binding.ResourceBinding;
import app.binding.ScreenPicBinding;
import app.binding.ScreenVideoBinding;
import app.binding.SeeVideoBinding;
import app.binding.SelectScreenBinding;
import app.binding.TabHighestBinding;
import app.binding.TabPagerBinding;
import app.binding.TabPopularityBinding;
import app.binding.TabViewPagerBinding;

import cszi.yiqc.spuy.R;

/**
 * Maps each bound layout to its binding class, as the data-binding compiler would generate it.
 */
public class DataBinderMapperImpl {

    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        switch (layoutId) {
            // DetailsBinding puts the back, love, container and web views into the fields that
            // ActivityDetailsBinding declares.
            case R.layout.activity_details:
                return new DetailsBinding(component, view);
            // These three layouts fall through to one binding class, so any change to
            // TabPagerBinding affects all three screens.
            case R.layout.activity_home:
            case R.layout.fragment_highest:
            case R.layout.fragment_popularity:
                return new TabPagerBinding(component, view);
            case R.layout.activity_local_video:
                return new LocalVideoBinding(component, view);
            case R.layout.activity_more:
                return new MoreBinding(component, view);
            case R.layout.activity_resoure:
                return new ResourceBinding(component, view);
            case R.layout.activity_screen_pic:
                return new ScreenPicBinding(component, view);
            case R.layout.activity_see_video:
                return new SeeVideoBinding(component, view);
            case R.layout.dialog_information2:
                return new InformationBinding(component, view);
            case R.layout.dialog_link:
                return new LinkBinding(component, view);
            case R.layout.dialog_select_screen:
                return new SelectScreenBinding(component, view);
            // The billboard fragment gets its own view-pager binding, distinct from
            // TabPagerBinding above.
            case R.layout.fragment_billboard:
                return new TabViewPagerBinding(component, view);
            case R.layout.fragment_find:
                return new FindBinding(component, view);
            case R.layout.fragment_screen:
                return new ScreenVideoBinding(component, view);
            case R.layout.fragment_tab_anime:
                return new AnimeBinding(component, view);
            case R.layout.fragment_tab_film:
                return new FilmBinding(component, view);
            // fragment_tab_highest and fragment_highest are different layouts: this one gets
            // TabHighestBinding, the other shares TabPagerBinding.
            case R.layout.fragment_tab_highest:
                return new TabHighestBinding(component, view);
            case R.layout.fragment_tab_home:
                return new HomeBinding(component, view);
            case R.layout.fragment_tab_korean:
                return new KoreanBinding(component, view);
            case R.layout.fragment_tab_popularity:
                return new TabPopularityBinding(component, view);
            // The tv tab layout is bound by BannerBinding, so edits to that class change this tab.
            case R.layout.fragment_tab_tv:
                return new BannerBinding(component, view);
            // Any id without a case returns null rather than throwing, and the caller decides what
            // that means.
            default:
                return null;
        }
    }
}
