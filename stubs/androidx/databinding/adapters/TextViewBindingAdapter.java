// Stand-in for androidx.databinding.adapters.TextViewBindingAdapter (databinding-adapters, not
// served here): android:text for TextViews and the two-way text listener.
package androidx.databinding.adapters;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import androidx.databinding.InverseBindingListener;

import java.util.Map;
import java.util.WeakHashMap;

public class TextViewBindingAdapter {
    // The watcher each view got from setTextWatcher, so that a new one replaces it.
    private static final Map<TextView, TextWatcher> WATCHERS = new WeakHashMap<>();

    private TextViewBindingAdapter() {
    }

    /** Sets the text unless the view already shows the same characters (keeps the cursor then). */
    public static void setText(TextView view, CharSequence text) {
        CharSequence shown = view.getText();
        // For Spanned text, the library compares the texts with equals, so a change in spans alone
        // is still applied. This stub compares characters only, so text with the same characters
        // but new spans is not set.
        if (sameText(text, shown)) {
            return;
        }
        view.setText(text);
    }

    private static boolean sameText(CharSequence a, CharSequence b) {
        if (a == b) {
            return true;
        }
        int lengthA = a == null ? 0 : a.length();
        int lengthB = b == null ? 0 : b.length();
        if (lengthA != lengthB) {
            return false;
        }
        for (int i = 0; i < lengthA; i++) {
            if (a.charAt(i) != b.charAt(i)) {
                return false;
            }
        }
        return true;
    }

    public static String getTextString(TextView view) {
        return view.getText().toString();
    }

    public static void setTextWatcher(TextView view, final BeforeTextChanged before, final OnTextChanged on,
            final AfterTextChanged after, final InverseBindingListener textAttrChanged) {
        TextWatcher watcher = null;
        if (before != null || on != null || after != null || textAttrChanged != null) {
            watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int afterCount) {
                    if (before != null) {
                        before.beforeTextChanged(s, start, count, afterCount);
                    }
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int beforeCount, int count) {
                    if (on != null) {
                        on.onTextChanged(s, start, beforeCount, count);
                    }
                    if (textAttrChanged != null) {
                        textAttrChanged.onChange();
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (after != null) {
                        after.afterTextChanged(s);
                    }
                }
            };
        }
        TextWatcher previous = watcher == null ? WATCHERS.remove(view) : WATCHERS.put(view, watcher);
        if (previous != null) {
            view.removeTextChangedListener(previous);
        }
        if (watcher != null) {
            view.addTextChangedListener(watcher);
        }
    }

    public interface BeforeTextChanged {
        void beforeTextChanged(CharSequence s, int start, int count, int after);
    }

    public interface OnTextChanged {
        void onTextChanged(CharSequence s, int start, int before, int count);
    }

    public interface AfterTextChanged {
        void afterTextChanged(Editable s);
    }
}
