package almanac;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.joanzapata.iconify.widget.IconTextView;

import app.feedback2.FeedbackViewModel;

/**
 * Base of the almanac details content (layout_fragment_details), included by the almanac details
 * dialog: a back icon, the title, the list of almanac entries and a loading indicator.
 */
public abstract class AlmanacIncludeBinding extends ViewDataBinding {

    public final IconTextView backIcon;
    public final TextView titleText;
    public final RecyclerView recyclerView;
    public final ProgressBar progressBar;
    public FeedbackViewModel viewModel;

    public AlmanacIncludeBinding(Object bindingComponent, View root, IconTextView backIcon, TextView titleText,
                                 RecyclerView recyclerView, ProgressBar progressBar) {
        super(bindingComponent, root, 1);
        this.backIcon = backIcon;
        this.titleText = titleText;
        this.recyclerView = recyclerView;
        this.progressBar = progressBar;
    }

    public abstract void setViewModel(FeedbackViewModel viewModel);
}
