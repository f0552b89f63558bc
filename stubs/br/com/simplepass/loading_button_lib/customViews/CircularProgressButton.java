/*
 * Loading only swaps the text and disables the button; the library animates progress.
 */
package br.com.simplepass.loading_button_lib.customViews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * Stand-in for the loading button library, which is not served: a plain button whose loading
 * state shows a word in place of its text and takes no more presses.
 */
public class CircularProgressButton extends Button {
    public CircularProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Switches into the loading state. */
    public final void a() {
        setText("Loading...");
        setEnabled(false);
    }
}
