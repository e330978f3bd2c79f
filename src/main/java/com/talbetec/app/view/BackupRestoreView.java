/*
 * Builds the backup-and-restore settings screen as a full-size frame: a top bar with a back button
 * and title, a body of four menu rows (backup, restore, help, text export), a help scroll panel
 * and a text-export panel, with only one of those three shown at a time. Menu rows open a
 * BackupPopup, whose onBackupSelected callback runs either an export (share or save), an automatic
 * backup-file search, or a manual file choice (system picker on SDK 29 and later, an in-app folder
 * browser below that). Every restore path ends in CSDataCtrl.importBackupData or
 * importBackupDataUri, after which a popup restarts the app. The shared BRDoing overlay is shown
 * before each background task and hidden in its callback. The text-export panel loads records for
 * a date range, keeps a per-record selection flag in RegistData.tempTitle ("1" selected, empty
 * not), and writes the selected records to a timestamped text file.
 */
package com.talbetec.app.view;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.CursorIndexOutOfBoundsException;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.core.content.FileProvider;

import com.talbetec.BRClass.calutil.CalendarUtils;
import com.talbetec.BRClass.calutil.DateForm;
import com.talbetec.BRClass.common.App;
import com.talbetec.BRClass.control.BRButton;
import com.talbetec.BRClass.control.BRCheckButton;
import com.talbetec.BRClass.control.BRDoing;
import com.talbetec.BRClass.control.BRImgBtn;
import com.talbetec.BRClass.control.BRLabel;
import com.talbetec.BRClass.control.BRListView;
import com.talbetec.BRClass.control.BRPopup;
import com.talbetec.BRClass.layout.BRFrame;
import com.talbetec.BRClass.layout.BRLinear;
import com.talbetec.BRClass.layout.FrameParam;
import com.talbetec.BRClass.layout.LinearParam;
import com.talbetec.BRClass.util.CreateUtil;
import com.talbetec.BRClass.util.DrawUtil;
import com.talbetec.app.common.CSDataCtrl;
import com.talbetec.app.common.CSHeader;
import com.talbetec.app.common.CSSize;
import com.talbetec.app.common.CSStr;
import com.talbetec.app.common.CSTheme;
import com.talbetec.app.format.ListInfo;
import com.talbetec.app.format.RegistData;
import com.talbetec.app.view.sub.CellListLayout;
import com.jaldalor.cstandard.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;

/**
 * 현재 class는 백업 및 복원 설정 layout class이다.
 */
public class BackupRestoreView extends BRFrame
                                   implements BRImgBtn.OnBtnClickListener, View.OnClickListener, BackupPopup.OnBackUpPopupListener, BRListView.onListGetViewListener
{
    /**
     * Codes passed to showBackupPopup from onClick; the menu rows themselves are matched by their
     * view ids 0 to 3, which createControl assigns in the same order as these constants.
     */
    public static final int ID_BACKUP  = 0;
    public static final int ID_RESTORE = 1;
    public static final int ID_HELP = 2;
    public static final int ID_TEXT = 3;
    private BRLinear m_layoutBase;
    private BRLinear m_layoutTop, m_layoutText;
    private BRImgBtn m_btnBack;
    private BRLabel m_labelTitle;
    private BRLinear m_layoutBody;
    private BRLabel m_labePath;
    /**
     * Host callback used only by the two date buttons: onClick passes TYPE_CAL_START or
     * TYPE_CAL_END with the current bound, and the same codes are what onCalendarSelected accepts.
     */
    private SearchView.OnSearchListener m_listener;

    /**
     * Created lazily on the first menu-row click in showBackupPopup, together with m_doing and
     * m_arrSearchData, so every backup or restore flow that uses those fields needs a menu click
     * first.
     */
    private BackupPopup m_popupBackup;
    private BRPopup m_popupSearch;
    private BRListView m_listSearch;
    private BRPopup m_popupExplore;
    private BRListView m_listExplore;
    private ExCellLayout m_btnExploreUp;
    /**
     * Paths found by the backup search; find() inserts each at index 0, and at most one entry is
     * meant to have select set, enforced by the row click handlers in getView.
     */
    private ArrayList<ListInfo> m_arrSearchData;
    /**
     * Contents of the folder shown in the explorer popup; stays null until showExplorePopup first
     * builds that popup, and exploreFolder refills it in place.
     */
    private ArrayList<File> m_arrExFile;
    /**
     * Non-null only while the storage-permission rationale popup is open, which keeps
     * checkPermisson from stacking a second copy; the popup's button handler clears it.
     */
    private BRPopup m_popupPermition = null;

    /**
     * m_rootpath is set to the external storage directory each time the explorer opens; the Up row
     * does nothing while m_curpath equals it, so browsing never climbs above that root.
     */
    private String m_rootpath, m_curpath;

    /**
     * Full-screen loading overlay attached to the main activity; created in showBackupPopup, then
     * shown before each export, import or search task and hidden in that task's completion
     * callback.
     */
    private BRDoing m_doing;
    /**
     * 검색 진행 중인 텍스트를 로딩 화면에 표시하는 핸들러
     */
    public Handler mActionHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // msg.obj always carries a String here because the only sender, searching(), sets it
            // to the folder text it received.
            String strFolder = (String)msg.obj;
            m_doing.changeText(strFolder);
        }
    };

    private BRListView m_listText;
    /**
     * The list owns these records only for display; their tempTitle field is reused as a checkbox
     * flag, where "1" means selected and an empty value means not selected.
     */
    private ArrayList<RegistData> m_arrText = new ArrayList<>();

    /**
     * Request codes for the date pickers; onClick sends them to the host listener and
     * onCalendarSelected uses them to decide which bound a picked date replaces.
     */
    public static final int TYPE_CAL_START = 33882;
    public static final int TYPE_CAL_END = 33883;

    private BRButton m_btnCalStart, m_btnCalEnd, m_btnSearch, m_btnExportText;
    private BRCheckButton m_btnSelAll;

    /**
     * Date range for the text export; both stay null until the first show(), which loads them once
     * and never reloads them afterwards.
     */
    private DateForm m_dateS, m_dateE;

    private ScrollView m_srcHelp;
    /**
     * Makes the extra notice after a backup-row click appear only once for the life of this view
     * instance.
     */
    private boolean m_isShowHelp = false;

    /**
     * 생성자
     * @param context : 부모 context
     */
    public BackupRestoreView(Context context, SearchView.OnSearchListener listener) {
        super(context);
        m_listener = listener;
        // All child views are built here, so every field used by show(), onClick and the popups
        // already exists when the host first calls them.
        createControl();
    }

    /**
     * 현재 layout에 필요한 데이터를 생성한다.
     */
    private void createControl()
    {
        // A clickable background consumes touches, so taps on empty areas of this full-screen
        // frame do not reach views underneath it.
        setClickable(true);
        setBackgroundColor(CSTheme.getColor(CSTheme.ColorID.ID_COLOR_BG));
        m_layoutBase = new BRLinear(getContext(), LinearLayout.VERTICAL);
        this.addView(m_layoutBase, new FrameParam(FrameParam.MATCH_PARENT, FrameParam.MATCH_PARENT));

        // The dark theme swaps both the line color and the top-bar fill; the same check repeats
        // for every themed resource below.
        int colorLine = (CSTheme.gTheme == CSTheme.THEME_DARK ? CSHeader.ColorLine_d : CSHeader.ColorSetLine);
        Drawable ddLineTop = DrawUtil.getRectBorder((CSTheme.gTheme == CSTheme.THEME_DARK ? CSHeader.ColorTopBG_d : CSHeader.ColorTopBG_g), colorLine, CSSize.HeaderLineSize, 8);
        m_layoutTop = new BRLinear(getContext(), LinearLayout.HORIZONTAL);
        m_layoutTop.setBackground(ddLineTop);
        LinearParam param = new LinearParam(LinearParam.MATCH_PARENT, CSSize.SettingTopHeight);
        m_layoutBase.addView(m_layoutTop, param);

        param = new LinearParam(CSSize.MonthBtnHeight, CSSize.MonthBtnHeight, 0, Gravity.CENTER_VERTICAL);
        LinearParam param2 = new LinearParam(0, LinearParam.MATCH_PARENT, 130, 0,0,CSSize.SizeBtnWidth, 0);
        m_btnBack = new BRImgBtn(getContext(), (CSTheme.gTheme == CSTheme.THEME_DARK ? R.drawable.btn_circle2_d : R.drawable.btn_circle2_g), (CSTheme.gTheme == CSTheme.THEME_DARK ? R.drawable.img_back_d : R.drawable.img_back_g), this);
        m_labelTitle = CreateUtil.createLabel(getContext(), CSStr.ID_BACKUP_RESTORE, 17, 20, CSHeader.getTextNormalColor(CSHeader.CTextDLGray));
        m_layoutTop.addView(m_btnBack, param);
        m_layoutTop.addView(m_labelTitle, param2);

        m_layoutBody = new BRLinear(getContext(), LinearLayout.VERTICAL);
        // Zero height with weight 1 lets the menu body take all space left below the fixed-height
        // top bar; the help and text panels are added with the same weight and take that space
        // when the body is hidden.
        m_layoutBase.addView(m_layoutBody, new LinearParam(LinearParam.MATCH_PARENT, 0, 1));

        // The array order fixes the row ids: index 0 backup, 1 restore, 2 help, 3 text export;
        // reordering it changes which action each row triggers in onClick.
        String[] arrString = {CSStr.ID_BACKUP2, CSStr.ID_RESTORE2, CSStr.ID_HELP, CSStr.ID_EXPORT_TEXT};
        for (int i = 0; i < arrString.length; i++) {
            BRLinear layout = new BRLinear(getContext(), LinearLayout.HORIZONTAL);
            layout.setPadding(0, 0, CSSize.padding15, 0);
            layout.setGravity(Gravity.CENTER_VERTICAL);
            layout.setBackground(DrawUtil.getRectBorder(CSTheme.getColor(CSTheme.ColorID.ID_COLOR_BG), (CSTheme.gTheme == CSTheme.THEME_DARK ? CSHeader.ColorLine_d : CSHeader.ColorLine_g), 1, 8));
            m_layoutBody.addView(layout, new LinearParam(LinearParam.MATCH_PARENT, CSSize.SettingCellHeight));

            BRLabel labe = CreateUtil.createLabel(getContext(), arrString[i], Gravity.LEFT | Gravity.CENTER_VERTICAL, 16, CSHeader.getTextNormalColor());
            param = new LinearParam(CSSize.SettingLeftWidth, LayoutParams.MATCH_PARENT, CSSize.padding20,0, 0, 0);
            layout.addView(labe, param);

            // The row id is the loop index, and onClick compares getId() against 0 to 3 to pick
            // the action, so these ids must stay in step with the arrString order.
            layout.setId(i);
            layout.setOnClickListener(this);
        }

        // Help panel holding one long label; it starts hidden and is shown by row id 2, while the
        // back handling hides it again and restores the menu body.
        m_srcHelp = new ScrollView(getContext());
        m_layoutBase.addView(m_srcHelp, new LinearParam(LinearParam.MATCH_PARENT, 0, 1));

        BRLinear layout = new BRLinear(getContext());
        m_srcHelp.addView(layout);
        BRLabel labelMsg = CreateUtil.createLabel(getContext(), CSStr.get(699), Gravity.LEFT | Gravity.CENTER_VERTICAL, 16, CSHeader.getTextNormalColor());
        labelMsg.setTypeLabelLen(0);
        labelMsg.setPadding(CSSize.padding7, CSSize.padding15, CSSize.padding7, CSSize.padding10);
        layout.addView(labelMsg, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        m_srcHelp.setVisibility(View.GONE);

        // 텍스트 export
        int gap = CSSize.padding15;
        int end = CSSize.padding10;
        // Text-export panel: a row with start date, "~", end date and search buttons, then a
        // select-all checkbox, the record list, and an export button at the bottom.
        m_layoutText = new BRLinear(getContext(), LinearLayout.VERTICAL);
        BRLinear layoutText2 = new BRLinear(getContext());
        // Both date buttons start with empty text; setDateText fills them from m_dateS and m_dateE
        // when show() runs.
        m_btnCalStart = CreateUtil.createButton(getContext(), "", 0, 17, 13, CSHeader.getTextNormalColor(CSHeader.CTextDGray), this);
        BRLabel labeSymbol = CreateUtil.createLabel(getContext(), "~", Gravity.CENTER, 15, CSHeader.getTextNormalColor(CSHeader.CTextDGray));
        m_btnCalEnd = CreateUtil.createButton(getContext(), "", 0, 17, 13, CSHeader.getTextNormalColor(CSHeader.CTextDGray), this);
        m_btnCalStart.setBackground(DrawUtil.getRoundRectBorder(CSSize.padding100, 0, CSHeader.getTextNormalColor(CSHeader.CTextGray), 1));
        m_btnCalEnd.setBackground(DrawUtil.getRoundRectBorder(CSSize.padding100, 0, CSHeader.getTextNormalColor(CSHeader.CTextGray), 1));

        m_btnSearch = CreateUtil.createButton(getContext(), CSStr.ID_SEARCH, 15, (CSTheme.gTheme == CSTheme.THEME_DARK ? CSHeader.CTextLLGray : CSHeader.CTextDLGray), this);
        m_btnSearch.setBackground(DrawUtil.getRoundRectBorder(CSSize.padding100, 0, CSHeader.getTextNormalColor(CSHeader.CTextDLGray), 1));
        layoutText2.addView(m_btnCalStart, new LinearParam(CSSize.SearchBtnCal, CSSize.SearchBtnHeight, 0, 0, gap, 0, 0, 0));
        layoutText2.addView(labeSymbol, new LinearParam(LayoutParams.WRAP_CONTENT, CSSize.SearchBtnHeight, 0, 0, end, 0, end, 0));
        layoutText2.addView(m_btnCalEnd, new LinearParam(CSSize.SearchBtnCal, CSSize.SearchBtnHeight, 0,0 ,0 ,0 ,0, 0));
        layoutText2.addView(m_btnSearch, new LinearParam(CSSize.SearchBtnCate, CSSize.SearchBtnHeight, 0, 0, gap, 0, 0, 0));

        m_btnSelAll = new BRCheckButton(getContext(), CSStr.ID_ALL_SELECT);
        m_btnSelAll.setTextSize(16);
        if(CSTheme.gTheme == CSTheme.THEME_DARK) {
            m_btnSelAll.setCheckBoxImage(R.drawable.check_on_d, R.drawable.check_off_d);
            m_btnSelAll.setTextColor(CSHeader.CTextLLGray);
        }

        m_btnExportText = CreateUtil.createButton(getContext(), CSStr.ID_EXPORT, 0, Gravity.CENTER, 16, CSHeader.CTextWhite, this);
        m_btnExportText.setBackgroundColor(CSHeader.CTextTitle_g);

        // Must run after m_btnSelAll is created because it attaches the select-all listener, and
        // before the panel adds m_listText, which this call creates.
        createListText();
        m_layoutBase.addView(m_layoutText, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

        m_layoutText.addView(layoutText2, new LinearParam(LayoutParams.MATCH_PARENT, CSSize.SearchCtrlHeight, 0, 0, gap, 0, 0));
        m_layoutText.addView(m_btnSelAll, new LinearParam(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, gap, end, 0, end));
        m_layoutText.addView(m_listText, new LinearParam(LayoutParams.MATCH_PARENT, 0, 1));

        m_layoutText.addView(m_btnExportText, new LinearParam(LinearParam.MATCH_PARENT, CSSize.SearchCtrlHeight, 0, 0, gap, 0, 0));
        // Hidden until the text-export row is clicked; show() and both back paths hide it again.
        m_layoutText.setVisibility(GONE);
    }

    /**
     * Creates the record list whose rows mirror m_arrText and wires the select-all box; both write
     * the same tempTitle flags, so the list and the box stay consistent only through
     * notifyDataSetChanged and checkAllbtn.
     */
    private void createListText() {
        m_listText = new BRListView(getContext(), new BRListView.onListGetViewListener() {
            @Override
            public View getView(BRListView parent, int position, View convertView, ViewGroup viewGroup) {
                CellTextLayout cell;
                // Reuses a recycled row when the list offers one; every field set below is set on
                // each bind, so old values from the previous position are always overwritten.
                if(convertView == null)
                {
                    cell = new CellTextLayout();
                } else {
                    cell = (CellTextLayout)convertView;
                }

                RegistData data = m_arrText.get(position);
                // The row is filled from the record's kind and data, then a date label is shown
                // and the share button hidden because this list is only for picking records.
                cell.setKind(CSHeader.getKind(m_arrText.get(position).kind), data);
                cell.labelDateD.setVisibility(View.VISIBLE);
                cell.labelDateD.setText(CalendarUtils.getTextYMD2(data.year, data.month, data.day));
                cell.btnShare.setVisibility(View.INVISIBLE);
                // Shifts the row's main content right by the checkbox width plus a small gap,
                // making room for the check button that CellTextLayout places at the left edge.
                FrameParam param = (FrameParam)cell.m_layoutMain.getLayoutParams();
                param.leftMargin = CSSize.CalMonWeekHeight + CSSize.padding5;
                cell.m_layoutMain.setLayoutParams(param);

                // The checkbox image is derived only from tempTitle: empty shows the off image,
                // any other value the on image.
                if(CSHeader.isEmpty(m_arrText.get(position).tempTitle)) {
                    cell.check.setBackgroundResource((CSTheme.gTheme == CSTheme.THEME_DARK ? R.drawable.check_off_d : R.drawable.check_off_g));
                } else {
                    cell.check.setBackgroundResource((CSTheme.gTheme == CSTheme.THEME_DARK ? R.drawable.check_on_d : R.drawable.check_on_g));
                }
                // The listener is recreated on every bind so it captures the current position; a
                // tap flips that record's flag between "1" and empty and then redraws the list.
                cell.check.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(CSHeader.isEmpty(m_arrText.get(position).tempTitle)) {
                            m_arrText.get(position).tempTitle = "1";
                        } else {
                            m_arrText.get(position).tempTitle = "";
                        }
                        m_listText.notifyDataSetChanged();
                        // Recomputes the select-all box after each single toggle, so unticking one
                        // record clears it and ticking the last unticked one sets it again.
                        checkAllbtn();
                    }
                });
                return cell;
            }
        });
        // Checking or unchecking the box sets every record's flag the same way; for an empty list
        // the loop does nothing and only the redraw happens.
        m_btnSelAll.setOnCheckListener(new BRCheckButton.OnCheckListener() {
            @Override
            public void onCheck(BRCheckButton view, boolean isCheck) {
                for (int i = 0; i < m_arrText.size(); i++) {
                    if(isCheck) {
                        m_arrText.get(i).tempTitle = "1";
                    } else {
                        m_arrText.get(i).tempTitle = "";
                    }
                }
                m_listText.notifyDataSetChanged();
            }
        });
    }

    /**
     * 현재 화면에 필요한 정보를 설정하고 화면에 보여준다.
     */
    public void show() {
        // Each call hides the text panel and empties the record list, but keeps the date range
        // chosen earlier because the dates are loaded only while m_dateS is null.
        this.setVisibility(VISIBLE);
        m_layoutText.setVisibility(GONE);
        // A year of -1 from CSDataCtrl means no stored bound, so that bound falls back to today;
        // for example, with no start but a stored end, the range runs from today to the stored
        // end.
        if(m_dateS == null) {
            m_dateS = CSDataCtrl.getInstance().getStartData();
            m_dateE = CSDataCtrl.getInstance().getEndData();
            if(m_dateS.year == -1) {
                m_dateS = CalendarUtils.getTodayYMD();
            }
            if(m_dateE.year == -1) {
                m_dateE = CalendarUtils.getTodayYMD();
            }
        }
        setDateText();
        clearList();
    }

    /**
     * Keeps the range ordered: a new start that compares as -1 against the current end also
     * overwrites the end's values, and a new end that compares as 1 against the start overwrites
     * the start's values, so both bounds become the picked date; the picked object itself becomes
     * the chosen bound and the list is reloaded right away.
     */
    public void onCalendarSelected(int type, DateForm date) {
        if (type == TYPE_CAL_START) {
            int num = date.checkSame(m_dateE);
            if(num == -1) {
                m_dateE.copy(date);
            }
            m_dateS = date;
        } else if (type == TYPE_CAL_END) {
            int num = date.checkSame(m_dateS);
            if(num == 1) {
                m_dateS.copy(date);
            }
            m_dateE = date;
        }
        setDateText();
        makeListData();
    }

    /**
     * Formats both bounds with CalendarUtils.getTextYMD2 and writes them onto the two date
     * buttons.
     */
    private void setDateText() {
        String str1 = CalendarUtils.getTextYMD2(m_dateS.year, m_dateS.month, m_dateS.day);
        String str2 = CalendarUtils.getTextYMD2(m_dateE.year, m_dateE.month, m_dateE.day);
        m_btnCalStart.setText(str1);
        m_btnCalEnd.setText(str2);
    }

    /**
     * Empties the backing records and sets the list size to zero, so a redraw never asks for a
     * position that no longer exists.
     */
    private void clearList() {
        if (m_arrText != null) {
            m_arrText.clear();
        }
        if (m_listText != null) {
            m_listText.setSize(0);
            m_listText.notifyDataSetChanged();
        }
    }

    /**
     * Loads the records between m_dateS and m_dateE: it returns early while the start button has
     * no text, clears the list, drops records whose kind is "KIND_TABLE", marks every remaining
     * record selected and ticks select-all; when the search returns nothing a popup is shown and
     * the list stays empty.
     */
    private void makeListData() {
        if(CSHeader.isEmpty(m_btnCalStart.getText().toString()) && CSHeader.isEmpty(m_btnCalStart.getText().toString())) return;
        clearList();
        ArrayList<RegistData> arrList = CSDataCtrl.getInstance().getSearchData(m_dateS, m_dateE);
        if(arrList != null && arrList.size() > 0) {
            m_arrText.clear();
            for(int i = 0; i < arrList.size(); i++) {
                // Only records whose kind is not "KIND_TABLE" enter the list, so the list size set
                // below can be smaller than the search result.
                if(!"KIND_TABLE".equals(arrList.get(i).kind)) {
                    m_arrText.add(arrList.get(i));
                }
            }

            // New results start fully selected, which matches the select-all box being ticked just
            // after.
            for(int i = 0; i < m_arrText.size(); i++) {
                m_arrText.get(i).tempTitle = "1";
            }

            Collections.sort(arrList, new SearchView.DateCompare());
            m_btnSelAll.setCheck(true);
            m_listText.setSize(m_arrText.size());
            m_listText.notifyDataSetChanged();
        } else {
            new BRPopup(getContext(), CSStr.ID_EMPTY_KEYWORD).show();
        }
    }

    /**
     * The box is ticked only when no record has an empty flag; with an empty list the loop never
     * runs and the box ends up ticked.
     */
    private void checkAllbtn() {
        boolean check = true;
        for (int i = 0; i < m_arrText.size(); i++) {
            if(CSHeader.isEmpty(m_arrText.get(i).tempTitle)) {
                check = false;
                break;
            }
        }
        m_btnSelAll.setCheck(check);
    }

    /**
     * Back steps one level: the text panel or the help panel closes back to the menu body with the
     * original title, and only from the menu does the whole view hide; onBtnClick repeats the same
     * steps for the on-screen back button.
     */
    public void pressBackKey() {
        if (m_layoutText.getVisibility() == View.VISIBLE) {
            m_layoutText.setVisibility(GONE);
            m_layoutBody.setVisibility(VISIBLE);
            m_labelTitle.setText(CSStr.ID_BACKUP_RESTORE);
            return;
        }
        if (m_srcHelp.getVisibility() == View.VISIBLE) {
            m_srcHelp.setVisibility(GONE);
            m_layoutBody.setVisibility(VISIBLE);
            m_labelTitle.setText(CSStr.ID_BACKUP_RESTORE);
            return;
        }
        this.setVisibility(GONE);
    }
    /**
     * Handles only the top-bar back button, with the same order of checks as pressBackKey, so the
     * hardware and on-screen back behave alike.
     */
    @Override
    public void onBtnClick(View view) {
        if(view.equals(m_btnBack)) {
            if (m_layoutText.getVisibility() == View.VISIBLE) {
                m_layoutText.setVisibility(GONE);
                m_layoutBody.setVisibility(VISIBLE);
                m_labelTitle.setText(CSStr.ID_BACKUP_RESTORE);
                return;
            }
            if (m_srcHelp.getVisibility() == View.VISIBLE) {
                m_srcHelp.setVisibility(GONE);
                m_layoutBody.setVisibility(VISIBLE);
                m_labelTitle.setText(CSStr.ID_BACKUP_RESTORE);
                return;
            }
            this.setVisibility(GONE);
        }
    }

    /**
     * Builds plain text from the selected records, asks for confirmation, then writes it to the
     * backup folder through CSDataCtrl.exportFile; the result popup shows either the saved path or
     * a failure message.
     */
    private void exportText() {
        StringBuffer buffer = new StringBuffer();
        for(int i = 0; i < m_arrText.size(); i++) {
            RegistData data = m_arrText.get(i);
            // Records that are null or whose flag is not exactly "1" are skipped, so the output
            // contains only ticked rows.
            if(data == null || !"1".equals(m_arrText.get(i).tempTitle)) continue;
            // Each record becomes a date line with all spaces removed, an optional title line when
            // the title is not empty, the content, and a blank line before the next record.
            String str = CalendarUtils.getTextYMD(data).replace(" ", "");
            buffer.append(CSHeader.checkText(str));
            buffer.append("\n");
            str = (CSHeader.isEmpty(data.title) ? "" : CSStr.ID_TITLE + ":" + CSHeader.checkText(data.title) + "\n");
            buffer.append(str);
            buffer.append(CSHeader.checkText(data.content));
            buffer.append("\n\n");
        }
        final String con = buffer.toString();
        // When no record was ticked the buffer stays empty, so a message is shown and no file or
        // confirmation popup is created.
        if(CSHeader.isEmpty(con)) {
            new BRPopup(getContext(), CSStr.get(559)).show();
            return;
        }
        // The file name uses the current time down to the second in the pattern
        // yyyy_MM_dd_HH_mm_ss, so two exports in the same second produce the same path.
        final long time = System.currentTimeMillis();
        Date date = new Date(time);
        SimpleDateFormat format1 = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss");
        String filedate = format1.format(date);
        final String filePath = CSHeader.BACKUPFOLDER_PATH + "/" + "Memo_" + filedate + ".txt";
        new BRPopup(getContext(), BRPopup.TYPE_POPUP_BTN2, CSStr.get(560), new BRPopup.OnPopupBtnListener() {
            @Override
            public boolean onSelectPopupBtn(BRPopup dialog, int pos) {
                if(pos == 0) {
                    boolean result = CSDataCtrl.getInstance().exportFile(filePath, CSHeader.BACKUPFOLDER_PATH, con.getBytes());
                    if(result) {
                        // For display only, the shown path is cut to start at "Download" when that
                        // word occurs after the first character; for example
                        // "/x/Download/Memo.txt" is shown as "Download/Memo.txt", while the file
                        // is still written to the full path.
                        int str = filePath.indexOf("Download");
                        String tempPath = filePath;
                        if(str > 0) {
                            tempPath = filePath.substring(str);
                        }
                        String text = CSStr.get(526) + tempPath;
                        new BRPopup(getContext(), text).show();
                    } else {
                        new BRPopup(getContext(), CSStr.get(549)).show();
                    }
                }
                return true;
            }
        }).show();

    }


    /**
     * 버튼 클릭에 대한 이벤트 처리를 담당한다.
     */
    @Override
    public void onClick(View v) {
        // Named buttons are checked first; the date buttons hand the current bound to the host
        // listener, whose answer comes back through onCalendarSelected with the same type code.
        if(v.equals(m_btnCalStart)) {
            m_listener.onSelectSearchView(TYPE_CAL_START, m_dateS);
        } else if (v.equals(m_btnCalEnd)) {
            m_listener.onSelectSearchView(TYPE_CAL_END, m_dateE);
        }
        else if(v.equals(m_btnSearch)) {
            makeListData();
        } else if(v.equals(m_btnExportText)) {
            if(m_arrText != null && m_arrText.size() > 0) {
                exportText();
            } else {
                new BRPopup(getContext(), CSStr.get(559)).show();
            }
        }
        else if(v.getId() == 0) {
            showBackupPopup(ID_BACKUP);
            // The backup popup opens first and the one-time notice is shown on top of it, only on
            // the first backup click of this view's lifetime.
            if(m_isShowHelp == false) {
                m_isShowHelp = true;
                new BRPopup(getContext(), CSStr.get(586)).show();
            }
        } else if(v.getId() == 1) {
            showBackupPopup(ID_RESTORE);
        } else if (v.getId() == 2) {
            m_srcHelp.setVisibility(VISIBLE);
            m_layoutBody.setVisibility(GONE);
            m_labelTitle.setText(CSStr.ID_HELP);
        } else if (v.getId() == 3) {
            m_layoutText.setVisibility(VISIBLE);
            m_layoutBody.setVisibility(GONE);
            m_labelTitle.setText(CSStr.ID_EXPORT_TEXT);
        }
    }

    /**
     * Builds the backup popup, the loading overlay and the search result list on first use only,
     * then shows the popup in backup or restore mode; later calls just reuse them.
     */
    private void showBackupPopup(int id) {
        if(m_popupBackup == null) {
            m_popupBackup = new BackupPopup(getContext(), this);

            m_doing = new BRDoing(getContext());
            // The overlay is detached from any parent it already has before it is added to the
            // activity, since a view can belong to only one parent at a time.
            if (m_doing.getParent() != null) {
                ((ViewGroup) m_doing.getParent()).removeView(m_doing);
                m_doing.setFocusable(false);
                if(App.getInstance() != null && App.getMainActivity() != null) App.getMainActivity().removContentView(m_doing);
            }
            // Adding the overlay to the activity content, not to this frame, lets it cover the
            // whole screen and not just this view.
            App.getMainActivity().addContentView(m_doing, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            m_doing.setFocusable(true);
            // Brings the overlay above content added to the activity before it, so it draws on top
            // when shown.
            m_doing.bringToFront();

            // The search result list is created here, so case 10 of onBackupSelected and
            // showSearchPopup rely on this method having run first.
            m_arrSearchData = new ArrayList<>();
        }

        m_popupBackup.show(id);
    }

    /**
     * Shows the found backup files as a single-choice list; confirming with no entry selected
     * shows a toast, otherwise a second confirmation starts the import from the selected path and
     * its completion popup restarts the app.
     */
    private void showSearchPopup() {
        if(m_popupSearch == null) {
            m_popupSearch = new BRPopup(getContext(), BRPopup.TYPE_POPUP_BTN2);
            m_popupSearch.setTextTitle(CSStr.ID_SEARCHRESULT);

            BRLinear layout = new BRLinear(getContext(), LinearLayout.VERTICAL);
            FrameParam param = new FrameParam(FrameParam.MATCH_PARENT, FrameParam.WRAP_CONTENT);
            layout.setLayoutParams(param);
            m_listSearch = new BRListView(getContext(), this);

            layout.addView(m_listSearch, new LinearParam(LinearParam.MATCH_PARENT, LinearParam.WRAP_CONTENT));

            m_popupSearch.setCustomView(layout);
        }
        // More than four results get the fixed popup height so the list scrolls; four or fewer let
        // the popup wrap its content.
        if(m_arrSearchData.size() > 4) {
            m_popupSearch.setSize(CSSize.SearchPopupWidth, CSSize.SearchPopupHeight);
        } else {
            m_popupSearch.setSize(CSSize.SearchPopupWidth, LayoutParams.WRAP_CONTENT);
        }

        m_popupSearch.show();
        // The comparator orders by text from high to low, so the list shows entries in reverse
        // string order; the size is set after sorting so the rows match the sorted data.
        Collections.sort(m_arrSearchData, new AscSearchCompare());
        m_listSearch.setSize(m_arrSearchData.size());
        m_listSearch.notifyDataSetChanged();

        // The button listener is set again on every show; it reads m_arrSearchData at click time,
        // so it always sees the current results.
        m_popupSearch.setOnPopupBtnListener(new BRPopup.OnPopupBtnListener() {
            @Override
            public boolean onSelectPopupBtn(BRPopup dialog, int pos) {
                if(pos == 0) {
                    // Takes the first entry with select set; -1 stays when nothing is selected.
                    int index = -1;
                    for(int i = 0; i < m_arrSearchData.size(); i++) {
                        if(m_arrSearchData.get(i).select) {
                            index = i;
                            break;
                        }
                    }

                    if(index < 0) {
                        BRPopup.showToast(getContext(), CSStr.get(529));
                        return true;
                    }

                    final String url = m_arrSearchData.get(index).text;

                    BRPopup popup = new BRPopup(getContext(), BRPopup.TYPE_POPUP_BTN2);
                    popup.setText(CSStr.get(531));
                    popup.show();

                    popup.setOnPopupBtnListener(new BRPopup.OnPopupBtnListener() {
                        @Override
                        public boolean onSelectPopupBtn(BRPopup dialog, int pos) {
                            // Only the first button starts the import; any button returns true
                            // from the handler.
                            if(pos == 0) {
                                m_doing.show("Processing");
                                // The import runs with the overlay shown; when it ends the overlay
                                // hides and a popup is shown whose button restarts the app through
                                // the main activity.
                                CSDataCtrl.getInstance().importBackupData(url, new CSDataCtrl.OnDataTaskListener() {
                                    @Override
                                    public void ended(Object data) {
                                        m_doing.hide();
                                        BRPopup popup1 = new BRPopup(getContext(), CSStr.get(530));
                                        popup1.setUseBackEvent(false);
                                        popup1.show();
                                        popup1.setOnPopupBtnListener(new BRPopup.OnPopupBtnListener() {
                                            @Override
                                            public boolean onSelectPopupBtn(BRPopup dialog, int pos) {
                                                App.getMainActivity().restartApp();
                                                return true;
                                            }
                                        });
                                    }
                                });
                            }
                            return true;
                        }
                    });
                }
                return true;
            }
        });
    }

    /**
     * Queries the content resolver for the URI and reads the MediaStore DATA column; when the
     * column is absent it returns "RECENT_FILE", which resultSelFile treats as a request to import
     * by URI instead of by file path.
     */
    private String getFileNameFromUri(Uri uri) {
        Cursor cursor = App.getMainActivity().getContentResolver().query(uri, null, null, null, null);

        // getColumnIndex returns -1 when the provider has no DATA column, which is the case that
        // sends the flow to selectRecentFile.
        int nameIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
        if(nameIndex < 0) {
            cursor.close();
            return "RECENT_FILE";
        }

        // With an empty cursor getString throws CursorIndexOutOfBoundsException, and a null cursor
        // gives a NullPointerException; resultSelFile catches both and shows its failure popup.
        cursor.moveToFirst();
        String name = cursor.getString(nameIndex);
        cursor.close();
        return name;
    }

    /**
     * Turns the system picker result into a file path or a URI import. The URI path is used
     * directly when it is empty or contains ".srt" after its first character; otherwise, or when
     * it contains "/document/primary:", the resolver is asked for the real path. "RECENT_FILE"
     * switches to the URI import, known provider prefixes are mapped to the external storage root,
     * and the resulting File goes to selectExlore.
     */
    public void resultSelFile(Intent data) {
        try {
            // && binds tighter than ||, so this rejects a null intent or an intent with neither a
            // data string nor clip data.
            if (data == null || data.getDataString() == null && data.getClipData() == null) {
                new BRPopup(getContext(), CSStr.get(549)).show();
                return;
            }

            // Only results with a data string are handled; an intent carrying only clip data falls
            // through to the failure popup after this block.
            if (data.getDataString() != null) {
                final Uri uri = data.getData();
                String filePath = null;
                if (uri != null) {
                    String path = data.getData().getPath();
                    // A path containing ".srt" beyond index 0 is kept as is; any other non-empty
                    // path is left null here and resolved through the resolver below.
                    if (CSHeader.isEmpty(path) || path.indexOf(".srt") > 0) {
                        filePath = path;
                    }
                }

                Uri uri2 = data.getData();
                // Both an empty path and a document-provider path are resolved through
                // getFileNameFromUri, which may return a real path, null, or the "RECENT_FILE"
                // marker.
                if (CSHeader.isEmpty(filePath)) {
                    filePath = getFileNameFromUri(uri2);
                } else if (filePath.contains("/document/primary:")) {
                    filePath = getFileNameFromUri(uri2);
                }

                if (CSHeader.isEmpty(filePath)) {
                    new BRPopup(getContext(), CSStr.get(549)).show();
                    return;
                }
                // A provider without a DATA column cannot give a file path, so the import goes
                // through the URI instead.
                if (filePath.equals("RECENT_FILE")) {
                    selectRecentFile(uri2);
                    return;
                }
                // Maps provider-style paths onto the external storage root; for example
                // "/device_storage/0/Download/a.srt" becomes the storage root plus
                // "/Download/a.srt", and "/document/primary:Download/a.srt" becomes the storage
                // root plus "/Download/a.srt".
                if (filePath.contains("/device_storage/0/")) {
                    filePath = Environment.getExternalStorageDirectory().getAbsolutePath() + filePath.replace("/device_storage/0/", "/");
                } else if (filePath.contains("/document/primary:Download/")) {
                    filePath = Environment.getExternalStorageDirectory().getAbsolutePath() + filePath.replace("/document/primary:", "/");
                }

            // The file's existence is not checked here; selectExlore checks only the name, and any
            // read failure shows up later through the import result.
            File file = new File(filePath);
                selectExlore(file);
                return;
            }

            // Reached when the intent has clip data but no data string.
            new BRPopup(getContext(), CSStr.get(549)).show();
        } catch (IllegalStateException e) {
            new BRPopup(getContext(), CSStr.get(532)).show();
        } catch (CursorIndexOutOfBoundsException | NullPointerException | AssertionError e) {
            new BRPopup(getContext(), CSStr.get(549)).show();
        }
    }

    /**
     * Accepts a file whose name contains ".srt" or ".gye" anywhere, so "a.srt.bak" also passes;
     * after confirmation the import runs from the absolute path and endImportData reports the
     * result.
     */
    private void selectExlore(final File file) {
        // Names with neither substring show the unsupported-file message and no confirmation popup
        // is created.
        if (!file.getName().contains(".srt") && !file.getName().contains(".gye")) {
            new BRPopup(getContext(), CSStr.get(532)).show();
            return;
        }
        {
            BRPopup popup = new BRPopup(getContext(), BRPopup.TYPE_POPUP_BTN2);
            popup.setText(CSStr.get(531));
            popup.show();
            popup.setOnPopupBtnListener(new BRPopup.OnPopupBtnListener() {
                @Override
                public boolean onSelectPopupBtn(BRPopup dialog, int pos) {
                    if (pos == 0) {
                        m_doing.show("Processing");
                        CSDataCtrl.getInstance().importBackupData(file.getAbsolutePath(), new CSDataCtrl.OnDataTaskListener() {
                            @Override
                            public void ended(Object data) {
                                endImportData(data);
                            }
                        });
                    }
                    return true;
                }
            });
        }
    }

    /**
     * Import for providers that give no file path: the display name is read from OpenableColumns,
     * checked for ".srt" or ".gye", and after confirmation the data is imported straight from the
     * URI.
     */
    private void selectRecentFile(final Uri uri) {
        Cursor cursor = App.getMainActivity().getContentResolver().query(uri, null, null, null, null);
        // Unlike getFileNameFromUri, no check is made for a missing column, so a provider without
        // DISPLAY_NAME makes getString fail; the call comes from resultSelFile, whose catch blocks
        // handle the cursor and null exceptions.
        int nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
        cursor.moveToFirst();
        String name = cursor.getString(nameIndex);
        cursor.close();

        if (!name.contains(".srt") && !name.contains(".gye")) {
            new BRPopup(getContext(), CSStr.get(532)).show();
            return;
        }
        BRPopup popup = new BRPopup(getContext(), BRPopup.TYPE_POPUP_BTN2);
        popup.setText(CSStr.get(531));
        popup.show();
        popup.setOnPopupBtnListener(new BRPopup.OnPopupBtnListener() {
            @Override
            public boolean onSelectPopupBtn(BRPopup dialog, int pos) {
                if (pos == 0) {
                    m_doing.show("Processing");
                    // The URI is passed on, not a path, because this branch is reached exactly
                    // when no file path could be resolved.
                    CSDataCtrl.getInstance().importBackupDataUri(uri, new CSDataCtrl.OnDataTaskListener() {
                        @Override
                        public void ended(Object data) {
                            endImportData(data);
                        }
                    });
                }
                return true;
            }
        });
    }


    /**
     * Common end of the file-based and URI-based imports: the overlay always hides first, then the
     * "_error_" result opens an error popup and any other result opens a completion popup whose
     * button restarts the app.
     */
    private void endImportData(Object data) {
        m_doing.hide();
        // Only the exact string "_error_" counts as failure; null or any other object is treated
        // as success.
        if("_error_".equals(data)) {
            BRPopup popup = new BRPopup(getContext(), BRPopup.TYPE_POPUP_BTN2, CSStr.get(549), new BRPopup.OnPopupBtnListener() {
                @Override
                public boolean onSelectPopupBtn(BRPopup dialog, int pos) {
                    // The second button, labeled by setTextButton below for email, opens a chooser
                    // to send a help email with a preset recipient and subject; the first button
                    // only closes.
                    if(pos == 1) {   // 이메일 선택 버튼 - email 보내기
                        Intent intent = new Intent(Intent.ACTION_SEND);
                        intent.setType("plain/text");
                        String[] address = {"backup-help@support.example"};
                        intent.putExtra(Intent.EXTRA_EMAIL, address);
                        intent.putExtra(Intent.EXTRA_SUBJECT, CSStr.ID_ERR_EMAIL_T); //제목
                        App.getMainActivity().startActivity(Intent.createChooser(intent, "E-mail"));
                    }

                    return true;
                }
            });
            popup.setTextButton(CSStr.ID_CLOSE, CSStr.ID_SEL_EMAIL);
            popup.show();
        } else {
            // Any button of the completion popup restarts the app, so the imported data is used
            // from a fresh start.
            BRPopup popup = new BRPopup(getContext(), CSStr.get(530));
            popup.show();
            popup.setOnPopupBtnListener(new BRPopup.OnPopupBtnListener() {
                @Override
                public boolean onSelectPopupBtn(BRPopup dialog, int pos) {
                    App.getMainActivity().restartApp();
                    return true;
                }
            });
        }
    }

    /**
     * Opens the system picker for any openable file of any MIME type; the result comes back to the
     * main activity under CSHeader.REQUEST_SEL_FILE_RES.
     */
    private void showSelectFile() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("*/*");
        App.getMainActivity().startActivityForResult(intent,CSHeader.REQUEST_SEL_FILE_RES);

    }

    /**
     * In-app folder browser for SDK versions below 29: the popup, its path label, its Up row and
     * its list are built once, and each call resets the view to the external storage root.
     */
    private void showExplorePopup() {
        if(m_popupExplore == null) {
            m_arrExFile = new ArrayList<>();
            m_popupExplore = new BRPopup(getContext(), BRPopup.TYPE_POPUP_BTN2);
            m_popupExplore.setSize(CSSize.ExplorePopupWidth, CSSize.ExplorePopupHeight);
            m_popupExplore.setTextTitle(CSStr.ID_DIRECT);

            BRLinear layout = new BRLinear(getContext(), LinearLayout.VERTICAL);
            FrameParam param = new FrameParam(FrameParam.MATCH_PARENT, FrameParam.WRAP_CONTENT);
            layout.setLayoutParams(param);

            m_labePath = CreateUtil.createLabel(getContext(), Gravity.LEFT | Gravity.CENTER_VERTICAL, 16, CSHeader.getTextNormalColor(CSHeader.CTextDGray), 0);
            m_labePath.setBackgroundResource(CSTheme.gTheme == CSTheme.THEME_DARK ? R.drawable.row_bg_d : R.drawable.row_bg);
            m_labePath.setPadding(CSSize.padding10, 0, 0, 0);
            m_btnExploreUp = new ExCellLayout(getContext());
            m_btnExploreUp.img.setBackgroundResource(R.drawable.exp_arrow);
            m_btnExploreUp.label.setText("....");
            m_btnExploreUp.btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Up moves to the parent computed by getTopPath only while the current folder
                    // is not the root, so the browser cannot go above the storage root.
                    if(m_curpath.equals(m_rootpath) == false) {
                        File file = new File(getTopPath(m_curpath));
                        exploreFolder(file);
                    }
                }
            });
            m_listExplore = new BRListView(getContext(), new BRListView.onListGetViewListener() {
                @Override
                public View getView(BRListView parent, int position, View convertView, ViewGroup viewGroup) {
                    ExCellLayout layout;
                    if(convertView == null) {
                        layout = new ExCellLayout(getContext());
                    } else {
                        layout = (ExCellLayout)convertView;
                    }

                    // Positions outside the file list get a blank row, so a redraw with a stale
                    // size never indexes past the list.
                    if(m_arrExFile != null && position < m_arrExFile.size()) {
                        File file = m_arrExFile.get(position);
                        if(file.isDirectory()) {
                            layout.img.setBackgroundResource(R.drawable.img_folder);
                        } else {
                            layout.img.setBackgroundResource(R.drawable.img_file);
                        }
                        layout.label.setText(file.getName());
                        // The absolute path is stored in the button tag, so the click handler
                        // rebuilds the File from the tag instead of relying on the position
                        // captured when the row was bound.
                        layout.btn.setTag(file.getAbsolutePath());
                        layout.btn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Folders are opened in place, while files go to the extension
                                // check and import confirmation in selectExlore.
                                if(v.getTag() != null && (v.getTag() instanceof String)) {
                                    File file = new File((String)v.getTag());
                                    if(file.isDirectory()) {
                                        exploreFolder(file);
                                    } else {
                                        selectExlore(file);
                                    }
                                }
                            }
                        });
                    } else {
                        // Clears a recycled row's image and text so it does not show an older
                        // file.
                        layout.img.setBackgroundColor(0);
                        layout.label.setText("");
                    }
                    return layout;
                }
            });

            layout.addView(m_labePath, new LinearParam(LinearParam.MATCH_PARENT, CSSize.ExploreCellHeight));
            layout.addView(m_btnExploreUp, new LinearParam(LinearParam.MATCH_PARENT, CSSize.ExploreCellHeight));
            layout.addView(m_listExplore, new LinearParam(LinearParam.MATCH_PARENT, 0, 1));

            m_popupExplore.setCustomView(layout);
        }

        // Root and current path are reset on every open, so the browser always starts at the top
        // of external storage.
        m_curpath = m_rootpath = Environment.getExternalStorageDirectory().getAbsolutePath();
        exploreFolder(new File(m_rootpath));
        m_popupExplore.show();
    }

    /**
     * Row factory for the search result list only; other lists use their own anonymous factories,
     * so any other parent returns null.
     */
    @Override
    public View getView(BRListView parent, int position, View convertView, ViewGroup viewGroup) {
        if(parent.equals(m_listSearch)) {
            ListLayout cell;
            if(convertView == null )
            {
                cell = new ListLayout(getContext());
                cell.setBackground(DrawUtil.getRectBorder(CSTheme.getColor(CSTheme.ColorID.ID_COLOR_BG), Color.LTGRAY, 1, 8));
            }
            else
            {
                cell = (ListLayout)convertView;
            }
            if(m_arrSearchData.get(position).select) {
                cell.check.setBackImageForBug(R.drawable.radio_on);
            } else {
                cell.check.setBackImageForBug(R.drawable.radio_off);
            }
            // The view id holds the row position so the shared click handler knows which entry was
            // tapped; tapping the button or the label clears every select flag and sets only that
            // one, giving single selection.
            cell.check.setId(position);
            cell.check.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    for(int i = 0; i < m_arrSearchData.size(); i++) {
                        (m_arrSearchData.get(i)).select = false;
                    }

                    (m_arrSearchData.get(v.getId())).select = true;

                    m_listSearch.notifyDataSetChanged();
                }
            });

            cell.label.setId(position);
            cell.label.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    for(int i = 0; i < m_arrSearchData.size(); i++) {
                        (m_arrSearchData.get(i)).select = false;
                    }

                    (m_arrSearchData.get(v.getId())).select = true;

                    m_listSearch.notifyDataSetChanged();
                }
            });
            cell.label.setText(m_arrSearchData.get(position).text);

            return cell;
        }
        // Only m_listSearch uses this class as its row listener, so this return is reached only if
        // another list were given this listener.
        return null;
    }

    /**
     * Returns the parent of a path by cutting at the last '/' before the final character, which
     * also skips a trailing slash; for example "/a/b/c" gives "/a/b", "/a/b/" gives "/a", "/a"
     * gives an empty string, and a string with no slash gives null.
     */
    private String getTopPath(String ori) {
        // Starting at length minus 2 ignores the last character, so a trailing '/' is never taken
        // as the cut point.
        int index = ori.length() - 2;
        String result = null;
        while(index >= 0) {
            if(ori.charAt(index) == '/') {
                result = ori.substring(0, index);
                break;
            }
            index--;
        }
        return result;
    }

    /**
     * Shows the contents of a folder: it updates the current path and its label, refills
     * m_arrExFile and sets the list size to match before redrawing.
     */
    private void exploreFolder(File file) {
        m_curpath = file.getAbsolutePath();
        m_labePath.setText(m_curpath);
        // listFiles returns null when the path is not a folder or cannot be read, and that case
        // shows an empty list rather than failing.
        File[] arrFile = file.listFiles();
        if(m_arrExFile == null) {
            m_listExplore.setSize(0);
        } else if(arrFile == null) {
            m_arrExFile.clear();
            m_listExplore.setSize(0);
        } else {
            m_arrExFile.clear();
            for(int i = 0; i < arrFile.length; i++) {
                m_arrExFile.add(arrFile[i]);
            }
            // Sorting by name first and then with the folder comparator relies on Collections.sort
            // being stable: folders come before files and each group keeps its name order.
            Collections.sort(m_arrExFile, new AscCompare());
            Collections.sort(m_arrExFile, new FolderCompare());
            m_listExplore.setSize(m_arrExFile.size());
        }

        m_listExplore.notifyDataSetChanged();
    }
    /**
     * Runs the choice made in BackupPopup: 0 exports and shares, 1 exports and reports the saved
     * path, 11 opens a manual file choice, and 10 searches storage for backup files. The
     * permission flag is true on SDK 29 and later, and otherwise reflects whether write storage
     * access is granted.
     */
    @Override
    public void onBackupSelected(int id) {
        boolean permission = false;
        // From SDK 29 on, the storage permission is not checked and the share path is allowed.
        if(Build.VERSION.SDK_INT >= 29) {   //  SDK 29 이상
            permission = true;
        } else {
            permission = (getContext().checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED);
        }
        switch (id) {
            // After the export the file is shared only when the flag is set and a path came back;
            // the file is wrapped with FileProvider.getUriForFile under the app's provider
            // authority so the receiving app can read it through a content URI.
            case 0:    // 백업하기 - 공유
                m_doing.show("Processing");
                final boolean go = permission;
                CSDataCtrl.getInstance().exportBackupData(null, new CSDataCtrl.OnDataTaskListener() {
                    @Override
                    public void ended(Object data) {
                        if(go && data != null) {
                            Intent intent = new Intent(Intent.ACTION_SEND);
                            intent.setType("plain/text");
                            File file = new File((String) data);
                            intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(getContext(), "com.jaldalor.cstandard.fileprovider", file));
                            String[] address = {""};
                            intent.putExtra(Intent.EXTRA_EMAIL, address);
                            App.getMainActivity().startActivity(Intent.createChooser(intent, "E-mail"));
                        } else {
                            BRPopup.showToast(getContext(), CSStr.get(549));
                        }
                        m_doing.hide();
                    }
                });
                break;
            // Save-only export: a null result shows a failure toast; otherwise a popup shows the
            // saved path appended to the success text.
            case 1:    // 백업하기 - 저장
                m_doing.show("Processing");
                CSDataCtrl.getInstance().exportBackupData(null, new CSDataCtrl.OnDataTaskListener() {
                    @Override
                    public void ended(Object data) {
                        m_doing.hide();
                        if(data == null) {
                            BRPopup.showToast(getContext(), CSStr.get(527));
                            return;
                        }
                        String text = CSStr.get(526) + (String)data;
                        new BRPopup(getContext(), BRPopup.TYPE_POPUP_BTN1).show(text);
                    }
                });
                break;
            // Manual restore: SDK 29 and later use the system file picker, whose result returns
            // through resultSelFile, and older versions use the in-app folder browser.
            case 11:   // 복원하기
            {
                if(Build.VERSION.SDK_INT >= 29) {   //  SDK 29 이상
                    showSelectFile();// 파일 선택기로 선택하기
                } else {
                    showExplorePopup();
                }
            }
                break;
            // Automatic search: the list is emptied first, the overlay shows each folder being
            // searched through mActionHandler, and find() adds each hit at the front of the list.
            case 10:    // 복원 - 백업파일 찾기
                m_arrSearchData.clear();
                m_doing.show("doing");
                CSDataCtrl.getInstance().searhchFile(new CSDataCtrl.OnSearchTaskListener() {
                    @Override
                    public void ended(Object data) {
                        m_doing.hide();
                        // No hits opens a prompt whose first button falls back to the same manual
                        // choice as case 11; otherwise the results popup opens.
                        if(m_arrSearchData.size() <= 0) {
                            BRPopup popupResult = new BRPopup(getContext(), BRPopup.TYPE_POPUP_BTN2, CSStr.get(524), new BRPopup.OnPopupBtnListener() {
                                @Override
                                public boolean onSelectPopupBtn(BRPopup dialog, int pos) {
                                    if(pos == 0) {
                                        if(Build.VERSION.SDK_INT >= 29) {   //  SDK 29 이상
                                            showSelectFile();// 파일 선택기로 선택하기
                                        } else {
                                            showExplorePopup();
                                        }
                                    }
                                    return true;
                                }
                            });
                            popupResult.show();
                        } else {
                            showSearchPopup();
                        }
                    }

                    @Override
                    public void searching(String data) {
                        // searching() posts a Message instead of changing the overlay directly, so
                        // the text update runs on the handler's looper.
                        Message msg = new Message();
                        msg.obj = data;
                        mActionHandler.sendMessage(msg);
                    }

                    @Override
                    public void find(String data) {
                        // Adding at index 0 puts each newly found file first, although
                        // showSearchPopup later sorts the list by text anyway.
                        m_arrSearchData.add(0, new ListInfo(data));
                    }
                });

                break;
        }
    }

    /**
     * Returns true when writing to storage may go ahead: always from SDK 30, or when write
     * permission is granted. Otherwise it returns false after either showing a rationale popup,
     * whose confirm button opens this app's settings page and whose cancel button hides this view,
     * or asking the activity to request the permission under CSHeader.PERMISSION_CODE.
     */
    public boolean checkPermisson() {
        try {
            // From SDK 30 the storage permission is not checked at all.
            if(Build.VERSION.SDK_INT >= 30) {   // SDK 30 이상은 저장소 권한 확인 없이 진행
                return true;
            }
            if (getContext().checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                return true;
            } else {
                // The rationale popup is used when the activity reports that an explanation should
                // be shown; in every other denied case the system permission request is made
                // directly.
                if (App.getMainActivity().shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    // Showing the popup only while the field is null prevents stacking duplicate
                    // popups when this method is called repeatedly.
                    if (m_popupPermition == null) {
                        m_popupPermition = new BRPopup(getContext(), BRPopup.TYPE_POPUP_BTN2, CSStr.get(548), new BRPopup.OnPopupBtnListener() {
                            @Override
                            public boolean onSelectPopupBtn(BRPopup dialog, int pos) {
                                if (pos == 0) {  // 확인 버튼 - 설정페이지로 이동
                                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                    intent.setData(Uri.parse("package:com.jaldalor.cstandard"));
                                    getContext().startActivity(intent);
                                } else {    // 취소버튼 - 백업/복원 화면 빠져나기
                                    // Declining leaves backup and restore entirely by hiding this
                                    // view.
                                    setVisibility(GONE);
                                }
                                // Cleared after either button, so the next denied check can show
                                // the popup again.
                                m_popupPermition = null;
                                return true;
                            }
                        });
                        m_popupPermition.setUseBackEvent(false);
                        m_popupPermition.show();
                    }
                } else {
                    App.getMainActivity().requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, CSHeader.PERMISSION_CODE);
                }
                return false;
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
            BRPopup.showToast(getContext(), CSStr.get(549));
            setVisibility(GONE);
            return false;
        }
    }

    /**
     * False until the backup popup has been created on the first menu click; after that it
     * reflects whether the popup is currently shown.
     */
    public boolean isShowBackup() {
        if(m_popupBackup == null) return false;
        return m_popupBackup.isShow();
    }

    /**
     * Closes the backup popup if it was ever created; before the first menu click this does
     * nothing.
     */
    public void cancelPermisson() {
        if(m_popupBackup != null) m_popupBackup.hide();
    }

    /**
     * Compares o2 against o1, so sorting with it puts entries in descending string order of their
     * text.
     */
    static class AscSearchCompare implements Comparator<ListInfo> {
        @Override
        public int compare(ListInfo o1, ListInfo o2) {
            return o2.text.compareTo(o1.text);
        }
    }

    /**
     * Explorer row: a full-size background button takes the taps, with an icon and a name label
     * drawn over it; the row factories set the icon, text and click handler on each bind.
     */
    class ExCellLayout extends BRFrame {
        BRButton btn;
        View img;
        BRLabel label;
        public ExCellLayout(Context context) {
            super(context);
            AbsListView.LayoutParams param = new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, CSSize.ExploreCellHeight);
            this.setLayoutParams(param);

            // The button fills the whole row and is added first, so the icon and label sit on top
            // while taps still reach the row's listener through it.
            btn = CreateUtil.createButton(getContext(), (CSTheme.gTheme == CSTheme.THEME_DARK ? R.drawable.row_bg_d : R.drawable.row_bg), null);
            btn.setTextColor(CSHeader.getTextNormalColor());

            img = new View(getContext());

            label = CreateUtil.createLabel(getContext(), Gravity.LEFT | Gravity.CENTER_VERTICAL, 14, CSHeader.getTextNormalColor());
            addView(btn, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            addView(img, new FrameParam(CSSize.padding15, 0, 0, 0, CSSize.FolderImgSize, CSSize.FolderImgSize, Gravity.CENTER_VERTICAL));
            addView(label, new FrameParam(CSSize.FolderImgSize + CSSize.padding25, 0, 0, 0, FrameParam.MATCH_PARENT, FrameParam.MATCH_PARENT, Gravity.CENTER_VERTICAL));

        }
    }

    /**
     * Search result row: a radio-style button and a multi-line label, both given click handlers by
     * getView that select the same entry.
     */
    class ListLayout extends BRLinear
    {
        BRButton check;
        BRLabel label;
        public ListLayout(Context context) {
            super(context);
            AbsListView.LayoutParams param = new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            this.setLayoutParams(param);
            int size = CSSize.padding10;
            this.setPadding(size, CSSize.padding15, size, CSSize.padding15);
            this.addView(CreateUtil.createDummyView(getContext(), false, 0,CSSize.padding10));

            check = new BRButton(getContext());
            // A square button sized by CSSize.padding35, centered vertically, with a dummy spacer
            // on each side.
            LinearParam l_param = new LinearParam(CSSize.padding35, CSSize.padding35, 0, 0, Gravity.CENTER);
            this.addView(check, l_param);

            this.addView(CreateUtil.createDummyView(getContext(), false, 0,CSSize.padding10));
            label = CreateUtil.createLabel(getContext(), Gravity.LEFT | Gravity.CENTER_VERTICAL, 15, CSHeader.getTextNormalColor());
            label.setTypeLabelLen(0);
            label.setPadding(size, CSSize.padding15, size, CSSize.padding15);
            l_param = new LinearParam(0, LayoutParams.WRAP_CONTENT, 1);
            this.addView(label, l_param);
        }
    }

    /**
     * Uses String.compareTo, so ordering is case-sensitive: names in upper case sort before lower
     * case, for example "Zeta" before "alpha".
     */
    static class AscCompare implements Comparator<File>{
        @Override
        public int compare(File o1, File o2) {
            return o1.getName().compareTo(o2.getName());
        }
    }

    /**
     * Orders folders before files and treats two folders or two files as equal, so the name order
     * from an earlier stable sort is kept inside each group.
     */
    static class FolderCompare implements Comparator<File> {
        @Override
        public int compare(File o1, File o2) {
            if(o1.isDirectory() == false && o2.isDirectory()){
                return 1;
            } else if(o1.isDirectory() && o2.isDirectory() == false){
                return -1;
            } else {
                return 0;
            }
        }
    }

    /**
     * Record row for the text export, extending CellListLayout with a check button inserted at
     * index 0 of the cell's children.
     */
    class CellTextLayout extends CellListLayout {
        BRButton check;
        CellTextLayout() {
            super(BackupRestoreView.this.getContext());
            int size = CSSize.padding10;
            check = CreateUtil.createButton(getContext(), 0, null);
            // The button is CSSize.CalMonWeekHeight square with a CSSize.padding10 margin, which
            // is why the record list shifts the main content right by CalMonWeekHeight plus a
            // small gap.
            FrameParam param = new FrameParam(size, 0, 0, size, CSSize.CalMonWeekHeight, CSSize.CalMonWeekHeight, Gravity.CENTER_VERTICAL);
            check.setLayoutParams(param);
            addView(check, 0);
        }
    }
}
