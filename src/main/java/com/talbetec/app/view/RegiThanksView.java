/*
 * A full-screen overlay that edits one "KIND_THANK" entry per day as a list of numbered text rows.
 * The show methods build the controls on first use, look up any saved entry for the date in that
 * month's data, and choose between new and edit mode. setData() then splits the saved content on
 * "<;<" into rows. Rows live in m_arrInput in display order, and each row's delete button id
 * equals its index in that list. Done joins the non-empty rows back with "<;<" and passes the
 * entry, plus the untouched original when editing, to the listener. Cancel asks whether to save
 * when any row holds text.
 */
package com.talbetec.app.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.talbetec.BRClass.calutil.CalendarUtils;
import com.talbetec.BRClass.calutil.DateForm;
import com.talbetec.BRClass.common.App;
import com.talbetec.BRClass.control.BRButton;
import com.talbetec.BRClass.control.BRImgBtn;
import com.talbetec.BRClass.control.BRInput;
import com.talbetec.BRClass.control.BRLabel;
import com.talbetec.BRClass.control.BRPopup;
import com.talbetec.BRClass.layout.BRFrame;
import com.talbetec.BRClass.layout.BRLinear;
import com.talbetec.BRClass.layout.FrameParam;
import com.talbetec.BRClass.layout.LinearParam;
import com.talbetec.BRClass.util.BRUtil;
import com.talbetec.BRClass.util.CreateUtil;
import com.talbetec.BRClass.util.DrawUtil;
import com.talbetec.BRClass.util.SizeCtrl;
import com.talbetec.app.common.CSDataCtrl;
import com.talbetec.app.common.CSHeader;
import com.talbetec.app.common.CSSize;
import com.talbetec.app.common.CSStr;
import com.talbetec.app.common.CSTheme;
import com.talbetec.app.format.MonthData;
import com.talbetec.app.format.RegistData;
import com.jaldalor.cstandard.R;

import java.util.ArrayList;

public class RegiThanksView extends BRFrame implements BRImgBtn.OnBtnClickListener, View.OnClickListener
{
    public interface OnRegiThanksListener
    {
        /**
         * Raised with TYPE_SEL_CAL and the working entry when the date label is tapped; select is
         * always null from this class.
         */
        public void onSelectForRegiThanks(int type, RegistData data, Object select);

        /**
         * Called from done with isSave true; originData is null for a new entry, otherwise the
         * copy taken when the entry was loaded.
         */
        public void onCloseRegiThanks(boolean isSave, RegistData newData, boolean isNew, RegistData originData);
    }

    public static final int TYPE_SEL_CAL = 670;

    public static final int ID_CANCEL = 533;
    public static final int ID_DONE = 534;


    private BRLinear m_layoutMain, m_layoutTop, m_layoutList;
    private BRImgBtn m_btnCancel;
    private BRImgBtn m_btnDone;
    private BRLabel m_labelTitle, m_labelDate;
    private BRButton m_btnMore;

    /**
     * Rows in display order; the row at index i shows the label "i+1." and its delete button has
     * id i, which the delete handler relies on.
     */
    private ArrayList<RTInput> m_arrInput = new ArrayList<>();

    private boolean m_isNew;
    private OnRegiThanksListener m_listener;
    /**
     * m_dateOrigin holds the entry as loaded and is null in new mode; m_rData is the working entry
     * that done fills in.
     */
    private RegistData m_dateOrigin, m_rData;

    public RegiThanksView(Context context, OnRegiThanksListener listener)
    {
        super(context);

        m_listener = listener;
    }

    /**
     * Runs once per instance; the show methods call it while m_layoutMain is still null. m_btnMore
     * is created here but only attached in setData, because setData clears the list first.
     */
    private void createControl()
    {
        setClickable(true);
        setBackgroundColor(CSHeader.getPopupHideColor());

        FrameParam param;

        // The panel sits padding100 below the top and is centred horizontally, sized from the
        // shared CSSize values that refreshLayout may recompute.
        param = new FrameParam(0, CSSize.padding100, 0, 0, CSSize.RegistThanksWidth, CSSize.RegistThanksHeight, Gravity.CENTER_HORIZONTAL);
        m_layoutMain = new BRLinear(getContext(), BRLinear.VERTICAL);
        m_layoutMain.setBackgroundResource(CSTheme.getImg(CSTheme.ImageID.ID_BG_POPUP));
        addView(m_layoutMain, param);

        Drawable bgTop = DrawUtil.getRectBorder(Color.TRANSPARENT, CSTheme.getColor(CSTheme.ColorID.ID_COLOR_LINE), CSSize.HeaderLineSize, 8);
        m_layoutTop = new BRLinear(getContext(), BRLinear.HORIZONTAL);
        m_layoutTop.setPadding(CSSize.padding10, 0, CSSize.padding10, 0);
        m_layoutTop.setBackground(bgTop);
        m_layoutMain.addView(m_layoutTop, new LinearParam(LinearLayout.LayoutParams.MATCH_PARENT, CSSize.CommontTopHeight));
        {
            LinearParam lParamBtn = new LinearParam(CSSize.RegistBtnHeight, CSSize.RegistBtnHeight, 0, Gravity.CENTER_VERTICAL);
            LinearParam lParamTitle = new LinearParam(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 0, Gravity.CENTER_VERTICAL, CSSize.padding10, 0, 0, 0);
            LinearParam lParamTitle2 = new LinearParam(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1, Gravity.CENTER_VERTICAL, 0, 0, 0, 0);
            LinearParam lParamDone = new LinearParam(CSSize.RegistBtnHeight, CSSize.RegistBtnHeight, 0, Gravity.CENTER_VERTICAL);

            m_btnCancel = new BRImgBtn(getContext(), CSTheme.getImg(CSTheme.ImageID.ID_IMG_CIRCLE), CSTheme.getImg(CSTheme.ImageID.ID_IMG_BACK), this);
            // The date label starts with the title string; show and selectDate replace its text
            // with the entry's day.
            m_labelDate = CreateUtil.createLabel(getContext(), CSStr.ID_THANKS_TITLE, 17, 18, CSTheme.getColor(CSTheme.ColorID.ID_COLOR_TITLE));
            m_labelTitle = CreateUtil.createLabel(getContext(), CSStr.ID_THANKS_TITLE, 17, 19, CSTheme.getColor(CSTheme.ColorID.ID_COLOR_TITLE));
            m_btnDone = new BRImgBtn(getContext(), CSTheme.getImg(CSTheme.ImageID.ID_IMG_CIRCLE), CSTheme.getImg(CSTheme.ImageID.ID_IMG_DONE), this);

            m_labelDate.setBackgroundResource(CSTheme.getImg(CSTheme.ImageID.ID_LABEL_BG2));
            m_labelDate.setPadding(0, 0, CSSize.padding8, 0);
            m_labelDate.setOnClickListener(this);

            m_layoutTop.addView(m_btnCancel, lParamBtn);
            m_layoutTop.addView(CreateUtil.createDummyView(getContext(), false, 1));
            m_layoutTop.addView(m_labelDate, lParamTitle);
            m_layoutTop.addView(m_labelTitle, lParamTitle2);
            m_layoutTop.addView(CreateUtil.createDummyView(getContext(), false, 1));
            m_layoutTop.addView(m_btnDone, lParamDone);

            // Both buttons report to the same onBtnClick, which tells them apart only by these
            // ids.
            m_btnCancel.setId(ID_CANCEL);
            m_btnDone.setId(ID_DONE);
        }

        ScrollView scroll = new ScrollView(getContext());
        // setVerticalScrollbarThumbDrawable exists only from API 29, so older devices keep the
        // default thumb.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
        {
            scroll.setVerticalScrollbarThumbDrawable(getResources().getDrawable(R.drawable.img_scroll, getContext().getTheme()));
        }
        m_layoutList = new BRLinear(getContext(), BRLinear.VERTICAL);

        m_btnMore = CreateUtil.createButton(getContext(), CSStr.ID_THANKS_MORE, 0, 0, 18, CSTheme.getColor(CSTheme.ColorID.ID_COLOR_TITLE), this);
        m_btnMore.setBackground(DrawUtil.getRoundRectBorder(CSSize.padding100, Color.TRANSPARENT, CSTheme.getColor(CSTheme.ColorID.ID_COLOR_TITLE), 1));
        m_btnMore.setPadding(CSSize.padding30, 0, CSSize.padding30, 0);
        m_btnMore.setGravity(Gravity.CENTER);

        // Height 0 with weight 1 lets the scroll area fill whatever the top bar leaves.
        m_layoutMain.addView(scroll, new LinearParam(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        scroll.addView(m_layoutList, new LinearParam(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
    }

    public void show()
    {
        show(null);
    }

    public void show(DateForm date)
    {
        if (m_layoutMain == null)
        {
            createControl();

            if (CSHeader.isFoldFlat())
            {
                refreshLayout();
            }
        }

        setVisibility(View.VISIBLE);

        // If an entry already exists for this date, it is opened for editing through
        // show(RegistData) instead of starting a blank one.
        RegistData setData = getFindRegiData(date);
        if (setData != null)
        {
            show(setData);
            return;
        }

        // No entry exists for the date, so a blank entry for that date is started in new mode.
        m_isNew = true;
        m_dateOrigin = null;
        m_rData = new RegistData(date);
        m_labelDate.setText(m_rData.toSetingDay2());

        setData();
    }

    /**
     * A null argument means "today": today's entry is looked up, and a blank entry for today is
     * used if none exists.
     */
    public void show(RegistData data)
    {
        if (m_layoutMain == null)
        {
            createControl();

            if (CSHeader.isFoldFlat())
            {
                refreshLayout();
            }
        }

        setVisibility(View.VISIBLE);

        DateForm today = CalendarUtils.getTodayYMD();
        if (data == null)
        {
            data = getFindRegiData(today);
        }

        if (data == null)
        {
            m_isNew = true;
            m_dateOrigin = null;
            m_rData = new RegistData(today);
        }
        else if (CSHeader.isEmpty(data.content))
        {
            m_isNew = true;
            m_dateOrigin = null;
            m_rData = new RegistData(data);
        }
        else
        {
            m_isNew = false;

            // m_dateOrigin and m_rData are separate objects, so edits to m_rData leave the
            // original as loaded for the listener.
            m_dateOrigin = new RegistData(data);
            m_dateOrigin.copy(data);

            m_rData = new RegistData(data);
            m_rData.copy(data);
        }

        m_labelDate.setText(m_rData.toSetingDay2());

        setData();
    }

    /**
     * Loads the month of the date and returns the first entry of kind "KIND_THANK" on a day whose
     * checkSame(date) returns 0, or null when none matches. The day test sits inside the inner
     * loop, so days without entries are never tested.
     */
    private RegistData getFindRegiData(DateForm date)
    {
        MonthData mData = CSDataCtrl.getInstance().loadMonthData(date.year, date.month);
        for (int i = 0; i < mData.arrDailyData.size(); i++)
        {
            for (int j = 0; j < mData.arrDailyData.get(i).arrData.size(); j++)
            {
                if (mData.arrDailyData.get(i).checkSame(date) == 0)
                {
                    if ("KIND_THANK".equals(mData.arrDailyData.get(i).arrData.get(j).kind))
                    {
                        return mData.arrDailyData.get(i).arrData.get(j);
                    }
                }
            }
        }

        return null;
    }

    /**
     * Does nothing before the controls exist. Otherwise it writes new sizes into the shared CSSize
     * fields: width 420 in the flat fold state and 680 otherwise, and height 650, each passed
     * through SizeCtrl. It then reapplies them to the panel.
     */
    public void refreshLayout()
    {
        if (m_layoutMain != null)
        {
            CSSize.RegistThanksWidth = SizeCtrl.transWidthForCheck(App.gPoldState == CSHeader.FOLD_ST_FLAT ? 420 : 680);
            CSSize.RegistThanksHeight = SizeCtrl.transHeightForCheck(650);

            BRUtil.changeParam(m_layoutMain, CSSize.RegistThanksWidth, CSSize.RegistThanksHeight);
            m_layoutMain.requestLayout();
        }
    }

    private void setData()
    {
        // The views and m_arrInput are cleared together so that list indices keep matching row
        // positions.
        m_layoutList.removeAllViews();
        m_arrInput.clear();

        if (m_isNew)
        {
            // A new entry always starts with three empty rows.
            for (int i = 0; i < 3; i++)
            {
                createRTInput(i);
            }
        }
        else
        {
            // Saved entries are joined with "<;<"
            String[] strArr = m_rData.content.split("<;<");
            // Fewer than three parts still gives three rows, filled from the front: "a<;<b" gives
            // rows "a", "b" and an empty one. With three or more parts there is one row per part.
            if (strArr != null && strArr.length < 3)
            {
                for (int i = 0; i < 3; i++)
                {
                    createRTInput(i);

                    if (i < strArr.length)
                    {
                        m_arrInput.get(i).input.setText(strArr[i]);
                    }
                }
            }
            else
            {
                for (int i = 0; i < strArr.length; i++)
                {
                    createRTInput(i);
                    m_arrInput.get(i).input.setText(strArr[i]);
                }
            }
        }

        // The "more" button is always the last child, so a row appended at index m_arrInput.size()
        // lands just above it.
        m_layoutList.addView(m_btnMore, new LinearParam(LinearLayout.LayoutParams.WRAP_CONTENT, CSSize.SubSetDay, 0, Gravity.CENTER, 0, CSSize.padding15, 0, CSSize.padding15));
    }


    /**
     * A non-negative idx appends at the end; setData passes 0, 1, 2 and so on in order, so idx
     * equals the position. A negative idx uses the current row count instead: with 3 rows, idx -1
     * gives the label "4." and delete id 3, and the row is inserted at child index 3, before the
     * button.
     */
    private void createRTInput(int idx)
    {
        int size = idx;
        if (idx < 0)
        {
            size = m_arrInput.size();
        }

        RTInput input = new RTInput(getContext());
        input.num.setText((size + 1) + ".");
        input.delete.setId(size);

        // A negative index appends a row in front of the "more" button
        if (idx < 0)
        {
            m_layoutList.addView(input, size, new LinearParam(LinearLayout.LayoutParams.MATCH_PARENT, CSSize.HeaderHeight, 0, 0, CSSize.padding15, 0, 0));
        }
        else
        {
            m_layoutList.addView(input, new LinearParam(LinearLayout.LayoutParams.MATCH_PARENT, CSSize.HeaderHeight, 0, 0, CSSize.padding15, 0, 0));
        }

        m_arrInput.add(input);

        input.delete.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // The id is the row's current index, kept in step by the renumbering loop below.
                int indx = view.getId();
                if (indx >= 0)
                {
                    RTInput input = m_arrInput.get(indx);

                    // With three or fewer rows, delete only clears the text, so removal can never
                    // take the list below three rows.
                    if (m_arrInput.size() < 4)
                    {
                        input.input.setText("");
                    }
                    else
                    {
                        // With four or more rows, a blank row is removed, while a filled row is
                        // only cleared, so a second tap is needed to remove it.
                        if (CSHeader.isEmpty(input.input.getText().toString()))
                        {
                            input.removeFromSuperView();
                            m_arrInput.remove(indx);

                            // After a removal, every later row's label and id are shifted down so
                            // they match the list indices again.
                            for (int i = 0; i < m_arrInput.size(); i++)
                            {
                                m_arrInput.get(i).num.setText((i + 1) + ".");
                                m_arrInput.get(i).delete.setId(i);
                            }
                        }
                        else
                        {
                            input.input.setText("");
                        }
                    }
                }
            }
        });
    }

    public void hide()
    {
        setVisibility(View.GONE);
    }

    /**
     * Handles the "more" button and the date label, which both use this listener.
     */
    @Override
    public void onClick(View view)
    {
        if (view.equals(m_btnMore))
        {
            createRTInput(-1);
        }
        else if (view.equals(m_labelDate))
        {
            if (m_arrInput.size() > 0)
            {
                m_arrInput.get(0).input.hideKeyboard();
            }

            // When App.gStateChal is "1", the date cannot be changed; message 610 is shown instead
            // of opening the picker.
            if ("1".equals(App.gStateChal))
            {
                new BRPopup(getContext(), CSStr.get(610)).show();
                return;
            }

            m_listener.onSelectForRegiThanks(TYPE_SEL_CAL, m_rData, null);
        }
    }

    @Override
    public void onBtnClick(View view)
    {
        int id = view.getId();
        if (id == ID_CANCEL)
        {
            if (m_arrInput.size() > 0)
            {
                m_arrInput.get(0).input.hideKeyboard();
            }

            // If any row has text, checkCancel has opened a confirmation popup and the overlay
            // stays until a choice is made there.
            if (checkCancel())
            {
                return;
            }

            hide();
        }
        else if (id == ID_DONE)
        {
            String thank = makeThanksText();
            // When every row is blank, message 517 is shown and nothing is saved or closed.
            if (CSHeader.isEmpty(thank))
            {
                new BRPopup(getContext(), CSStr.get(517)).show();
                return;
            }

            // kind, date and content are set on m_rData before the listener receives it.
            m_rData.kind = "KIND_THANK";
            m_rData.date = CalendarUtils.getDataFromDate(m_rData);
            m_rData.content = thank;

            m_listener.onCloseRegiThanks(true, m_rData, m_isNew, m_isNew ? null : m_dateOrigin);
            if (m_arrInput.size() > 0)
            {
                m_arrInput.get(0).input.hideKeyboard();
            }

            // Once a save goes through, the "KEY_THANKS_WRITE" preference is set to "1" and
            // committed.
            CSDataCtrl.getPFC().setString("KEY_THANKS_WRITE", "1");
            CSDataCtrl.getPFC().commit();

            hide();
        }
    }

    /**
     * Returns true and shows a save/discard prompt when any row is non-empty; returns false with
     * no popup, so the caller just hides, when every row is blank.
     */
    public boolean checkCancel()
    {
        boolean isChange = false;

        for (int i = 0; i < m_arrInput.size(); i++)
        {
            if (!CSHeader.isEmpty(m_arrInput.get(i).input.getString()))
            {
                isChange = true;
                break;
            }
        }

        if (isChange)
        {
            new BRPopup(getContext(), BRPopup.TYPE_POPUP_BTN3, CSStr.get(537), new BRPopup.OnPopupBtnListener()
            {
                @Override
                public boolean onSelectPopupBtn(BRPopup popup, int selectIndex)
                {
                    // Index 0 saves through the same path as the done button, index 2 closes
                    // without saving, and index 1 leaves the overlay open for more editing.
                    if (selectIndex == 0)
                    {
                        onBtnClick(m_btnDone);
                    }
                    else if (selectIndex == 2)
                    {
                        hide();
                    }

                    return true;
                }
            }).setSize(CSSize.BackPopupWidth, ViewGroup.LayoutParams.WRAP_CONTENT).setTextSize(18).setTextButton(CSStr.ID_SAVE, CSStr.ID_INPUT3, CSStr.ID_CANCEL).show();
        }

        return isChange;
    }

    /**
     * Joins the non-empty rows, each followed by "<;<", then strips the last separator. Rows "a",
     * "" and "b" build "a<;<b<;<", which becomes "a<;<b"; if all rows are blank it returns "".
     */
    private String makeThanksText()
    {
        String thanks = "";

        for (int i = 0; i < m_arrInput.size(); i++)
        {
            String content = m_arrInput.get(i).input.getText().toString();
            if (CSHeader.isEmpty(content))
            {
                continue;
            }

            thanks += content + "<;<";
        }

        if (!CSHeader.isEmpty(thanks))
        {
            thanks = thanks.substring(0, thanks.length() - 3);
        }

        return thanks;
    }

    /**
     * Moves the working entry to the picked date only when no thanks entry exists on that day;
     * otherwise message 596 is shown and the date stays as it was.
     */
    public void selectDate(DateForm date)
    {
        if (getFindRegiData(date) == null)
        {
            m_rData.copy(date);
            m_labelDate.setText(m_rData.toSetingDay2());
        }
        else
        {
            new BRPopup(getContext(), CSStr.get(596)).show();
        }
    }

    /**
     * One row: a number label, a text field and a delete button, whose fields the outer class
     * reads and rewires directly.
     */
    class RTInput extends BRLinear
    {
        BRLabel num;
        BRInput input;
        BRButton delete;

        public RTInput(Context context)
        {
            super(context);

            setOrientation(HORIZONTAL);

            num = CreateUtil.createLabel(getContext(), Gravity.CENTER, 16, CSHeader.getTextNormalColor(), Typeface.NORMAL);
            input = new BRInput(getContext());
            input.setBackground(DrawUtil.getRectBorder(Color.TRANSPARENT, CSHeader.ColorLine_g, 1, 8));
            input.setTextSize(16.f);
            input.setTextColor(CSHeader.getTextNormalColor());

            delete = CreateUtil.createButton(getContext(), "", R.drawable.btn_close_label, 0, 0, 0, null);

            addView(num, new LinearParam(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 0, Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, CSSize.padding15, 0, CSSize.padding5, CSSize.padding7));
            // Width 0 with weight 1 gives the text field all the width left between the label and
            // the button.
            addView(input, new LinearParam(0, LinearLayout.LayoutParams.MATCH_PARENT, 1, Gravity.CENTER, 0, CSSize.padding15, 0, CSSize.padding5));
            addView(delete, new LinearParam(CSSize.SubSetDay, CSSize.SubSetDay, 0, Gravity.CENTER, 0, CSSize.padding10, 0, 0));
        }
    }
}
