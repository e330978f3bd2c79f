/*
 * Shows one timetable as a grid of subject cells, lets the user edit a cell in a SubjectSetView
 * overlay, and switches tables from a popup list when more than one exists. show(TableData) stores
 * the table in m_curData, creates the TimeTable grid on first use, sizes it and paints each cell.
 * Edits come back through the OnSubjectSetListener callbacks, which change m_curData.arrSub in
 * place, save it through CSDataCtrl, redraw and notify the owner. A flag records whether anything
 * changed, so closing the view asks the owner to refresh its calendar only after a real edit.
 */
package com.talbetec.app.view.table;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.talbetec.BRClass.common.App;
import com.talbetec.BRClass.control.BRButton;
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
import com.talbetec.app.common.CSTheme.ColorID;
import com.talbetec.app.common.CSTheme.ImageID;
import com.talbetec.app.format.TableData;
import com.talbetec.app.format.TableSub;
import com.talbetec.app.view.sub.CommonTopLayout;
import com.talbetec.app.view.table.SubjectSetView.OnSubjectSetListener;
import com.talbetec.app.view.table.TimeTable.OnTableSelectListener;

import java.util.ArrayList;

/**
 * Acts as the click target for its own views, the cell-selection listener of TimeTable and the
 * result listener of SubjectSetView.
 */
public class TimeTableView extends CommonTopLayout implements OnClickListener, OnTableSelectListener, OnSubjectSetListener
{
    /**
     * Callbacks to the owner: modifySubject after every saved edit, showTableMenu just before a
     * message popup, and refreshCalendarView when the view closes after edits.
     */
    public interface OnTableViewListener
    {
        public void refreshCalendarView();
        public void modifySubject(final TableData data);
        public void showTableMenu();
    }
    
    /**
     * Must not be null: onClose and both edit callbacks call it without a check.
     */
    private OnTableViewListener m_listener;
    
    /**
     * Created on the first show() that has data; refreshLayout skips it until then.
     */
    private TimeTable m_table;
    /**
     * Created on the first cell selection, then hidden and shown as needed.
     */
    private SubjectSetView m_vSetSubjet;
    /**
     * The table on screen; edits change its arrSub cells in place and then hand the same object to
     * modifyTableData.
     */
    private TableData m_curData;
    
    /**
     * Set by either edit callback and cleared by show() and onClose(), so it covers only edits to
     * the table currently shown.
     */
    private boolean m_isModify;
    
    public TimeTableView(Context context, OnTableViewListener listener)
    {
        super(context, -1, CSSize.TableViewHeight);
        
        m_listener = listener;
        
        createControl();
    }

    @Override
    public void onClick(View v)
    {
       
    }
    
    /**
     * Rebuilds the header bar as back button, then a weighted frame holding the title, and adds a
     * divider line under the header.
     */
    private void createControl()
    {
        setTitle(CSStr.ID_TABLE);
        
        setPadding(CSSize.padding20);
        
        m_layoutTop.setLayoutParams(new LinearParam(-1, CSSize.HeaderHeight));
        // Clearing the bar lets the back button and title be added again below in the new
        // arrangement, since Android refuses to add a view that still has a parent.
        m_layoutTop.removeAllViews();
        
        LinearParam lp = new LinearParam(CSSize.CalMoveHeight, CSSize.CalMoveHeight);
        lp.gravity = Gravity.CENTER_VERTICAL;
        lp.leftMargin = CSSize.padding5;
        lp.rightMargin = CSSize.padding30;
        m_layoutTop.addView(m_btnBack, lp);
     
        FrameParam fp;
        BRFrame layoutFrame =new BRFrame(getContext());
        
        // Zero width with weight 1 gives the title frame all width left after the back button.
        m_layoutTop.addView(layoutFrame, new LinearParam(0, -1, 1));
        fp = new FrameParam(0, 0, 0, CSSize.padding40, -2, -1, Gravity.CENTER);
        layoutFrame.addView(m_labelTitle, fp);
        
        int color = CSTheme.getColor(ColorID.ID_COLOR_LINE);
        
        View view = new View(getContext());
        view.setBackgroundColor(color);
        // Inserted at index 1 so the line sits directly after the first child of m_layoutBase
        // rather than at the end.
        m_layoutBase.addView(view,  1, new LinearParam(-1, CSSize.HeaderLineSize));
        
        m_layoutBase.setPadding(0, 0, 0, CSSize.padding20);
    }
    
    /**
     * The editor covers this whole frame and starts hidden; selectedCell shows it.
     */
    private void crateSetSubjet()
    {
        m_vSetSubjet = new SubjectSetView(getContext(), this);
        addView(m_vSetSubjet, new FrameParam(0, 0, 0, 0, -1, -1));
        
        m_vSetSubjet.setVisibility(View.GONE);
    }
    
    /**
     * Height 0 with weight 1 makes the grid fill the body below the header; the background follows
     * the dark or light theme.
     */
    private void creatTable()
    {
        m_table = new TimeTable(getContext(), this);  
        m_table.setBackgroundColor(CSTheme.gTheme == CSTheme.THEME_DARK ? 0xff222222 : 0xffFAFAFA);
        m_layoutBody.addView(m_table, new LinearParam(-1, 0, 1, 0, 0, 0, 0));
    }
    
    /**
     * Looks the table up through fineTableData; a null result makes show(TableData) return after
     * only showing the frame.
     */
    public void show(int nIndex)
    {
        show(CSDataCtrl.getInstance().fineTableData(nIndex));
    }

    /**
     * super.show() runs before the null check, so the view becomes visible even with no data and
     * keeps whatever it showed before.
     */
    public void show(final TableData data)
    {
        super.show();
        
        if(data == null)
            return;
        
        ArrayList<TableData> arrTable = CSDataCtrl.getInstance().getTableArray();
        // The combo icon and click handler are added only when there are at least two tables. With
        // one table the icon is removed but an earlier handler may stay; it then does nothing
        // because it checks the count again.
        if(arrTable.size() > 1)
        {
            m_labelTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, CSTheme.getImg(ImageID.ID_COMBO_EMPTY), 0);
            m_labelTitle.setOnClickListener(new OnClickListener()
                                            {
                @Override
                public void onClick(View v)
                {
                    // The list is read again at click time, so tables added or removed since
                    // show() are reflected.
                    ArrayList<TableData> arr = CSDataCtrl.getInstance().getTableArray();
                    if(arr.size() > 1)
                    {
                        ArrayList<String> arrName = new ArrayList<String>();
                        ArrayList<Integer> arrID = new ArrayList<Integer>();
                        for(int i=0; i<arr.size(); i++)
                        {
                            arrName.add(arr.get(i).title);
                            arrID.add(arr.get(i).tableID);
                        }
                        
                        // One popup is created and kept; its show() rebuilds the buttons each
                        // time.
                        if(m_popupList == null)
                        {
                            m_popupList = new TableListPopup(getContext());
                            addView(m_popupList, -1, -1);
                        }

                        m_popupList.show(arrName, arrID);
                    }
                }
            });
            
        }
        else
            m_labelTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        
        setTitle(data.title);
        
        m_curData = data;
        
        m_isModify = false;
        
        if(m_table == null)
            creatTable();
        
        refreshTimeTable();
    }
    
    /**
     * Closes the topmost layer first: the table list, then the subject editor, and only then the
     * view itself.
     */
    public void pressBackKey()
    {
        if(m_popupList != null && m_popupList.getVisibility() == View.VISIBLE)
        {
            m_popupList.hide();
        }
        else if(m_vSetSubjet != null && m_vSetSubjet.getVisibility() == View.VISIBLE)
        {
            m_vSetSubjet.hide();
        }
        else
        {
            onClose();
        }
    }
    
    protected void onClose()
    {
        super.onClose();
        
        // The owner hears about edits once per session, when the view closes, not after each
        // change.
        if(m_isModify)
            m_listener.refreshCalendarView();
        
        m_isModify = false;
    }
    
    /**
     * Recomputes the view size for the current fold state and passes it down to the grid and the
     * editor.
     */
    public void refreshLayout()
    {
        int width;
        
        if(App.gPoldState == CSHeader.FOLD_ST_FLAT)
        {
            width = SizeCtrl.getCurDeviceWidthFold() - CSSize.padding50;
        }
        else
            width = SizeCtrl.getCurDeviceWidthPixel() - CSSize.padding50;
                
        // These CSSize fields are static, so the new width and height are seen by every other user
        // of CSSize.
        CSSize.TableViewWidth = width;
        
        int gap = SizeCtrl.getLongDisplay() ? 1120 : 1075;
        if(App.gPoldState == CSHeader.FOLD_ST_FLAT)
            gap = 1060;
        
        CSSize.TableViewHeight = SizeCtrl.transHeightForCheck(gap);
        // The recomputed height is applied to m_layoutBase.
        BRUtil.changeParam(m_layoutBase, -1, CSSize.TableViewHeight);
        
        if(m_table != null)
            m_table.refreshLayout();
        
        if(m_vSetSubjet != null)
        {
            m_vSetSubjet.refreshLayout();
            // The cell texts are repainted after the editor is laid out again.
            refreshText();
        }
    }
    
    /**
     * Needs m_table and m_curData, which show() sets first. Rows are class periods and columns are
     * days: startClass 1 to endClass 7 with endDay 5 gives a 7 by 5 grid.
     */
    private void refreshTimeTable()
    {
        int nRow = m_curData.endClass - m_curData.startClass + 1;
        int nCol = m_curData.endDay;
        
        m_table.refresh(nRow, nCol, m_curData, true);
        
        refreshText();
    }
    
    /**
     * Clears every cell of arrSub and repaints the ones that hold a subject; a null cell stays
     * cleared with no colour set. The loops follow arrSub's own sizes, not the grid's.
     */
    private void refreshText()
    {
        if(m_curData == null || m_curData.arrSub == null)
            return;
        
        int nRow = m_curData.arrSub.length;
        
        for(int i=0; i<nRow; i++)
        {
            for(int j=0; j<m_curData.arrSub[i].length; j++)
            {
                m_table.clear(i, j);
                
                if(m_curData.arrSub[i][j] == null)
                    continue;
                
                // Number of class periods, the same count used for rows in refreshTimeTable.
                int nTotalDay = m_curData.endClass - m_curData.startClass + 1;
                 
                TableSub tableSub = m_curData.arrSub[i][j];
                if(!CSHeader.isEmpty(tableSub.name))
                    m_table.setText(i, j, tableSub, nTotalDay);
                
                String color = m_curData.arrSub[i][j].color;
                
                // White or empty stored colours fall back to the theme background, so such cells
                // also turn dark in the dark theme.
                int col = CSTheme.gTheme == CSTheme.THEME_DARK ? 0xff333333 : 0xffffffff;
                if(!CSHeader.isEmpty(color) && !"FFFFFF".equals(color))
                    col = BRUtil.dec("FF" + color);

                m_table.setCellColor(i, j, col);
            }
        }
    }
    
    /**
     * The grid reports column first, but arrSub is indexed by row, then column. The null test
     * comes first, so name is read only from an existing cell.
     */
    @Override
    public void selectedCell(int nCol, int nRow)
    {
        if(m_vSetSubjet == null)
            crateSetSubjet();
        
        if(m_curData.arrSub[nRow][nCol] == null || !CSHeader.isEmpty(m_curData.arrSub[nRow][nCol].name))
        {
            m_vSetSubjet.show(m_curData, nRow, nCol);
        }
        else
            m_vSetSubjet.show(m_curData, nRow, nCol);
    }
    
    /**
     * Removes a subject everywhere: every cell with the same name is cleared in place with
     * clear(), so the slot stays non-null. Each non-null cell must have a non-null name here. The
     * change is then saved, flagged, redrawn and sent to the owner.
     */
    @Override
    public void onCloseSubRemove(TableSub sub)
    {
        int nRow = m_curData.arrSub.length;
        
        for(int i=0; i<nRow; i++)
        {
            for(int j=0; j<m_curData.arrSub[i].length; j++)
            {
                if(m_curData.arrSub[i][j] == null)
                    continue;
                
                String name = m_curData.arrSub[i][j].name;
                if(name.equals(sub.name))
                    m_curData.arrSub[i][j].clear();
            }
        }
        
        if(m_vSetSubjet != null)
            m_vSetSubjet.hide();

        CSDataCtrl.getInstance().modifyTableData(m_curData);
        
        m_isModify = true;
        refreshTimeTable();
        
        m_listener.modifySubject(m_curData);
    }

    @Override
    public void onCloseSubjectSet(TableSub data, String strOld, String strPopup)
    {
        if(m_vSetSubjet != null)
            m_vSetSubjet.hide();
        
        // All cells holding a subject with this name or its old name are cleared first, so a
        // subject moved to other slots, or renamed, does not keep its old ones.
        int nTmpRow = m_curData.arrSub.length;
        
        for(int i=0; i<nTmpRow; i++)
        {
            for(int j=0; j<m_curData.arrSub[i].length; j++)
            {
                // Cleared cells stay non-null, so these slots are refilled with new objects in the
                // next loop.
                if(m_curData.arrSub[i][j] != null && (data.name.equals(m_curData.arrSub[i][j].name) || strOld.equals(m_curData.arrSub[i][j].name)))
                        m_curData.arrSub[i][j].clear();
            }
        }

        // each class entry is encoded as row * 100 + column
        for(int i=0; i<data.arrClass.size(); i++)
        {
            // For example, 203 gives row 2 and column 3; a column must stay below 100 to decode
            // correctly.
            int nRow = data.arrClass.get(i) / 100;
            int nCol = data.arrClass.get(i) % 100;
            
            // Each slot gets its own TableSub, so a later clear() on one slot leaves the others
            // alone.
            m_curData.arrSub[nRow][nCol] = new TableSub(data);
        }
        
        CSDataCtrl.getInstance().modifyTableData(m_curData);
        
        m_isModify = true;
        refreshTimeTable();
        
        m_listener.modifySubject(m_curData);
        
        // The owner's table menu is opened first, then the message popup.
        if(!CSHeader.isEmpty(strPopup))
        {
            m_listener.showTableMenu();
            new BRPopup(getContext(), strPopup).show();
        }
    }
    
    /**
     * Created on the first title click and kept for reuse.
     */
    TableListPopup m_popupList;
    
    /**
     * Full-size dimmed overlay with a centred list of table buttons; tapping outside the list
     * closes it.
     */
    class TableListPopup extends BRFrame implements OnClickListener
    {
        private LinearLayout m_layoutMain;
        private BRLabel m_labelTitle;
        private BRButton[] m_ArrBtn;
        
        public TableListPopup(Context context)
        {
            super(context);

            createControl();
        }

        private void createControl()
        {
            // A clickable overlay takes the touches, so views underneath don't react while the
            // list is open.
            setClickable(true);
            setBackgroundColor(CSHeader.getPopupHideColor());
            setVisibility(View.GONE);
            
            setOnClickListener(this);
            FrameParam fp;
           
            m_layoutMain = new LinearLayout(getContext());
            m_layoutMain.setOrientation(LinearLayout.VERTICAL);
            m_layoutMain.setBackgroundResource(CSTheme.getImg(ImageID.ID_BG_POPUP));
            fp = new FrameParam(CSSize.SelectKindWidth, -2);
            fp.gravity = Gravity.CENTER;
            addView(m_layoutMain, fp);
            
            // The title label is created once; show() adds it again as the first row each time.
            m_labelTitle = CreateUtil.createLabel(getContext(), Gravity.CENTER, 16, CSTheme.getColor(ColorID.ID_COLOR_TEXT), CSTheme.getColor(ColorID.ID_COLOR_TITLE));
            m_labelTitle.setText(CSStr.ID_SELECT_TABLE);
            m_labelTitle.setBold();
            m_labelTitle.setBackground(DrawUtil.getRectBorder(0, CSTheme.getColor(ColorID.ID_COLOR_TITLE), CSSize.HeaderLineSize, 8));
        }

        /**
         * Both lists are parallel and must be the same length. Up to 10 tables fit in a box that
         * wraps its content. With more, for example 12, the buttons go into a ScrollView and the
         * box height is fixed at 11 times RegistBtnHeight.
         */
        public void show(ArrayList<String> arrayList, ArrayList<Integer> arrayId)
        {
            setVisibility(View.VISIBLE);
            
            m_layoutMain.removeAllViews();
            m_layoutMain.addView(m_labelTitle, new LinearParam(-1, CSSize.RegistBtnHeight));
            FrameParam fp;
            
            m_ArrBtn = new BRButton[arrayList.size()];
            if(m_ArrBtn.length <= 10)
            {
                fp = new FrameParam(CSSize.SelectKindWidth, -2);
                fp.gravity = Gravity.CENTER;
                m_layoutMain.setLayoutParams(fp);
                for(int i=0; i<m_ArrBtn.length; i++)
                {
                    m_ArrBtn[i] = CreateUtil.createButton(getContext(), Gravity.CENTER, 15, CSTheme.getColor(ColorID.ID_COLOR_TITLE));
                    m_ArrBtn[i].setOnClickListener(this);
                    m_ArrBtn[i].setBackground(DrawUtil.getRectBorder(0, CSTheme.getColor(ColorID.ID_COLOR_LINE), 1, 8));
                    // The button id holds the tableID, so onClick can tell which table was picked.
                    m_ArrBtn[i].setId(arrayId.get(i));
                    m_ArrBtn[i].setText(arrayList.get(i));
                    m_layoutMain.addView(m_ArrBtn[i], new LinearParam(-1, CSSize.SelectKindCellHeight, 0, CSSize.padding10, 0, CSSize.padding10, 0));
                }
            }
            else
            {
                fp = new FrameParam(CSSize.SelectKindWidth, CSSize.RegistBtnHeight*11);
                fp.gravity = Gravity.CENTER;
                m_layoutMain.setLayoutParams(fp);
                
                ScrollView scroll = new ScrollView(getContext());
                BRLinear linear = new BRLinear(getContext(), LinearLayout.VERTICAL);
                m_layoutMain.addView(scroll);
                scroll.addView(linear);
                
                for(int i=0; i<m_ArrBtn.length; i++)
                {
                    m_ArrBtn[i] = CreateUtil.createButton(getContext(), Gravity.CENTER, 15, CSTheme.getColor(ColorID.ID_COLOR_TITLE));
                    m_ArrBtn[i].setOnClickListener(this);
                    m_ArrBtn[i].setBackground(DrawUtil.getRectBorder(0, CSTheme.getColor(ColorID.ID_COLOR_LINE), 1, 8));
                    m_ArrBtn[i].setId(arrayId.get(i));
                    m_ArrBtn[i].setText(arrayList.get(i));
                    linear.addView(m_ArrBtn[i], new LinearParam(-1, CSSize.SelectKindCellHeight, 0, CSSize.padding10, 0, CSSize.padding10, 0));
                }
            }
        }
        
        public void hide()
        {
            setVisibility(View.GONE);
        }
        
        @Override
        public void onClick(View v)
        {
            // A tap on the dimmed background only closes the list.
            if(v.equals(this))
            {
                hide();
                return;
            }
            
            hide();
            
            int id = v.getId();
            // Only ids at or above TABLE_UNIQUE_ID are remembered as the last table; the id is
            // then passed to show(int) in either case.
            if(id >= CSHeader.TABLE_UNIQUE_ID)
            {
                CSDataCtrl.getPFC().setInt("KEY_LAST_TABLE_ID", id);
                CSDataCtrl.getPFC().commit();
            }
            TimeTableView.this.show(id);
        }
    }
}
