/*
 * Text input paired with a clear button that is visible only while the field has text. A
 * TextWatcher on the input keeps isOpen and the button's visibility in step with the text length,
 * whether the text was typed or set in code. Pressing the button notifies the listener with
 * isByCode false, then empties the input and hides the button. Text, size, color, gravity and
 * background calls are forwarded to the inner input.
 */
package com.talbetec.BRClass.control;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;

import com.talbetec.BRClass.common.BRStr;
import com.talbetec.BRClass.layout.BRLinear;
import com.talbetec.BRClass.layout.LinearParam;
import com.talbetec.BRClass.util.CreateUtil;
import com.jaldalor.cstandard.R;

public class BRCloseInput extends BRLinear implements View.OnClickListener, TextWatcher
{
    public interface OnCloseLabelListener
    {
        void onClosedInput(BRCloseInput closeView, boolean isByCode);
    }

    /**
     * Tracks whether the input currently holds any text.
     */
    private boolean       isOpen;
    private BRInput       input;
    private BRButton      close;
    private OnCloseLabelListener m_listener;

    public BRCloseInput(Context context, OnCloseLabelListener listener)
    {
        super(context);
        isOpen = false;
        createControl();
        // onClick calls the listener with no null check, so it must be non-null before the close
        // button can be pressed.
        m_listener = listener;
    }

    private void createControl()
    {
        input = CreateUtil.createInput(getContext(), Gravity.LEFT | Gravity.CENTER_VERTICAL, 15,
                Color.DKGRAY);
        input.setHint(BRStr.ID_NODISPLAY);
        input.setHintTextColor(0xFFAAAAAA);
        input.addTextChangedListener(this);

        close = CreateUtil.createButton(getContext(), R.drawable.btn_close_label, this);
        close.setVisibility(View.GONE);

        // The input takes all spare width, and the button keeps its natural size at the end of the
        // row.
        addView(input, new LinearParam(0, LayoutParams.FILL_PARENT, 1));
        addView(close, new LinearParam(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 0, Gravity.CENTER));

        isOpen = false;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count)
    {
        // Runs on every change, including the setText calls in this class, so the button follows
        // the text even for programmatic edits.
        if (s.length() <= 0)
        {
            isOpen = false;
            close.setVisibility(View.GONE);
        }
        else
        {
            isOpen = true;
            close.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v)
    {
        if (v.equals(close))
        {
            // The listener runs before the text is cleared, so it can still read it through
            // getInput.
            m_listener.onClosedInput(BRCloseInput.this, false);
            input.setText("");
            close.setVisibility(View.GONE);
            isOpen = false;
        }
    }

    public boolean isOpen()
    {
        return isOpen;
    }
    
    public void setText(String text)
    {
        // Null or empty text becomes "". The input.setText below also triggers onTextChanged,
        // which sets the same state again.
        if (text != null && text.length() > 0)
        {
            isOpen = true;
            close.setVisibility(View.VISIBLE);
        }
        else
        {
            text = "";
            isOpen = false;
            close.setVisibility(View.GONE);
        }
        input.setText(text);
    }

    public void setTextGravity(int g)
    {
        input.setGravity(g);
    }

    public void setTextSize(int size)
    {
        input.setTextSize(size);
    }

    public void setTextColor(int color)
    {
        input.setTextColor(color);
    }

    @Override
    public void setBackgroundColor(int color)
    {
        // Colors only the input, not the row around it.
        input.setBackgroundColor(color);
    }

    @Override
    public void afterTextChanged(Editable s)
    {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after)
    {
    }
    
    public BRInput getInput()
    {
        return input;
    }
    
    public BRButton getCloseButton()
    {
        return close;
    }
}
