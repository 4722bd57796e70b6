/*
 * Keeps the Korean layout's two containers, banner, indicator row and list in public final fields
 * so callers reach them directly; the constructor first initialises ViewDataBinding with the local
 * field count and then stores each view exactly as passed. Field names match HomeBindingBase
 * except koreanBanner and rvKorean.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.youth.banner.Banner;

public abstract class KoreanBindingBase extends ViewDataBinding {
  public final RelativeLayout container;

  public final RelativeLayout container5;

  public final Banner koreanBanner;

  public final LinearLayout points;

  public final RecyclerView rvKorean;

  public KoreanBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout container, RelativeLayout container5, Banner koreanBanner, LinearLayout points,
      RecyclerView rvKorean) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.container5 = container5;
    this.koreanBanner = koreanBanner;
    this.points = points;
    this.rvKorean = rvKorean;
  }
}
