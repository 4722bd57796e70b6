package app.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base that keeps the views of the details screen in final fields; titleView is the back label
 * (id ivDetailsBack) and loveIcon the collect toggle (id ivDetailsLove).
 */
public abstract class ActivityDetailsBinding extends ViewDataBinding {
    /**
     * The parameter order is container, title, love, web; DetailsBinding passes slots 3, 1, 2, 4
     * to match it.
     */
    public ActivityDetailsBinding(Object bindingComponent, View root, int localFieldCount
            ,RelativeLayout container
            ,TextView titleView
            ,ImageView loveIcon
            ,WebView webView
    ) {
        super( bindingComponent, root, localFieldCount );
        this.container = container;
        this.titleView = titleView;
        this.loveIcon = loveIcon;
        this.webView = webView;
    }

    /**
     * Final and set only here, so whatever a subclass passes, null included, stays for the
     * binding's life.
     */
    public final RelativeLayout container;
    public final TextView titleView;
    public final ImageView loveIcon;
    public final WebView webView;
}
