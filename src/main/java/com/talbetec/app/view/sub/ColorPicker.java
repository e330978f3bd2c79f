/*
 * Builds a full-screen popup showing a 5-column grid of 25 color swatches from one of two
 * palettes, with a title bar and back button above the grid and two text buttons below it.
 * CreateControl builds the whole view tree once from the constructor. refreshLayout later
 * recomputes sizes for the current fold state, writes them into the shared CSSize fields and
 * updates the existing swatches in place. Every outcome reaches OnColorPickerListener as one
 * string: a six-digit palette hex, OntherString, "BLACK_NULL" or ColorPickerClose.
 */
package com.talbetec.app.view.sub;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.view.Gravity;
import android.view.View;

import com.talbetec.BRClass.common.App;
import com.talbetec.BRClass.control.BRButton;
import com.talbetec.BRClass.control.BRImgBtn;
import com.talbetec.BRClass.control.BRLabel;
import com.talbetec.BRClass.layout.BRFrame;
import com.talbetec.BRClass.layout.BRLinear;
import com.talbetec.BRClass.layout.FrameParam;
import com.talbetec.BRClass.layout.LinearParam;
import com.talbetec.BRClass.util.BRUtil;
import com.talbetec.BRClass.util.CreateUtil;
import com.talbetec.BRClass.util.DrawUtil;
import com.talbetec.BRClass.util.SizeCtrl;
import com.talbetec.app.common.CSHeader;
import com.talbetec.app.common.CSSize;
import com.talbetec.app.common.CSStr;
import com.talbetec.app.common.CSTheme;

public class ColorPicker extends BRFrame implements View.OnClickListener, BRImgBtn.OnBtnClickListener {
    /**
     * Sent to the listener when the back button closes the popup without a choice.
     */
    public static final String ColorPickerClose = "ColorPickerClose";
    /**
     * Sent to the listener when the other-color button is tapped.
     */
    public static final String OntherString = "otherColor";
    public static final int TYPE_NORMAL = 0;
    public static final int TYPE_PASTEL = 1;

    /**
     * Both palettes hold 25 six-digit RGB hex strings without alpha, so either one fills the same
     * 5-by-5 grid; the index of each entry becomes the view id of its swatch.
     */
    String[] colorsN = new String[] {"FF0010", "FFE400", "22741C", "0A1EFF", "824291",
                                    "FF5E00", "FFBB00", "ABF200", "015DA8", "E000A8", "EE866F", "C68A12", "C9D879", "00D8FF", "FF3DE8", "B84C40", "5F5F23", "2ABB9C", "227480", "F28593", "743515",
                                    "555555", "CCCCCC", "FFFFFF", "F4BEE5", };
    String[] colorsP = new String[] {"FE8888", "F9E372", "B4D38D", "889DFE", "CD9AF3",
                                    "EA8A8A", "FFC252", "A5DB81", "739EBC", "DD7CC5", "EE866F", "D4AC89", "C9D879", "6CAEB7", "FC92E0", "FFC1BA", "EDE39C", "89BCB1", "A0E5EF", "F4BEE5", "AF8570",
                                    "B0B0B0", "C8C8C8", "E0E0E0", "F2D6FC", };

    private BRLinear layoutBase;
    private BRLinear layoutTop;
    private BRLabel labelTitle;
    private BRImgBtn btnCancel;
    private BRFrame layoutColor;
    /**
     * One swatch view per palette entry, ordered by palette position.
     */
    private View[] vColor;
    private BRButton btnOtherColor;
    private BRButton btnRemove;
    private OnColorPickerListener listener = null;
    /**
     * Any value other than TYPE_NORMAL selects the pastel palette wherever this is read.
     */
    private int type = 0;

    public ColorPicker(Context context, int type, OnColorPickerListener listener) {
        super(context);
        CreateControl(type, listener);
    }

    /**
     * Defaults to the normal palette.
     */
    public ColorPicker(Context context, OnColorPickerListener listener) {
        super(context);

        CreateControl(TYPE_NORMAL, listener);
    }

    /**
     * Runs once from each constructor and assigns every field the other methods use; the listener
     * is not null-checked, so a null listener throws on the first click that reports a result.
     */
    private void CreateControl(int type, OnColorPickerListener listener) {
        this.listener = listener;
        this.type = type;
        // A clickable full-screen frame consumes touches, so they do not reach views behind the
        // popup.
        setClickable(true);
        setBackgroundColor(CSHeader.getPopupHideColor());

        // size
        layoutBase = new BRLinear(getContext());
        layoutBase.setOrientation(BRLinear.VERTICAL);
        layoutBase.setBackground(CSTheme.getDrawable(CSTheme.DrawID.ID_POPUP_BG));
        addView(layoutBase, new FrameParam(0, 0, 0, 0, CSSize.RegistColorPopupW, CSSize.RegistColorPopupH, Gravity.CENTER));

        Drawable drawableLine = DrawUtil.getRectBorder(Color.TRANSPARENT, CSTheme.getColor(CSTheme.ColorID.ID_COLOR_LINE), CSSize.HeaderLineSize, 8);

        // top
        layoutTop = new BRLinear(getContext(), BRLinear.HORIZONTAL);
        layoutTop.setBackground(drawableLine);
        layoutBase.addView(layoutTop, new LinearParam(LayoutParams.MATCH_PARENT, CSSize.CommontTopHeight));
        {
            // The back button and an empty view of the same size flank a weight-1 title, which
            // keeps the title centered in the bar.
            LinearParam param = new LinearParam(CSSize.RegistBtnHeight, CSSize.RegistBtnHeight, 0, 0, Gravity.CENTER_VERTICAL);
            param.leftMargin = CSSize.padding5;
            LinearParam paramTitle = new LinearParam(0, LayoutParams.MATCH_PARENT, 1);
            LinearParam param2 = new LinearParam(CSSize.RegistBtnHeight, CSSize.RegistBtnHeight, 0, 0, Gravity.CENTER_VERTICAL);

            btnCancel = new BRImgBtn(getContext(), CSTheme.getImg(CSTheme.ImageID.ID_IMG_CIRCLE), CSTheme.getImg(CSTheme.ImageID.ID_IMG_BACK), this);
            labelTitle = CreateUtil.createLabel(getContext(), Gravity.CENTER, 20, CSTheme.getColor(CSTheme.ColorID.ID_COLOR_TITLE));
            labelTitle.setText(CSStr.ID_SEL_COLOR);
            View viewDummy = new View(getContext());

            layoutTop.addView(btnCancel, param);
            layoutTop.addView(labelTitle, paramTitle);
            layoutTop.addView(viewDummy, param2);
        }
        // color
        layoutColor = new BRFrame(getContext());
        // Zero height with weight 1 lets the swatch area take whatever space the top bar and the
        // two bottom buttons leave.
        layoutBase.addView(layoutColor, new LinearParam(LayoutParams.MATCH_PARENT, 0, 1));
        {
            int icolor_size = type == TYPE_NORMAL ? colorsN.length : colorsP.length;
            vColor = new View[icolor_size];

            String hexcolor;
            // x and y are the left and top margins of the next swatch, measured inside
            // layoutColor.
            int x = CSSize.RegistColorGapW, y = CSSize.RegistColorGap;

            for (int i=0; i<vColor.length; i++) {
                vColor[i] = new View(getContext());
                vColor[i].setOnClickListener(this);
                // The id equals the palette index, which onClick relies on to map a tap back to
                // its color.
                vColor[i].setId(i);
                hexcolor = type == TYPE_NORMAL ? colorsN[i] : colorsP[i];

                // White alone gets a bordered drawable instead of a plain fill.
                if ("FFFFFF".equals(hexcolor)) {
                    Drawable draw = DrawUtil.getRoundRectBorder(CSSize.padding7, Color.WHITE, -8947849, 1);
                    vColor[i].setBackground(draw);
                } else {
                    // Prefixes FF as the alpha byte, so BRUtil.dec receives an eight-digit ARGB
                    // string.
                    hexcolor = "FF" + hexcolor;
                    ShapeDrawable draw = DrawUtil.getRoundRectFill(CSSize.padding7, BRUtil.dec(hexcolor));
                    vColor[i].setBackground(draw);
                }

                FrameParam param = new FrameParam(x, y, CSSize.RegistColorBtnW2, CSSize.RegistColorBtnW2);
                layoutColor.addView(vColor[i], param);
                // Every fifth swatch ends a row: i = 4, 9, 14 and 19 reset x and move y down, so
                // index i sits at row i / 5 and column i % 5. Columns advance by two gaps, giving
                // left margins of 1, 3, 5, 7 and 9 times RegistColorGapW.
                if (i % 5 == 4) {
                    y +=  (CSSize.RegistColorBtn + CSSize.RegistColorGap);
                    x = CSSize.RegistColorGapW;
                } else {
                    x += (CSSize.RegistColorGapW + CSSize.RegistColorGapW);
                }
            }
        }
        // btn other color
        {
            btnOtherColor = CreateUtil.createButton(getContext(), CSStr.ID_O_COLOR_TITLE, Gravity.CENTER, CSHeader.getTextNormalColor(), this);
            Drawable drawableBtnOther = DrawUtil.getRectBorder(0x00FFFFFF, CSHeader.getTextNormalColor2(-8947849), 1, 15);
            btnOtherColor.setBackground(drawableBtnOther);
        }
        // btn remove background color
        {
            btnRemove = CreateUtil.createButton(getContext(), CSStr.ID_REMOVE_COLOR, Gravity.CENTER, CSHeader.getTextNormalColor(), this);
            Drawable drawableBtnOther = DrawUtil.getRectBorder(0x00FFFFFF, CSHeader.getTextNormalColor2(-8947849), 1, 15);
            btnRemove.setBackground(drawableBtnOther);
        }

        layoutBase.addView(btnOtherColor, new LinearParam(LayoutParams.MATCH_PARENT, CSSize.RegistColorBtn, 0, CSSize.RegistColorGap, 0, CSSize.padding30, CSSize.padding30));
        layoutBase.addView(btnRemove, new LinearParam(LayoutParams.MATCH_PARENT, CSSize.RegistColorBtn, 0, CSSize.RegistColorGap, 0, CSSize.padding30, CSSize.padding30));
    }

    /**
     * INVISIBLE rather than GONE keeps the button's space, so the remove button below it does not
     * shift up.
     */
    public void setUseOrtherColor(boolean bUse) {
        btnOtherColor.setVisibility(bUse ? VISIBLE : View.INVISIBLE);
    }

    /**
     * Picks the smaller design values when App.gPoldState equals FOLD_ST_FLAT and stores the popup
     * size, swatch size and gaps in static CSSize fields, so other code reading those fields also
     * sees the new values.
     */
    public void refreshLayout() {
        // size
        CSSize.RegistColorPopupW = SizeCtrl.transWidthForCheck(App.gPoldState == CSHeader.FOLD_ST_FLAT ? 460 : 630);
        CSSize.RegistColorPopupH = SizeCtrl.transHeightForCheck(900);
        BRUtil.changeParam(layoutBase, CSSize.RegistColorPopupW, CSSize.RegistColorPopupH);

        CSSize.RegistColorBtnW2 = SizeCtrl.transWidthForCheck(App.gPoldState == CSHeader.FOLD_ST_FLAT ? 45 : 65);
        CSSize.RegistColorGap = SizeCtrl.transHeightForCheck(App.gPoldState == CSHeader.FOLD_ST_FLAT ? 35 : 50);
        CSSize.RegistColorGapW = SizeCtrl.transWidthForCheck(App.gPoldState == CSHeader.FOLD_ST_FLAT ? 41 : 57);

        int x = CSSize.RegistColorGapW, y = CSSize.RegistColorGap;
        String hexcolor;
        // Repeats the grid walk from CreateControl with the new sizes and rebuilds each drawable,
        // because the corner radius also depends on the fold state.
        for (int i=0; i<vColor.length; i++) {
            hexcolor = type == TYPE_NORMAL ? colorsN[i] : colorsP[i];
            if ("FFFFFF".equals(hexcolor)) {
                int r =  App.gPoldState == CSHeader.FOLD_ST_FLAT ? CSSize.padding18 : CSSize.padding7;
                Drawable draw = DrawUtil.getRoundRectBorder(r, Color.WHITE, -8947849, 1);
                vColor[i].setBackground(draw);
            } else {
                hexcolor = "FF" + hexcolor;
                int r =  App.gPoldState == CSHeader.FOLD_ST_FLAT ? CSSize.padding18 : CSSize.padding7;
                ShapeDrawable draw = DrawUtil.getRoundRectFill(r, BRUtil.dec(hexcolor));
                vColor[i].setBackground(draw);
            }

            // Reuses the FrameParam each swatch was added with in CreateControl and edits its
            // margins and size in place.
            FrameParam param = (FrameParam) vColor[i].getLayoutParams();
            param.topMargin = y;
            param.leftMargin = x;
            param.width = CSSize.RegistColorBtnW2;
            param.height = CSSize.RegistColorBtnW2;
            vColor[i].setLayoutParams(param);

            if (i % 5 == 4) {
                y +=  (CSSize.RegistColorBtn + CSSize.RegistColorGap);
                x = CSSize.RegistColorGapW;
            } else {
                x += (CSSize.RegistColorGapW + CSSize.RegistColorGapW);
            }
        }

        // requestLayout
        layoutBase.requestLayout();
    }

    @Override
    public void onClick(View v) {
        // The two text buttons report fixed strings; of the two, only remove also hides the popup.
        if (v.equals(btnOtherColor)) {
            listener.onSelectedColor(OntherString);
        } else if (v.equals(btnRemove)) {
            listener.onSelectedColor("BLACK_NULL");
            setVisibility(GONE);
        }

        // A swatch's id is its palette index, so an id from 0 to palette length minus 1 selects
        // that entry. For example, tapping id 3 with the normal palette reports "0A1EFF", without
        // the alpha prefix, and hides the popup.
        if ((v.getId() >= 0) && (v.getId() < (type == TYPE_NORMAL ? colorsN.length : colorsP.length))) {
            listener.onSelectedColor(type == TYPE_NORMAL ? colorsN[v.getId()] : colorsP[v.getId()]);
            setVisibility(GONE);
        }
    }

    @Override
    public void onBtnClick(View v) {
        // Hides before notifying, so the listener sees the popup already gone.
        if (v.equals(btnCancel)) {
            setVisibility(GONE);
            listener.onSelectedColor(ColorPickerClose);
        }
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }

    /**
     * Receives every outcome of the picker as a single string.
     */
    public interface OnColorPickerListener {
        void onSelectedColor(String strColor);
    }
}
