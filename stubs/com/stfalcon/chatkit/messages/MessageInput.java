/*
 * Stand-in for ChatKit's MessageInput (the library isn't served here): a text field and a send button,
 * built in code (no resources of its own) so it can be inflated from the app's layouts. A press on the
 * button hands the text to the InputListener; the field is cleared when the listener accepts it.
 */
package com.stfalcon.chatkit.messages;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

public class MessageInput extends LinearLayout {

    private final EditText input;
    private final ImageButton button;
    private InputListener inputListener;

    public MessageInput(Context context) {
        this(context, null);
    }

    public MessageInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);

        input = new EditText(context);
        input.setHint("Enter a message");
        addView(input, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));

        button = new ImageButton(context);
        button.setImageResource(android.R.drawable.ic_menu_send);
        button.setContentDescription("Send");
        button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (inputListener != null && inputListener.onSubmit(input.getText())) {
                    input.setText("");
                }
            }
        });
        addView(button, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setInputListener(InputListener inputListener) {
        this.inputListener = inputListener;
    }

    /** The text field (for tests and callers that type into it). */
    public EditText getInputEditText() {
        return input;
    }

    /** The send button. */
    public ImageButton getButton() {
        return button;
    }

    public interface InputListener {
        /** Returns true when the input was accepted; the field is then cleared. */
        boolean onSubmit(CharSequence input);
    }
}
