/*
 * Holds the state of a feedback screen: a bindable list, the text input, a loading flag and a
 * LiveData list of items, plus a title, a message and a callback. FeedbackCallback reports either
 * a cancel or a submit. Listener adapts it, so an implementer writes only onBack and onNavigate,
 * and the inherited defaults route onCancel and onSubmit to them.
 */
package app.feedback2;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableArrayList;
import androidx.lifecycle.MutableLiveData;

import java.util.List;

public final class FeedbackViewModel {
    
    public final ObservableArrayList observableList = new ObservableArrayList<>();

    public ObservableField<String> input = new ObservableField<>("");

    /**
     * Has no value until one is set or posted, so getValue() returns null before then.
     */
    public final MutableLiveData<List<FeedbackItem>> items = new MutableLiveData<>();

    public ObservableBoolean loading = new ObservableBoolean(false);
    
    public String title;
    
    public String message;
    
    public FeedbackCallback callback;

    public static interface FeedbackCallback {
        
        public abstract void onCancel();

        public abstract void onSubmit(String title, String message);
    }

    /**
     * The almanac details dialog's callback: back (a cancel), or open an entry's external link
     * (a submit of the entry's title and link).
     */
    public interface Listener extends FeedbackCallback {
        void onBack();

        void onNavigate(String title, String externalLink);

        @Override
        default void onCancel() {
            onBack();
        }

        @Override
        default void onSubmit(String title, String message) {
            // The submitted message is passed on unchanged as the external link.
            onNavigate(title, message);
        }
    }
}
