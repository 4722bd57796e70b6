/*
 * Holds the home layout's banner, indicator row, containers and list as public final fields, each
 * assigned once in the constructor right after ViewDataBinding is set up with the given local
 * field count; the fields hold exactly the views the subclass passes in.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.youth.banner.Banner;

public abstract class HomeBindingBase extends ViewDataBinding {
  public final RelativeLayout container;

  public final RelativeLayout container5;

  public final Banner homeBanner;

  public final LinearLayout points;

  public final RecyclerView rvHome;

  public HomeBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout container, RelativeLayout container5, Banner homeBanner, LinearLayout points,
      RecyclerView rvHome) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.container5 = container5;
    this.homeBanner = homeBanner;
    this.points = points;
    this.rvHome = rvHome;
  }
}
