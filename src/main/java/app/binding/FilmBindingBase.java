/*
 * Exposes the film layout's five views as final fields set once in the constructor.
 * ViewDataBinding's constructor runs first, so the root and a local field count of zero are
 * recorded before any view is stored.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.youth.banner.Banner;

public abstract class FilmBindingBase extends ViewDataBinding {

    public final RelativeLayout container;
    public final RelativeLayout container5;
    public final Banner filmBanner;
    public final LinearLayout points;
    /**
     * FilmBinding fills this from R.id.rvFilm, slot 4 of its mapped array.
     */
    public final RecyclerView rvFilm;

    public FilmBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout container
        , RelativeLayout container5
        , Banner filmBanner
        , LinearLayout points
        , RecyclerView rvFilm
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.container5 = container5;
        this.filmBanner = filmBanner;
        this.points = points;
        this.rvFilm = rvFilm;
    }
}
