package app.feedback2;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableArrayList;
import androidx.lifecycle.t_2;

import java.util.List;

public final class FeedbackViewModel {
    
    public final ObservableArrayList observableList = new ObservableArrayList<>();

    /**
     * input starts as an empty string and loading as false.
     */
    public ObservableField<String> input = new ObservableField<>("");

    public final t_2<List<FeedbackItem>> items = new t_2<>();

    public ObservableBoolean loading = new ObservableBoolean(false);
    
    public String title;
    
    public String message;
    
    public FeedbackCallback callback;

    /**
     * Receives either a cancel or the submitted title and message.
     */
    public static interface FeedbackCallback {
        
        public abstract void onCancel();

        public abstract void onSubmit(String title, String message);
    }
}
