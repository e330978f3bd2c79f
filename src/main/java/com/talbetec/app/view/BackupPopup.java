/*
 * Shows a popup that offers either the backup choices (email, memory) or the restore choices
 * (search, direct), depending on the type passed to show(). The constructor builds both button
 * groups once inside one vertical layout and hands it to a BRPopup. show() sets the title and
 * makes exactly one group visible. A button click forwards that button's id to the
 * OnBackUpPopupListener; the caller decides what to do and closes the popup through hide().
 */
package com.talbetec.app.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.talbetec.BRClass.control.BRButton;
import com.talbetec.BRClass.control.BRPopup;
import com.talbetec.BRClass.layout.BRLinear;
import com.talbetec.BRClass.layout.LinearParam;
import com.talbetec.BRClass.util.CreateUtil;
import com.talbetec.app.common.CSHeader;
import com.talbetec.app.common.CSSize;
import com.talbetec.app.common.CSStr;
import com.talbetec.app.common.CSTheme;
import com.jaldalor.cstandard.R;

public class BackupPopup extends View implements View.OnClickListener, BRPopup.OnPopupBtnListener{
	public static final int TYEP_BACKUP = 0;
	public static final int TYEP_RESTORE = 1;

	/**
	 * Backup ids 0 and 1 equal the loop indexes in the constructor, so they double as indexes into
	 * the backup text array.
	 */
	public final static int BTN_ID_EMAIL_B		= 0;
	public final static int BTN_ID_MEMORY_B	= 1;
	
	/**
	 * Restore ids start at 10; the constructor subtracts BTN_ID_SEARCH_R to index the restore
	 * texts, so 10 maps to the search text and 11 to the direct text.
	 */
	public final static int BTN_ID_SEARCH_R	= 10;
	public final static int BTN_ID_MEMORY_R	= 11;
	
	/**
	 * Receives the clicked button's view id, which is one of the four BTN_ID_ constants.
	 */
	public interface OnBackUpPopupListener{void onBackupSelected(int id);};
	private OnBackUpPopupListener m_listener;
	
	private BRPopup m_popup;
	private BRLinear m_layoutBackup;
	private BRLinear m_layoutRestore;
	
	public BackupPopup(Context context, OnBackUpPopupListener listener) {
		super(context);
		
		m_listener = listener;
		
		// Holds a top divider line and then both button groups; show() toggles which group is
		// visible instead of rebuilding buttons.
		BRLinear base = new BRLinear(context, BRLinear.VERTICAL);
		base.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

		View v = CreateUtil.createLineView(getContext(), true, 1, 
				CSTheme.getColor(CSTheme.ColorID.ID_COLOR_LINE)); 
		base.addView(v);
		
		String[]  texts = {CSStr.ID_EMAIL, CSStr.ID_MEMORY};
		String[] texts2 = {CSStr.ID_SEARCH_EX, CSStr.ID_DIRECT};
		
		m_layoutBackup = new BRLinear(context, BRLinear.VERTICAL);
		m_layoutRestore = new BRLinear(context, BRLinear.VERTICAL);
		
		int i;
		// The bounds 0..1 must stay in step with BTN_ID_EMAIL_B..BTN_ID_MEMORY_B and the length of
		// texts.
		for (i = 0; i <= 1; i++){
			m_layoutBackup.addView(createBtn(texts[i], i));
		}
		
		for (i = BTN_ID_SEARCH_R; i <= BTN_ID_MEMORY_R; i++){
			m_layoutRestore.addView(createBtn(texts2[i-BTN_ID_SEARCH_R], i));
		}

		base.addView(m_layoutBackup);
		base.addView(m_layoutRestore);
		
		m_popup = new BRPopup(getContext(), BRPopup.TYPE_POPUP_TOPCLOSE);
		m_popup.setCustomView(base);
		m_popup.setOnPopupBtnListener(this);
	}
	
	private BRButton createBtn(String text, int id){
		BRButton btnBackup = CreateUtil.createButton(getContext(), 
				text, 16, CSHeader.getTextNormalColor(), this);

		btnBackup.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
		// The row background is chosen from the theme at creation time, so a popup built before a
		// theme change keeps the old look.
		btnBackup.setBackgroundResource(CSTheme.gTheme==CSTheme.THEME_DARK? R.drawable.row_bg_d : R.drawable.row_bg);
		btnBackup.setPaddingLeft(CSSize.padding7);
		btnBackup.setLayoutParams(new LinearParam(
				LinearParam.MATCH_PARENT, CSSize.CommonCellHeight));
		
		btnBackup.setId(id);
		
		return btnBackup;
	}
	
	/**
	 * For a type other than the two constants, the title and group visibility stay as the previous
	 * call left them, and the popup is still shown.
	 */
	public void show(int type){
		if (type == TYEP_BACKUP){
			m_popup.setTextTitle(CSStr.ID_BACKUP);
			m_layoutBackup.setVisibility(VISIBLE);
			m_layoutRestore.setVisibility(GONE);
		}else if (type == TYEP_RESTORE){
			m_popup.setTextTitle(CSStr.ID_RESTORE);
			m_layoutBackup.setVisibility(GONE);
			m_layoutRestore.setVisibility(VISIBLE);
		}
		
		m_popup.show();
	}
	
	public boolean isShow(){
		return m_popup.isShow();
	}
	
	public void hide(){
		m_popup.close();
	}
	
	@Override
	public void onClick(View v) {
		// Only forwards the id; the popup stays open until the caller calls hide().
		m_listener.onBackupSelected(v.getId());
	}

	
	@Override
	public boolean onSelectPopupBtn(BRPopup popup, int id) {
		return true;
	}
}
