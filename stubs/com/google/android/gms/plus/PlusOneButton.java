// Stand-in for Google Play services' PlusOneButton: a plain button; without Play services there is
// no +1 flow, so initialize only keeps the button as it is.
package com.google.android.gms.plus;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.widget.Button;

public class PlusOneButton extends Button {

    public interface OnPlusOneClickListener {
        void onPlusOneClick(Intent intent);
    }

    public PlusOneButton(Context context) {
        this(context, null);
    }

    public PlusOneButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText("+1");
    }

    public void initialize(String url, int activityRequestCode) {
    }

    public void initialize(String url, OnPlusOneClickListener plusOneClickListener) {
    }
}
