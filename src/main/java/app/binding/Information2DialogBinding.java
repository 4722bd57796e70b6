package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Holds the seven text rows of the media information dialog.
 */
public abstract class Information2DialogBinding extends ViewDataBinding {

    /**
     * The field names differ from the names subclasses use: extensionText holds format, pathText
     * holds location and durationText holds time.
     */
    public final TextView dateText;
    public final TextView extensionText;
    public final TextView pathText;
    public final TextView nameText;
    public final TextView resolutionText;
    public final TextView sizeText;
    public final TextView durationText;

    /**
     * All seven parameters are TextViews, so a wrong order still compiles; subclasses pass them as
     * date, format, location, name, resolution, size, time.
     */
    public Information2DialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView dateText
        , TextView extensionText
        , TextView pathText
        , TextView nameText
        , TextView resolutionText
        , TextView sizeText
        , TextView durationText
        ) {
        // Each field is set once from the parameter in the same position, so the subclass's order
        // alone decides which text goes where.
        super(_bindingComponent, _root, _localFieldCount);
        this.dateText = dateText;
        this.extensionText = extensionText;
        this.pathText = pathText;
        this.nameText = nameText;
        this.resolutionText = resolutionText;
        this.sizeText = sizeText;
        this.durationText = durationText;
    }
}
