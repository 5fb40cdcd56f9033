/*
 * Row holder that binds an Exhibition by building an ExhibitionItemViewModel for it and setting
 * that model on the row's data binding.
 */
package ui.exhibition;

import android.content.Context;

import app.databinding.CalendarItemBinding;
import app.ui.base.BindableViewHolder;

import com.makeramen.roundedimageview.RoundedImageView;
import com.velrobex.yunocalendar.revamp.data.model.Exhibition;

public final class ExhibitionViewHolder extends BindableViewHolder
{
    public static final int TYPE_ITEM = 0;
    public CalendarItemBinding binding;
    public String categoryFilter;
    public Context context;
    public RoundedImageView imageView;

    public ExhibitionViewHolder(CalendarItemBinding binding, Context context)
    {
        super(binding.getRoot());
        this.binding = binding;
        this.imageView = binding.roundedImageView;
        this.context = context;
        this.categoryFilter = null;
    }

    @Override
    public final void bind(int position, Object item)
    {
        Exhibition exhibition = (Exhibition) item;
        // The listener argument is null, so itemListener is null in models built here.
        ExhibitionItemViewModel itemViewModel = new ExhibitionItemViewModel(exhibition, position, null, categoryFilter, context, imageView);
        binding.setItemViewModel(itemViewModel);
        // Applies the new model at once rather than on the next frame, so a recycled row does not
        // briefly show the previous exhibition's values.
        binding.executePendingBindings();
    }
}
