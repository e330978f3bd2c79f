/*
 * A popup-style view that shows a grid of 14 app icons and opens the app linked to a tapped icon.
 * Its controls are built only on the first show(), and close() or the back key hide it again. Each
 * icon's view id is its array index. createControl picks the icon's picture and label by that
 * index, and onClick turns the same id back into a package name. Installed packages are launched
 * through the package manager. For any other package, a two-button popup appears, and its first
 * button opens the market page for that package.
 */
package com.talbetec.app.view.sub;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.talbetec.BRClass.common.App;
import com.talbetec.BRClass.control.BRImgBtn;
import com.talbetec.BRClass.control.BRLabel;
import com.talbetec.BRClass.control.BRPopup;
import com.talbetec.BRClass.layout.BRLinear;
import com.talbetec.BRClass.layout.LinearParam;
import com.talbetec.BRClass.util.BRUtil;
import com.talbetec.BRClass.util.CreateUtil;
import com.talbetec.BRClass.util.SizeCtrl;
import com.talbetec.app.common.CSHeader;
import com.talbetec.app.common.CSSize;
import com.talbetec.app.common.CSStr;
import com.talbetec.app.common.CSTheme;
import com.jaldalor.cstandard.R;

public class GoGGomView extends CommonTopLayout implements BRImgBtn.OnBtnClickListener, View.OnClickListener {

	/** 아이콘 */
	private IconView[] m_arrIcon;
	
	/**
	 * Icon indexes double as view ids: createControl calls setId(i) on icon i, and onClick
	 * compares v.getId() against these values.
	 */
	public static final int ID_NUM_0 = 0;
	public static final int ID_NUM_1 = 1;
	public static final int ID_NUM_2 = 2;
	public static final int ID_NUM_3 = 3;
	public static final int ID_NUM_4 = 4;
	public static final int ID_NUM_5 = 5;
	public static final int ID_NUM_6 = 6;
	public static final int ID_NUM_7 = 7;
	public static final int ID_NUM_8 = 8;
	public static final int ID_NUM_9 = 9;
	public static final int ID_NUM_10 = 10;
	public static final int ID_NUM_11 = 11;
	public static final int ID_NUM_12 = 12;
	public static final int ID_NUM_13 = 13;
	public static final int ID_NUM_14 = 14;
	public static final int ID_NUM_15 = 15;
	public static final int ID_NUM_16 = 16;
	public static final int ID_NUM_17 = 17;
	public static final int ID_NUM_18 = 18;
	public static final int ID_NUM_19 = 19;
	
	public GoGGomView(Context context) {
		// Only the popup size is fixed here; the title, divider and icon rows are created later by
		// show() through createControl.
		super(context, CSSize.GGOMPopupWidth, CSSize.GGOMPopupHeight);

	}

	/**
	 * 컨트롤 생성
	 */
	private void createControl()
	{
		// 전체 background color
		setBackgroundColor(CSHeader.getPopupHideColor());
		
		setTitle(CSStr.ID_TITLE_GGOM);
		
		// 상단이랑 하단이랑 구분되는 라인
		int lineColor = CSTheme.getColor(CSTheme.ColorID.ID_COLOR_LINE);
		View line = new View(getContext());
		line.setBackgroundColor(lineColor);
		// Placed at child index 1 of the base layout so the line sits after its first child,
		// dividing the top area from the body; ViewGroup.addView throws IndexOutOfBoundsException
		// if the base layout has no child yet.
		m_layoutBase.addView(line, 1, new LinearParam(LinearLayout.LayoutParams.MATCH_PARENT, CSSize.HeaderLineSize));
		
		// 첫번째 라인
		BRLinear layout1 = new BRLinear(getContext(), LinearLayout.HORIZONTAL);
		// 두번째 라인
		BRLinear layout2 = new BRLinear(getContext(), LinearLayout.HORIZONTAL);
		// 세번째 라인
		BRLinear layout3 = new BRLinear(getContext(), LinearLayout.HORIZONTAL);
		// 네번째 라인
		BRLinear layout4 = new BRLinear(getContext(), LinearLayout.HORIZONTAL);

		// Each row is one icon height plus 15 scaled units, the same spacing value that is passed
		// to every icon's LinearParam below, so one row of icons fits its row.
		m_layoutBody.addView(layout1, LinearLayout.LayoutParams.MATCH_PARENT, SizeCtrl.transWidthForCheckReal(15) + CSSize.GGOMIconSizeH);
		m_layoutBody.addView(layout2, LinearLayout.LayoutParams.MATCH_PARENT, SizeCtrl.transWidthForCheckReal(15) + CSSize.GGOMIconSizeH);
		m_layoutBody.addView(layout3, LinearLayout.LayoutParams.MATCH_PARENT, SizeCtrl.transWidthForCheckReal(15) + CSSize.GGOMIconSizeH);
		m_layoutBody.addView(layout4, LinearLayout.LayoutParams.MATCH_PARENT, SizeCtrl.transWidthForCheckReal(15) + CSSize.GGOMIconSizeH);
		
		// Fourteen icons split into rows of four give rows of 4, 4, 4 and 2.
		m_arrIcon = new IconView[14];
		for(int i=0; i<m_arrIcon.length; i++)
		{
			m_arrIcon[i] = new IconView(getContext());
			m_arrIcon[i].setOnClickListener(this);
			m_arrIcon[i].setId(i);
			
			BRLinear target = null;
			// Rows are chosen by index ranges: i=0..3 go to layout1, 4..7 to layout2, 8..11 to
			// layout3 and 12..13 to layout4, so i=9 fails i > 11 and passes i > 7, landing in
			// layout3.
			if(i > 11)
				target = layout4;
			else if(i > 7)
				target = layout3;
			else if(i > 3)
				target = layout2;
			else
				target = layout1;
			
			target.addView(m_arrIcon[i], new LinearParam(CSSize.GGOMIconSizeW, CSSize.GGOMIconSizeH, 0, SizeCtrl.transWidthForCheckReal(15), SizeCtrl.transWidthForCheckReal(15), 0, 0));
			
			// The drawable and label set for each index must stay matched with the package name
			// that onClick picks for the same id, or a tap would open a different app from the one
			// shown.
			if(i == ID_NUM_0)
			{
				m_arrIcon[ID_NUM_0].icon.setBackgroundResource(R.drawable.icon_cs);
				m_arrIcon[ID_NUM_0].label.setText(CSStr.ID_APP_CS);
			}
			else if(i == ID_NUM_1)
			{
				m_arrIcon[ID_NUM_1].icon.setBackgroundResource(R.drawable.icon_pm);
				m_arrIcon[ID_NUM_1].label.setText(CSStr.ID_APP_PM);
			}
			else if(i == ID_NUM_2)
			{
				m_arrIcon[ID_NUM_2].icon.setBackgroundResource(R.drawable.icon_ch);
				m_arrIcon[ID_NUM_2].label.setText(CSStr.ID_APP_CH);
			}
			else if(i == ID_NUM_3)
			{
				m_arrIcon[ID_NUM_3].icon.setBackgroundResource(R.drawable.icon_sr);
				m_arrIcon[ID_NUM_3].label.setText(CSStr.ID_APP_SR);
			}
			else if(i == ID_NUM_4)
			{
				m_arrIcon[ID_NUM_4].icon.setBackgroundResource(R.drawable.icon_cd);
				m_arrIcon[ID_NUM_4].label.setText(CSStr.ID_APP_CD);
			}
			else if(i == ID_NUM_5)
			{
				m_arrIcon[ID_NUM_5].icon.setBackgroundResource(R.drawable.icon_cp);
				m_arrIcon[ID_NUM_5].label.setText(CSStr.ID_APP_CP);
			}
			else if(i == ID_NUM_6)
			{
				m_arrIcon[ID_NUM_6].icon.setBackgroundResource(R.drawable.icon_rm);
				m_arrIcon[ID_NUM_6].label.setText(CSStr.ID_APP_RM);
			}
			else if(i == 7)
			{
				m_arrIcon[ID_NUM_7].icon.setBackgroundResource(R.drawable.icon_sc);
				m_arrIcon[ID_NUM_7].label.setText(CSStr.ID_APP_SC);
			}
			else if(i == ID_NUM_8)
			{
				m_arrIcon[ID_NUM_8].icon.setBackgroundResource(R.drawable.icon_tn);
				m_arrIcon[ID_NUM_8].label.setText(CSStr.ID_APP_TN);
			}
			else if(i == ID_NUM_9)
			{
				m_arrIcon[ID_NUM_9].icon.setBackgroundResource(R.drawable.icon_ct);
				m_arrIcon[ID_NUM_9].label.setText(CSStr.ID_APP_CT);
			}
			else if(i == ID_NUM_10)
			{
				m_arrIcon[ID_NUM_10].icon.setBackgroundResource(R.drawable.icon_np);
				m_arrIcon[ID_NUM_10].label.setText(CSStr.ID_APP_NP);
			}
			else if(i == ID_NUM_11)
			{
				m_arrIcon[ID_NUM_11].icon.setBackgroundResource(R.drawable.icon_at);
				m_arrIcon[ID_NUM_11].label.setText(CSStr.ID_APP_AT);
			}
			else if(i == 12)
			{
				m_arrIcon[ID_NUM_12].icon.setBackgroundResource(R.drawable.icon_ti);
				m_arrIcon[ID_NUM_12].label.setText(CSStr.ID_APP_TI);
			}
			else if(i == ID_NUM_13)
			{
				m_arrIcon[ID_NUM_13].icon.setBackgroundResource(R.drawable.icon_dt);
				m_arrIcon[ID_NUM_13].label.setText(CSStr.ID_APP_DT);
			}
		}
	}
	
	/**
	 * 화면에 그리기
	 */
	@Override
	public void show() {

		// The empty body shows that controls were never built; later calls skip createControl,
		// which keeps the rows and the divider line from being added a second time.
		if(m_layoutBody.getChildCount() == 0)
			createControl();
		
		setVisibility(View.VISIBLE);
	}
	
	/**
	 * 닫기
	 */
	public void close()
	{
		// GONE hides the view and frees its layout space while keeping the built icons for the
		// next show().
		setVisibility(View.GONE);
	}
	
	/**
	 * 폰에 백키 눌렀을때
	 */
	@Override
	public void preesBackKey() {
		close();
	}

	/**
	 * 버튼 눌렀을때 이벤트
	 */
	@Override
	public void onBtnClick(View v) {

		// Only the back button is handled here; icon taps go through onClick.
		if(v.equals(m_btnBack))
		{
			preesBackKey();
		}
	}

	/**
	 * 아이콘 뷰 눌렀을때 이벤트 처리
	 */
	@Override
	public void onClick(View v) {
		// The id is the icon index set in createControl. Each branch below sets the popup text
		// from a CSStr entry and picks the package to open.
		final int id = v.getId();
		final String packageName;
		String strName = "";
		String msg = "";
		
		if(id == ID_NUM_0)
		{
			strName = CSStr.get(571);
			packageName = "com.jaldalor.cplan";
		}
		else if(id == ID_NUM_1)
		{
			strName = CSStr.get(572);
			packageName = "com.jaldalor.pocketm";
		}
		else if(id == ID_NUM_2)
		{
			strName = CSStr.get(566);
			packageName = "com.jaldalor.chouse";
		}
		else if(id == ID_NUM_3)
		{
			strName = CSStr.get(567);
			packageName = "com.jaldalor.receivercard";
		}
		else if(id == ID_NUM_4)
		{
			strName = CSStr.get(574);
			packageName = "com.jaldalor.ggdiary";
		}
		else if(id == ID_NUM_5)
		{
			strName = CSStr.get(573);
			packageName = "com.jaldalor.cpicmng";
		}
		else if(id == ID_NUM_6)
		{
			strName = CSStr.get(569);
			packageName = "com.jaldalor.receipt";
		}
		else if(id == ID_NUM_7)
		{
			strName = CSStr.get(570);
			packageName = "com.jaldalor.scalcu";
		}
		else if(id == ID_NUM_8)
		{
			strName = CSStr.get(579);
			packageName = "com.jaldalor.thanksnote";
		}
		else if(id == ID_NUM_9)
		{
			strName = CSStr.get(576);
			packageName = "com.jaldalor.ggtodo";
		}
		else if(id == ID_NUM_10)
		{
			strName = CSStr.get(577);
			packageName = "com.jaldalor.ggnotepad";
		}
		else if(id == ID_NUM_11)
		{
			strName = CSStr.get(575);
			packageName = "com.jaldalor.cdiary";
		}
		else if(id == 12)
		{
			strName = CSStr.get(580);
			packageName = "com.jaldalor.ggtimetalbe";
		}
		else if(id == ID_NUM_13)
		{
			strName = CSStr.get(581);
			packageName = "com.jaldalor.ggdiet";
		}
		else
			packageName = "";
		
		msg = strName;
		
		// An installed package is launched directly; otherwise the user is offered the market page
		// through a popup.
		if(BRUtil.isAppInstalled(packageName))
		{
			PackageManager pm = App.getMainActivity().getPackageManager();
			Intent intent = pm.getLaunchIntentForPackage(packageName);
			// CLEAR_TASK clears the target's existing task before the activity starts, and
			// SINGLE_TOP avoids a second copy when its activity is already on top.
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
			intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			
			App.getMainActivity().startActivity(intent);
		}
		else
		{
			// TYPE_POPUP_BTN2 gives the popup two buttons, and its message is the app name chosen
			// above.
			final BRPopup popup = new BRPopup(getContext(), BRPopup.TYPE_POPUP_BTN2);
			popup.show(msg);
			popup.setOnPopupBtnListener(new BRPopup.OnPopupBtnListener() {

				// Index 0 is the first button, which opens the market entry for the captured
				// packageName; the second button takes no action beyond returning.
				@Override
				public boolean onSelectPopupBtn(BRPopup v, int index) {
					// 0: 마켓으로 이동
					if(index == 0)
						BRUtil.goMarket(true, packageName, getContext());
					
					return true;
				}
			});
			popup.show();
		}
	}
	
	/**
	 * A vertical cell with a picture view on top and a label under it; createControl reaches both
	 * fields directly to set the drawable and text.
	 */
	class IconView extends BRLinear
	{
		View icon;
		BRLabel label;
		
		public IconView(Context context)
		{
			super(context);
			int padding10 = CSSize.padding10;
			
			setOrientation(BRLinear.VERTICAL);
			
			int labelSize = 14;
			
			icon = new View(getContext());
			label = CreateUtil.createLabel(getContext(), Gravity.CENTER, labelSize, CSTheme.getColor(CSTheme.ColorID.ID_COLOR_TEXT));
			
			// The picture is a fixed square of GGOMImgSize, with padding10 on two sides.
			addView(icon, new LinearParam(CSSize.GGOMImgSize, CSSize.GGOMImgSize, 0, 1, 0, padding10, 0, padding10));
			addView(label, new LinearParam(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1, 0, 0, 0, 0, 0));
		}
	}
}
