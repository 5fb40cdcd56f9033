// Stand-in for PinField (com.poovam.pinedittextfield), which no registry here serves: a plain
// numeric text field that takes up to numberOfFields characters (4, or the layout's
// android:maxLength) and tells the listener once that many are entered. It draws no boxes.
package com.poovam.pinedittextfield;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class PinField extends AppCompatEditText {

    public interface OnTextCompleteListener {
        /**
         * Returns nothing in this stub, unlike the library, whose onTextComplete returns a boolean
         * that decides whether the keyboard closes.
         */
        void onTextComplete(String enteredText);
    }

    private int numberOfFields = 4;
    private OnTextCompleteListener onTextCompleteListener;

    public PinField(Context context) {
        super(context);
        setUp();
    }

    public PinField(Context context, AttributeSet attrs) {
        super(context, attrs);
        setUp();
    }

    public PinField(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setUp();
    }

    private void setUp() {
        setInputType(InputType.TYPE_CLASS_NUMBER);
        for (InputFilter filter : getFilters()) {
            if (filter instanceof InputFilter.LengthFilter) {
                // The count comes from android:maxLength here, while the library reads its own
                // noOfFields attribute.
                numberOfFields = ((InputFilter.LengthFilter) filter).getMax();
            }
        }
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(numberOfFields)});
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                OnTextCompleteListener listener = onTextCompleteListener;
                if (listener != null && s.length() == numberOfFields) {
                    listener.onTextComplete(s.toString());
                }
            }
        });
    }

    public void setOnTextCompleteListener(OnTextCompleteListener listener) {
        this.onTextCompleteListener = listener;
    }
}
