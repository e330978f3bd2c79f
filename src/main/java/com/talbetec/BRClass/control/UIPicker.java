/*
 * Builds a full-screen overlay with a centred panel holding a title, one to three numeric wheels
 * chosen by the picker type, and a row of header labels below them. Callers set up each wheel with
 * setWheelInfo and setWhellCycle using a 0-based wheel number, preset positions with
 * setPickerData, then call show to add the picker to a FrameLayout. The OK button reads the
 * wheels, turns them into strings for OnPickerDataListener and removes the picker; Cancel notifies
 * OnPickerCancelListener and removes it. Colours come from CSTheme.gTheme as read during
 * construction, so a later theme change does not restyle an existing picker.
 */
package com.talbetec.BRClass.control;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.talbetec.BRClass.util.CreateUtil;
import com.talbetec.BRClass.util.SizeCtrl;
import com.talbetec.app.common.CSTheme;

import java.text.DecimalFormat;

public class UIPicker extends LinearLayout implements View.OnClickListener {

    /**
     * The type sets how many wheels and labels go into the layout: ONE adds the first, TWO the
     * first two, THR all three.
     */
    public static final int TYPE_PICKER_ONE = 0;
    public static final int TYPE_PICKER_TWO = TYPE_PICKER_ONE + 1;
    public static final int TYPE_PICKER_THR = TYPE_PICKER_ONE + 2;

    /**
     * Light and dark pairs; the _D values are used when CSTheme.gTheme equals THEME_DARK.
     */
    public static final int BACK_BG = 0xFFF9F9F9;
    public static final int BACK_BG_D = 0xFF222222;
    public static final int TEXT_C = 0xFF666666;
    public static final int TEXT_C_D = 0xFF999999;
    /**
     * All three wheels and labels are always created, even when the type adds fewer to the layout,
     * so the wheel-number setters and getData can be called for any type without hitting null.
     */
    private WheelView m_wheel1;
    private WheelView m_wheel2;
    private WheelView m_wheel3;

    private BRLabel m_label1;
    private BRLabel m_label2;
    private BRLabel m_label3;

    private LinearLayout m_layoutLabel;
    private BRLabel m_labelTitle;

    private BRButton m_btnOk;
    private BRButton m_btnCancel;

    /**
     * Defaults to the three-wheel type.
     */
    public UIPicker(Context context) {
        super(context);
        init(TYPE_PICKER_THR);
    }

    public UIPicker(Context context, int nPickerType) {
        super(context);
        init(nPickerType);
    }

    private void init(int nPickerType) {
        int nCreatePadding = SizeCtrl.transHeightForCheck(8);
        LinearLayout.LayoutParams layoutParam;

        int buttonHeight = 100;

        // Create Layoits
        setGravity(Gravity.CENTER);
        // 테마 2는 어두운 배경
        int nDefTheme = (CSTheme.gTheme == CSTheme.THEME_DARK) ? BACK_BG_D : BACK_BG;
        setBackgroundColor(nDefTheme);
        // The root fills its parent and is clickable, so taps outside the centred panel are
        // consumed here instead of reaching the views underneath.
        setClickable(true);

        layoutParam = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        setLayoutParams(layoutParam);

        LinearLayout container = new LinearLayout(getContext());
        container.setOrientation(LinearLayout.VERTICAL);
        container.setBackgroundColor(nDefTheme);
        layoutParam = new LinearLayout.LayoutParams(SizeCtrl.transWidthForCheck(400), LayoutParams.WRAP_CONTENT);
        addView(container, layoutParam);

        LinearLayout panel = new LinearLayout(getContext());
        panel.setOrientation(LinearLayout.VERTICAL);
        nDefTheme = (CSTheme.gTheme == CSTheme.THEME_DARK) ? BACK_BG_D : BACK_BG;
        panel.setBackgroundColor(nDefTheme);
        panel.setPadding(0, 0, 0, 0);
        layoutParam = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 0);
        container.addView(panel, layoutParam);

        // title
        m_labelTitle = CreateUtil.createLabel(getContext(), Gravity.CENTER_VERTICAL, 15, Color.WHITE);
        m_labelTitle.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, SizeCtrl.transHeightForCheck(70)));
        nDefTheme = (CSTheme.gTheme == CSTheme.THEME_DARK) ? BACK_BG_D : BACK_BG;
        m_labelTitle.setBackgroundColor(nDefTheme);
        m_labelTitle.setTextColor((CSTheme.gTheme == CSTheme.THEME_DARK) ? Color.WHITE : TEXT_C);
        panel.addView(m_labelTitle);

        // wheel
        LinearLayout layoutWheel = new LinearLayout(getContext());
        layoutWheel.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        layoutWheel.setOrientation(LinearLayout.HORIZONTAL);
        layoutWheel.setPadding(0, 0, 0, 0);
        panel.addView(layoutWheel);

        // One params object is shared by all three wheels: zero width with weight 1 splits the row
        // equally among the wheels actually added, and changing it later would change every wheel
        // at once.
        LinearLayout.LayoutParams layoutParamWheel = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
        layoutParamWheel.leftMargin = SizeCtrl.transHeightForCheck(7);
        layoutParamWheel.rightMargin = SizeCtrl.transHeightForCheck(7);

        m_wheel1 = new WheelView(getContext());
        nDefTheme = (CSTheme.gTheme == CSTheme.THEME_DARK) ? BACK_BG_D : BACK_BG;
        m_wheel1.setBackgroundColor(nDefTheme);
        m_wheel1.setLayoutParams(layoutParamWheel);

        m_wheel2 = new WheelView(getContext());
        nDefTheme = (CSTheme.gTheme == CSTheme.THEME_DARK) ? BACK_BG_D : BACK_BG;
        m_wheel2.setBackgroundColor(nDefTheme);
        m_wheel2.setLayoutParams(layoutParamWheel);

        m_wheel3 = new WheelView(getContext());
        nDefTheme = (CSTheme.gTheme == CSTheme.THEME_DARK) ? BACK_BG_D : BACK_BG;
        m_wheel3.setBackgroundColor(nDefTheme);
        m_wheel3.setLayoutParams(layoutParamWheel);

        // label
        m_layoutLabel = new LinearLayout(getContext());
        m_layoutLabel.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, SizeCtrl.transHeightForCheck(30)));
        m_layoutLabel.setOrientation(LinearLayout.HORIZONTAL);
        nDefTheme = (CSTheme.gTheme == CSTheme.THEME_DARK) ? BACK_BG_D : BACK_BG;
        m_layoutLabel.setBackgroundColor(nDefTheme);
        panel.addView(m_layoutLabel);

        // Shared by the three labels in the same way, so each label lines up above the same share
        // of width as its wheel.
        LinearLayout.LayoutParams layoutParamLabel = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
        layoutParamLabel.leftMargin = SizeCtrl.transHeightForCheck(7);
        layoutParamLabel.rightMargin = SizeCtrl.transHeightForCheck(7);

        m_label1 = CreateUtil.createLabel(getContext(), Gravity.CENTER, 13, (CSTheme.gTheme == CSTheme.THEME_DARK) ? TEXT_C_D : TEXT_C,
                (CSTheme.gTheme == CSTheme.THEME_DARK) ? BACK_BG_D : BACK_BG);
        m_label1.setLayoutParams(layoutParamLabel);

        m_label2 = CreateUtil.createLabel(getContext(), Gravity.CENTER, 13, (CSTheme.gTheme == CSTheme.THEME_DARK) ? TEXT_C_D : TEXT_C,
                (CSTheme.gTheme == CSTheme.THEME_DARK) ? BACK_BG_D : BACK_BG);
        m_label2.setLayoutParams(layoutParamLabel);

        m_label3 = CreateUtil.createLabel(getContext(), Gravity.CENTER, 13, (CSTheme.gTheme == CSTheme.THEME_DARK) ? TEXT_C_D : TEXT_C,
                (CSTheme.gTheme == CSTheme.THEME_DARK) ? BACK_BG_D : BACK_BG);
        m_label3.setLayoutParams(layoutParamLabel);

        // Add Buttons
        LinearLayout layoutBtn = new LinearLayout(getContext());
        layoutBtn.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, SizeCtrl.transHeightForCheck(buttonHeight)));
        layoutBtn.setOrientation(LinearLayout.HORIZONTAL);
        nDefTheme = (CSTheme.gTheme == CSTheme.THEME_DARK) ? BACK_BG_D : BACK_BG;
        layoutBtn.setBackgroundColor(nDefTheme);
        // The top padding is three times the side and bottom padding.
        layoutBtn.setPadding(nCreatePadding, nCreatePadding * 3, nCreatePadding, nCreatePadding);

        // OK and Cancel each take weight 1 on either side of a fixed spacer as wide as the
        // padding, so they split the remaining width equally.
        layoutParam = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
        m_btnOk = CreateUtil.createButton(getContext(), "확인", this);
        layoutBtn.addView(m_btnOk, layoutParam);

        layoutParam = new LinearLayout.LayoutParams(nCreatePadding, LayoutParams.MATCH_PARENT, 0);
        layoutBtn.addView(new View(getContext()), layoutParam);

        layoutParam = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
        m_btnCancel = CreateUtil.createButton(getContext(), "취소", this);
        layoutBtn.addView(m_btnCancel, layoutParam);

        // ADD WHEEL
        switch (nPickerType) {
            case TYPE_PICKER_ONE:
                layoutWheel.addView(m_wheel1);
                m_layoutLabel.addView(m_label1);
                break;
            case TYPE_PICKER_TWO:
                layoutWheel.addView(m_wheel1);
                layoutWheel.addView(m_wheel2);
                m_layoutLabel.addView(m_label1);
                m_layoutLabel.addView(m_label2);
                break;
            case TYPE_PICKER_THR:
                layoutWheel.addView(m_wheel1);
                layoutWheel.addView(m_wheel2);
                layoutWheel.addView(m_wheel3);
                m_layoutLabel.addView(m_label1);
                m_layoutLabel.addView(m_label2);
                m_layoutLabel.addView(m_label3);
                break;
            default:
                break;
        }
    }

    /**
     * When null, a confirmed selection goes nowhere, but OK still closes the picker.
     */
    private OnPickerDataListener m_listenerData;

    public void setOnPickerDataListener(OnPickerDataListener listener) {
        m_listenerData = listener;
    }

    /**
     * When null, Cancel simply closes the picker.
     */
    private OnPickerCancelListener m_listenerCancel;

    public void setOnPickerCancelListener(OnPickerCancelListener listener) {
        m_listenerCancel = listener;
    }

    /**
     * Builds a pattern of nLen zeros, which pads to at least nLen digits without cutting longer
     * values: intToStr(5, 2) gives "05" and intToStr(123, 2) gives "123".
     */
    public static String intToStr(int nVal, int nLen) {
        String szParam = "";
        for (int i = 0; i < nLen; ++i) {
            szParam += "0";
        }
        DecimalFormat df = new DecimalFormat(szParam);

        return df.format(nVal);
    }

    /**
     * Only the second and third values are zero-padded to two digits; current items 3, 7 and 12
     * reach the listener as "3", "07" and "12". All three wheels are read even when fewer are
     * shown.
     */
    public void onClick(View v) {
        if (v.equals(m_btnOk)) {
            String szVal1 = m_wheel1.getCurrentItem() + "";

            String szVal2 = intToStr(m_wheel2.getCurrentItem(), 2);
            String szVal3 = intToStr(m_wheel3.getCurrentItem(), 2);

            // The listener runs before close, while the picker is still attached to its container.
            if (m_listenerData != null)
                m_listenerData.onData(szVal1, szVal2, szVal3);
            close();
        } else if (v.equals(m_btnCancel)) {
            if (m_listenerCancel != null)
                m_listenerCancel.onCancel();
            close();
        }
    }

    /**
     * PickerData SET
     */
    public void setPickerData(int... val) {
        // Values go to the wheels in order; an empty call or more than three values changes
        // nothing.
        switch (val.length) {
            case 1:
                m_wheel1.setCurrentItem(val[0]);
                break;
            case 2:

                m_wheel1.setCurrentItem(val[0]);
                m_wheel2.setCurrentItem(val[1]);
                break;
            case 3:
                m_wheel1.setCurrentItem(val[0]);

                m_wheel2.setCurrentItem(val[1]);
                m_wheel3.setCurrentItem(val[2]);
                break;
        }
    }

    /**
     * Picker Title
     *
     * @param szTitle
     */
    public void setTitle(String szTitle) {
        m_labelTitle.setText(szTitle);
    }

    public void setBtnText(String szBtn1, String szBtn2) {
        m_btnOk.setText(szBtn1);
        m_btnCancel.setText(szBtn2);
    }

    /**
     * Wheel Info Setting #File NumericWheelAdapter
     *
     * @param nWheelNum
     * @param from
     * @param to
     */
    public void setWheelInfo(int nWheelNum, int from, int to) {
        // The wheel number is 0-based and any other number is ignored; each call replaces that
        // wheel's adapter.
        switch (nWheelNum) {
            case 0:
                m_wheel1.setAdapter(new NumericWheelAdapter(from, to));
                break;
            case 1:
                m_wheel2.setAdapter(new NumericWheelAdapter(from, to));
                break;
            case 2:
                m_wheel3.setAdapter(new NumericWheelAdapter(from, to));
                break;
        }
    }

    public void setWheelInfo(int nWheelNum, int from, int to, String szItemFormat) {
        switch (nWheelNum) {
            case 0:
                m_wheel1.setAdapter(new NumericWheelAdapter(from, to, szItemFormat));
                break;
            case 1:
                m_wheel2.setAdapter(new NumericWheelAdapter(from, to, szItemFormat));
                break;
            case 2:
                m_wheel3.setAdapter(new NumericWheelAdapter(from, to, szItemFormat));
                break;
        }
    }

    public void setWheelInfo(int nWheelNum, int from, int to, String szItemEXtend, int nLabelIdx) {
        switch (nWheelNum) {
            case 0:
                m_wheel1.setAdapter(new NumericWheelAdapter(from, to, szItemEXtend, nLabelIdx));
                break;
            case 1:
                m_wheel2.setAdapter(new NumericWheelAdapter(from, to, szItemEXtend, nLabelIdx));
                break;
            case 2:
                m_wheel3.setAdapter(new NumericWheelAdapter(from, to, szItemEXtend, nLabelIdx));
                break;
        }
    }

    /**
     * 휠 순환 여부 설정
     *
     * @param nWheelNum
     * @param isCycle
     */
    public void setWhellCycle(int nWheelNum, boolean isCycle) {
        // Uses the same 0-based wheel numbers as setWheelInfo; other numbers are ignored.
        switch (nWheelNum) {
            case 0:
                m_wheel1.setCyclic(isCycle);
                break;
            case 1:
                m_wheel2.setCyclic(isCycle);
                break;
            case 2:
                m_wheel3.setCyclic(isCycle);
                break;
        }
    }

    /**
     * 구분 표시
     */
    public void setGubunTitle(String... szTitle) {
        // The label row is given its new height first, even when zero or more than three titles
        // leave every label's text unchanged.
        m_layoutLabel.getLayoutParams().height = SizeCtrl.transHeight(60);
        switch (szTitle.length) {
            case 1:
                m_label1.setText(szTitle[0]);
                break;
            case 2:
                m_label1.setText(szTitle[0]);
                m_label2.setText(szTitle[1]);
                break;
            case 3:
                m_label1.setText(szTitle[0]);
                m_label2.setText(szTitle[1]);
                m_label3.setText(szTitle[2]);
                break;
        }
    }

    /**
     * Always three entries in wheel order, including wheels the picker type left out of the
     * layout.
     */
    public int[] getData() {
        int[] nRet = new int[3];

        nRet[0] = m_wheel1.getCurrentItem();
        nRet[1] = m_wheel2.getCurrentItem();
        nRet[2] = m_wheel3.getCurrentItem();

        return nRet;
    }

    public void show(FrameLayout container) {
        // Detaching first lets the same picker be shown again, since adding a view that still has
        // a parent throws IllegalStateException.
        close();

        FrameLayout.LayoutParams param = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        param.gravity = Gravity.TOP;
        container.addView(this, param);
    }

    public void close() {
        // Does nothing when the picker is not attached, so it is safe to call repeatedly.
        if (getParent() != null) {
            ViewGroup group = (ViewGroup) getParent();
            group.removeView(this);
        }
    }

    public interface OnPickerDataListener {
        public void onData(String szVal1, String szVal2, String szVal3);
    }

    public interface OnPickerCancelListener {
        public void onCancel();
    }
}
