/*
 * Shows a read-only detail panel for one registered entry inside the common top layout: a titled
 * header with a divider, then four centered labels for name, room, professor and the content
 * field. show refills the labels from a RegistData each time it opens.
 */
package com.talbetec.app.view.table;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.talbetec.BRClass.control.BRLabel;
import com.talbetec.BRClass.layout.LinearParam;
import com.talbetec.BRClass.util.CreateUtil;
import com.talbetec.app.common.CSHeader;
import com.talbetec.app.common.CSSize;
import com.talbetec.app.common.CSStr;
import com.talbetec.app.common.CSTheme;
import com.talbetec.app.format.RegistData;
import com.talbetec.app.view.sub.CommonTopLayout;

public class TableDetailView extends CommonTopLayout
{
	private BRLabel m_labelName;
	private BRLabel m_labelRoom;
	private BRLabel m_labelProf;
	private BRLabel m_labelClass;

	public TableDetailView(Context context)
	{
		super(context, CSSize.TableDetailWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
		createControl();
	}

	private void createControl()
	{
		setTitle(CSStr.ID_DETAIL_VIEW);

		int nLineColor = CSTheme.getColor(CSTheme.ColorID.ID_COLOR_LINE);
		View viewLine = new View(getContext());
		viewLine.setBackgroundColor(nLineColor);
		// Inserted at position 1 of the base layout, so the divider sits right after its first
		// child rather than at the end.
		m_layoutBase.addView(viewLine, 1, new LinearParam(-1, CSSize.HeaderLineSize));

		int nTxtSize = 16;

		m_labelName = CreateUtil.createLabel(getContext(), Gravity.CENTER, nTxtSize, CSHeader.getTextNormalColor());
		m_labelRoom = CreateUtil.createLabel(getContext(), Gravity.CENTER, nTxtSize, CSHeader.getTextNormalColor());
		m_labelProf = CreateUtil.createLabel(getContext(), Gravity.CENTER, nTxtSize, CSHeader.getTextNormalColor());
		m_labelClass = CreateUtil.createLabel(getContext(), Gravity.CENTER, nTxtSize, CSHeader.getTextNormalColor());
		
		m_layoutBody.addView(m_labelName, new LinearParam(-1, CSSize.RegistBtnHeight, 0, CSSize.padding20, 0, 0));
		m_layoutBody.addView(m_labelRoom, new LinearParam(-1, CSSize.RegistBtnHeight));
		m_layoutBody.addView(m_labelProf, new LinearParam(-1, CSSize.RegistBtnHeight));
		m_layoutBody.addView(m_labelClass, new LinearParam(-1, CSSize.RegistBtnHeight, 0, 0, 0, CSSize.padding20));
	}

	public void show(RegistData data)
	{
		super.show();
		
		// The title holds tab-separated fields in the order name, room, professor, and missing
		// fields leave their labels blank. Example: Math, a tab, then B101 fills name and room and
		// leaves professor empty.
		String[] arrInfo = data.title.split("\t");
		
		// Clearing first keeps text from an earlier entry out of the labels this entry does not
		// fill.
		m_labelName.setText("");
		m_labelRoom.setText("");
		m_labelProf.setText("");
		m_labelClass.setText("");
		
		if(arrInfo != null)
		{
			if(arrInfo.length > 0)
				m_labelName.setText(CSStr.ID_SUBNAME + "  :  " + arrInfo[0]);
			if(arrInfo.length > 1)
				m_labelRoom.setText(CSStr.ID_ROOM + "  :  " + arrInfo[1]);
			if(arrInfo.length > 2)
				m_labelProf.setText(CSStr.ID_PROF + "  :  " + arrInfo[2]);
		}

		// The last label always shows data.content, however many title fields there were.
		m_labelClass.setText(CSStr.ID_WEEK_T + "  :  " + data.content);
	}
}
