/*
 * Serves as a base for layouts with two main views, kept only as plain View references so that a
 * button with a text container, or an image with a text view, can share one type. The first
 * constructor reserves no observable slots and the second reserves one.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class DualViewBaseBinding extends ViewDataBinding {

    public Object viewModel;

    public final View firstView;
    public final View secondView;

    public DualViewBaseBinding(Object bindingComponent, View root, Button nextButton, LinearLayout textContainer) {
        super(bindingComponent, root, 0);

        this.firstView = nextButton;
        this.secondView = textContainer;
    }

    public DualViewBaseBinding(Object bindingComponent, View root, ImageView firstView, TextView secondView) {
        super(bindingComponent, root, 1);
        this.firstView = firstView;
        this.secondView = secondView;
    }

}
