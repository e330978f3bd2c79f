/*
 * Label with a close button whose text is supplied by the listener rather than typed. Tapping an
 * empty label asks getCloseLabelSetText for text: a non-empty reply is shown and the close button
 * appears, while a null or empty reply, or a tap on an already-filled label, goes to
 * onClickCloseLabel. The close button reports onClosedLabel with isByCode false, then clears the
 * label. There is no text watcher, so isOpen changes only in onClick and setText.
 */
package com.talbetec.BRClass.control;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.talbetec.BRClass.common.BRSizeDefine;
import com.talbetec.BRClass.common.BRStr;
import com.talbetec.BRClass.layout.BRFrame;
import com.talbetec.BRClass.layout.FrameParam;
import com.talbetec.BRClass.util.CreateUtil;
import com.talbetec.app.common.CSHeader;
import com.jaldalor.cstandard.R;

public class BRCloseLabel extends BRFrame implements View.OnClickListener
{
    public interface OnCloseLabelListener
    {
        public void onClickCloseLabel(BRCloseLabel label);
        public String getCloseLabelSetText(BRCloseLabel label);
        public void onClosedLabel(BRCloseLabel label, boolean isByCode);
    }

    private boolean       isOpen;
    private String        hint;
    private BRLabel       label;
    private BRButton      close;
    private OnCloseLabelListener m_listener;

    public BRCloseLabel(Context context, OnCloseLabelListener listener)
    {
        super(context);
        hint = "";
        isOpen = false;
        createControl();
        m_listener = listener;
    }

    private void createControl()
    {
        // Clicks on the label itself drive the open and fill logic in onClick.
        label = CreateUtil.createLabel(getContext(),
                Gravity.CENTER, 15, CSHeader.getTextNormalColor());
        label.setOnClickListener(this);
        label.setHint(BRStr.ID_NODISPLAY);
        label.setHintTextColor(0xFFAAAAAA);
        
        close = CreateUtil.createButton(getContext(), R.drawable.btn_close_label, this);

        addView(label, new FrameParam(FrameParam.FILL_PARENT, FrameParam.FILL_PARENT));
        // The close button is a PopupCloseSize square at the right edge, vertically centered over
        // the full-size label.
        addView(close, new FrameParam(0, 0, 0, 0, BRSizeDefine.PopupCloseSize,
                BRSizeDefine.PopupCloseSize, Gravity.RIGHT | Gravity.CENTER_VERTICAL));
        close.setVisibility(View.GONE);

        isOpen = false;
    }

    @Override
    public void onClick(View v)
    {
        if (v.equals(label))
        {
            // An open label forwards the tap to the listener; a closed one first tries to fill
            // itself.
            if (isOpen)
            {
                m_listener.onClickCloseLabel(BRCloseLabel.this);
            }
            else
            {
                String strShow = m_listener.getCloseLabelSetText(this);
                // For example, a reply of "" leaves the label empty and closed, and the tap is
                // reported to onClickCloseLabel instead.
                if (strShow != null && strShow.length() > 0)
                {
                    label.setText(strShow);
                    isOpen = true;
                    close.setVisibility(View.VISIBLE);
                }
                else
                {
                    m_listener.onClickCloseLabel(BRCloseLabel.this);
                }
            }
        }
        else if (v.equals(close))
        {
            // The listener runs before the label is cleared, so getText still returns the old
            // value.
            m_listener.onClosedLabel(BRCloseLabel.this, false);
            label.setText("");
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
        // Sets the text and the open state without calling the listener; null or empty closes the
        // label.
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
        label.setText(text);
    }

    public void setHint(String h)
    {
        hint = h;
        label.setHint(hint);
    }

    public void setTextGravity(int g)
    {
        label.setGravity(g);
    }

    public void setTextSize(int size)
    {
        label.setTextSize(size);
    }

    public void setTextColor(int color)
    {
        label.setTextColor(color);
    }

    @Override
    public void setBackgroundColor(int color)
    {
        label.setBackgroundColor(color);
    }
    
    public BRLabel getLabel()
    {
        return label;
    }
    
    public BRButton getCloseButton()
    {
        return close;
    }
    
    public String getText()
    {
        // Converts the label's current text to a String; it returns "" after a close or after
        // setText with empty text.
        return label.getText().toString();
    }
}
