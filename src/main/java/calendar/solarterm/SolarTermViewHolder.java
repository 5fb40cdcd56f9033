/*
 * Holds one solar term row: it keeps the binding and display settings from creation, and on each
 * bind wraps the term in a new SolarTermItemModel and applies it to the layout.
 */
package calendar.solarterm;

import android.content.Context;

import app.databinding.FiveTextBinding;
import app.ui.base.BindableViewHolder;

import com.velrobex.yunocalendar.revamp.data.model.SolarTerm;

import java.util.Locale;

public final class SolarTermViewHolder extends BindableViewHolder {
    public FiveTextBinding binding;
    public Context context;
    public String language;
    public SolarTermItemModel.TermClickListener listener;
    public Locale locale;

    @Override
    public void bind(int position, Object object) {
        // The adapter passes the entry at position, so object must be a SolarTerm, or this cast
        // fails.
        SolarTerm term = (SolarTerm) object;
        SolarTermItemModel viewModel = new SolarTermItemModel(term, position, this.listener, this.context, this.locale, this.language);
        this.binding.setViewModel(viewModel);
        // Applies the model at once, not on the next frame, so a recycled row never briefly shows
        // the previous term.
        this.binding.executePendingBindings();
    }

    public SolarTermViewHolder(FiveTextBinding binding, Context context, SolarTermItemModel.TermClickListener listener, String language, Locale locale) {
        super(binding.getRoot());
        this.binding = binding;
        this.context = context;
        this.listener = listener;
        this.language = language;
        this.locale = locale;
    }
}
