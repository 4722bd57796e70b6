/*
 * Holds a banner-and-list layout's views: two RelativeLayout containers, an indicator row, a
 * RecyclerView and a Banner. Each is a public final field assigned once, after the ViewDataBinding
 * super call with the root and local field count; the parameter order, with the banner last,
 * differs from HomeBindingBase and KoreanBindingBase.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.youth.banner.Banner;

public abstract class ListBannerBindingBase extends ViewDataBinding {
  public final RelativeLayout container;

  public final RelativeLayout container5;

  public final LinearLayout points;

  public final RecyclerView recyclerView;

  public final Banner banner;

  public ListBannerBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout container, RelativeLayout container5, LinearLayout points,
      RecyclerView recyclerView, Banner banner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.container5 = container5;
    this.points = points;
    this.recyclerView = recyclerView;
    this.banner = banner;
  }
}
