/*
 * Builds its layout once in the constructor and is then toggled with show and hide instead of
 * being rebuilt. Each slider reports to onSeekEnded, which repaints the preview from getColor, so
 * the three seek bars are the only colour state. show resets every slider to the middle before it
 * appears, so a colour picked earlier is not kept for the next opening. Confirm and back each hide
 * the view and then call the listener once. Confirm passes a hex string and back passes
 * ColorPicker.ColorPickerClose.
 */
package com.talbetec.app.view.sub;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;

import com.talbetec.BRClass.control.BRButton;
import com.talbetec.BRClass.control.BRImgBtn;
import com.talbetec.BRClass.control.BRLabel;
import com.talbetec.BRClass.control.BRSeek;
import com.talbetec.BRClass.layout.BRFrame;
import com.talbetec.BRClass.layout.BRLinear;
import com.talbetec.BRClass.layout.FrameParam;
import com.talbetec.BRClass.layout.LinearParam;
import com.talbetec.BRClass.util.CreateUtil;
import com.talbetec.BRClass.util.DrawUtil;
import com.talbetec.app.common.CSHeader;
import com.talbetec.app.common.CSSize;
import com.talbetec.app.common.CSStr;
import com.talbetec.app.common.CSTheme;

/**
 * Full-screen popup for a free colour: R, G and B sliders with a preview. Confirm sends the colour
 * as a six-digit RGB hex string; the back button sends ColorPicker.ColorPickerClose. Both hide the
 * picker first. The view id is left to the callers, which keep their own context in it.
 */
public class OtherColorPickerView extends BRFrame implements View.OnClickListener, BRImgBtn.OnBtnClickListener, BRSeek.OnSeekListener {
    private BRImgBtn btnCancel;
    private View vPreview;
    private BRSeek[] seekRGB;
    private BRButton btnConfirm;
    /**
     * Takes both results, the colour string and the close marker, through its single method.
     */
    private onOtherColorPickerListenner listener;

    public OtherColorPickerView(Context context, onOtherColorPickerListenner listener) {
        super(context);
        this.listener = listener;
        // A clickable root takes touches on the dimmed backdrop, so they do not reach the views
        // underneath.
        setClickable(true);
        setBackgroundColor(CSHeader.getPopupHideColor());

        BRLinear layoutBase = new BRLinear(getContext(), BRLinear.VERTICAL);
        layoutBase.setBackground(CSTheme.getDrawable(CSTheme.DrawID.ID_POPUP_BG));
        // The popup box has a fixed width from CSSize and wraps its height, centred on the
        // full-screen backdrop.
        addView(layoutBase, new FrameParam(0, 0, 0, 0, CSSize.RegistColorPopupW, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        // top: back button, title, and a dummy of the button's size that keeps the title centred
        BRLinear layoutTop = new BRLinear(getContext(), BRLinear.HORIZONTAL);
        layoutTop.setBackground(DrawUtil.getRectBorder(Color.TRANSPARENT, CSTheme.getColor(CSTheme.ColorID.ID_COLOR_LINE), CSSize.HeaderLineSize, 8));
        layoutBase.addView(layoutTop, new LinearParam(LayoutParams.MATCH_PARENT, CSSize.CommontTopHeight));
        {
            LinearParam param = new LinearParam(CSSize.RegistBtnHeight, CSSize.RegistBtnHeight, 0, 0, Gravity.CENTER_VERTICAL);
            param.leftMargin = CSSize.padding5;
            btnCancel = new BRImgBtn(getContext(), CSTheme.getImg(CSTheme.ImageID.ID_IMG_CIRCLE), CSTheme.getImg(CSTheme.ImageID.ID_IMG_BACK), this);
            BRLabel labelTitle = CreateUtil.createLabel(getContext(), Gravity.CENTER, 20, CSTheme.getColor(CSTheme.ColorID.ID_COLOR_TITLE));
            labelTitle.setText(CSStr.ID_O_COLOR_TITLE);

            layoutTop.addView(btnCancel, param);
            layoutTop.addView(labelTitle, new LinearParam(0, LayoutParams.MATCH_PARENT, 1));
            layoutTop.addView(new View(getContext()), new LinearParam(CSSize.RegistBtnHeight, CSSize.RegistBtnHeight, 0, 0, Gravity.CENTER_VERTICAL));
        }

        // preview
        vPreview = new View(getContext());
        // The preview is twice the height of a slider row.
        layoutBase.addView(vPreview, new LinearParam(LayoutParams.MATCH_PARENT, CSSize.RegistColorBtn * 2, 0, CSSize.padding30, CSSize.RegistColorGap, CSSize.padding30, CSSize.padding10));

        // sliders
        String[] names = new String[] {"R", "G", "B"};
        // One slider per colour channel, with the array index fixed as 0 for R, 1 for G and 2 for
        // B, which getColor relies on.
        seekRGB = new BRSeek[names.length];
        for (int i = 0; i < names.length; i++) {
            BRLinear layoutRow = new BRLinear(getContext(), BRLinear.HORIZONTAL);
            BRLabel label = CreateUtil.createLabel(getContext(), names[i], Gravity.CENTER, 16, CSTheme.getColor(CSTheme.ColorID.ID_COLOR_TITLE));
            seekRGB[i] = new BRSeek(getContext(), this);

            layoutRow.addView(label, new LinearParam(CSSize.RegistBtnHeight, LayoutParams.MATCH_PARENT));
            layoutRow.addView(seekRGB[i], new LinearParam(0, LayoutParams.MATCH_PARENT, 1));
            layoutBase.addView(layoutRow, new LinearParam(LayoutParams.MATCH_PARENT, CSSize.RegistColorBtn, 0, CSSize.padding30, CSSize.padding10, CSSize.padding30, 0));
        }

        // confirm
        btnConfirm = CreateUtil.createButton(getContext(), CSStr.ID_CONFIRN, Gravity.CENTER, CSHeader.getTextNormalColor(), this);
        Drawable drawableBtn = DrawUtil.getRectBorder(0x00FFFFFF, CSHeader.getTextNormalColor2(-8947849), 1, 15);
        btnConfirm.setBackground(drawableBtn);
        layoutBase.addView(btnConfirm, new LinearParam(LayoutParams.MATCH_PARENT, CSSize.RegistColorBtn, 0, CSSize.padding30, CSSize.RegistColorGap, CSSize.padding30, CSSize.padding30));

        // Without this, the preview would have no colour until the first slider move.
        resetColor();
    }

    /**
     * Every slider back to the middle.
     */
    private void resetColor() {
        for (BRSeek seek : seekRGB) {
            seek.setSeek(50);
        }
        // setSeek alone may not repaint the preview, because only onSeekEnded does that elsewhere,
        // so the colour is set here directly.
        vPreview.setBackgroundColor(getColor());
    }

    /**
     * The sliders run 0 to 100; each maps to 0 to 255.
     */
    private int getColor() {
        // The channel order follows the seekRGB array. With every slider at 100 the result is
        // white, and with every slider at 0 it is black.
        return Color.rgb(toByte(seekRGB[0]), toByte(seekRGB[1]), toByte(seekRGB[2]));
    }

    private int toByte(BRSeek seek) {
        // A slider at 100 gives 255 and one at 0 gives 0, so each channel stays in Color.rgb's
        // range.
        return Math.round(seek.getSeekRate() * 255 / 100);
    }

    @Override
    public void onSeekEnded(BRSeek seek, float percent) {
        // The preview changes only when a drag ends, not while the thumb moves.
        vPreview.setBackgroundColor(getColor());
    }

    @Override
    public void onClick(View v) {
        if (v.equals(btnConfirm)) {
            // The picker is hidden before the listener runs, so the listener already sees it gone.
            hide();
            // Six hex digits without alpha, like the ColorPicker palette: 0xFF3366CC gives "3366CC".
            listener.onSelectedOtherColor(String.format("%06X", getColor() & 0xFFFFFF));
        }
    }

    @Override
    public void onBtnClick(View v) {
        if (v.equals(btnCancel)) {
            hide();
            // The close marker goes through the same callback as a colour, so callers must check
            // for ColorPickerClose before reading the value as hex.
            listener.onSelectedOtherColor(ColorPicker.ColorPickerClose);
        }
    }

    public void show() {
        // Resetting before the view becomes visible means the preview is never stale when the
        // popup opens.
        resetColor();
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }

    public interface onOtherColorPickerListenner {
        void onSelectedOtherColor(String color);
    }
}
