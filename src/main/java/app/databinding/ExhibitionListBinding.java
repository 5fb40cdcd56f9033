/*
 * Abstract binding that holds an exhibition list screen's views (two plain views, icon text,
 * progress bar, recycler view and two spinners) plus its ExhibitionListViewModel. The constructor
 * only stores what it is given.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.joanzapata.iconify.widget.IconTextView;
import com.velrobex.yunocalendar.revamp.ui.exhibition.ExhibitionListViewModel;

import fr.ganfra.materialspinner.MaterialSpinner;

public abstract class ExhibitionListBinding extends ViewDataBinding {

    public final View viewTop;
    public final IconTextView iconText;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final MaterialSpinner spinner;
    public final MaterialSpinner spinnerSecond;
    public final View viewBottom;
    public ExhibitionListViewModel viewModel;

    public ExhibitionListBinding(Object bindingComponent, View root, View viewTop, View viewBottom, IconTextView iconText, ProgressBar progressBar, RecyclerView recyclerView, MaterialSpinner spinner, MaterialSpinner spinnerSecond) {
        // Reserves six local observable slots. Fields are assigned by name, so viewBottom arriving
        // second while declared last does not change which view it holds.
        super(bindingComponent, root, 6);
        this.viewTop = viewTop;
        this.viewBottom = viewBottom;
        this.iconText = iconText;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.spinner = spinner;
        this.spinnerSecond = spinnerSecond;
    }
}
