/*
 * Provides a centered popup shell: a dimmed full-screen frame holding a vertical panel with a
 * header bar and an empty body, which subclasses fill through m_layoutBody. The header holds a
 * back button, a centered title and, in the right slot, either an optional function button or a
 * spacer view. The back button goes through onClose, which subclasses may override, while
 * preesBackKey and hide close the popup directly.
 */
package com.talbetec.app.view.sub;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.talbetec.BRClass.control.BRImgBtn;
import com.talbetec.BRClass.control.BRLabel;
import com.talbetec.BRClass.layout.BRFrame;
import com.talbetec.BRClass.layout.BRLinear;
import com.talbetec.BRClass.layout.FrameParam;
import com.talbetec.BRClass.layout.LinearParam;
import com.talbetec.BRClass.util.CreateUtil;
import com.talbetec.app.common.CSHeader;
import com.talbetec.app.common.CSSize;
import com.talbetec.app.common.CSTheme;

public class CommonTopLayout extends BRFrame {
	protected BRLinear m_layoutBase;
	protected BRLinear m_layoutTop;
	/**
	 * Created only when the constructor receives a non-negative nFuc; otherwise it stays null.
	 */
	protected BRImgBtn m_btnFuc;
	protected BRImgBtn m_btnBack;
	protected BRLabel m_labelTitle;

	protected BRLinear m_layoutBody;

	public CommonTopLayout(Context context) {
		super(context);
		// -1 means no function button.
		createControl(-1, CSSize.CommonTLWidth, CSSize.CommonTLHeight);
	}

	public CommonTopLayout(Context context, int nFuc) {
		super(context);
		createControl(nFuc, CSSize.CommonTLWidth, CSSize.CommonTLHeight);
	}

	public CommonTopLayout(Context context, int width, int height) {
		super(context);
		createControl(-1, width, height);
	}
	public CommonTopLayout(Context context, int width, int height, int nFuc) {
		super(context);
		createControl(nFuc, width, height);
	}

	private void createControl(int nFuc, int width, int height) {
		setBackgroundColor(CSHeader.getPopupHideColor());
		setClickable(true);

		m_layoutBase = new BRLinear(getContext(), BRLinear.VERTICAL);
		m_layoutBase.setBackground(CSTheme.getDrawable(CSTheme.DrawID.ID_POPUP_BG));
		addView(m_layoutBase, new FrameParam(0, 0, 0, 0, width, height, Gravity.CENTER));

		m_layoutTop = new BRLinear(getContext(), BRLinear.HORIZONTAL);
		m_layoutTop.setBackground(CSTheme.getDrawable(CSTheme.DrawID.ID_HEADER_BG));
		m_layoutBase.addView(m_layoutTop, -1, CSSize.CommontTopHeight);

		int nColor = CSTheme.getColor(CSTheme.ColorID.ID_COLOR_TEXT);
		int nImgB = CSTheme.getImg(CSTheme.ImageID.ID_IMG_BACK);
		int nImgC = CSTheme.getImg(CSTheme.ImageID.ID_IMG_CIRCLE);

		{
			// nFuc fills the argument slot where the back button gets its image id, so it is the
			// function button's foreground image; this button gets no click listener here.
			if (nFuc >= 0) {
				m_btnFuc = new BRImgBtn(getContext(), nImgC, nFuc, null);
			}
			m_btnBack = new BRImgBtn(getContext(), nImgC, nImgB, new BRImgBtn.OnBtnClickListener() {
				@Override
				public void onBtnClick(View v) {
					onClose();
				}
			});
		
			// The two side slots mirror each other, with padding5 on the outer edge and padding30
			// toward the title, so the title's weighted cell sits between them.
			LinearParam param = new LinearParam(CSSize.RegistBtnHeight, CSSize.RegistBtnHeight);
			param.gravity = Gravity.CENTER_VERTICAL;
			param.leftMargin = CSSize.padding5;
			param.rightMargin = CSSize.padding30;
			
			LinearParam param2 = new LinearParam(CSSize.RegistBtnHeight, CSSize.RegistBtnHeight);
			param2.gravity = Gravity.CENTER_VERTICAL;
			param2.rightMargin = CSSize.padding5;
			param2.leftMargin = CSSize.padding30;

			m_labelTitle = CreateUtil.createLabel(getContext(), Gravity.CENTER, 20, nColor);
			LinearParam param3 = new LinearParam(0, LayoutParams.MATCH_PARENT, 1);

			m_layoutTop.addView(m_btnBack, param);
			m_layoutTop.addView(m_labelTitle, param3);

			// Without a function button, a spacer from CreateUtil.createDummyView takes the right
			// slot.
			if (m_btnFuc == null) {
				View dummy =CreateUtil.createDummyView(getContext(), false, 0, CSSize.SizeBtnWidth - CSSize.padding30);
				m_layoutTop.addView(dummy);
			} else {
				m_layoutTop.addView(m_btnFuc, param2);
			}
			

			m_layoutBody = new BRLinear(getContext());
			m_layoutBody.setOrientation(BRLinear.VERTICAL);
			// Zero height with weight 1 makes the body fill everything below the header.
			m_layoutBase.addView(m_layoutBody, new LinearParam(-1, 0, 1));
		}
	}

	public void setSize(int width, int height) {
		// Replaces the panel's params outright, centered with no margins as in createControl.
		m_layoutBase.setLayoutParams(new FrameParam(0, 0, 0, 0, width, height, Gravity.CENTER));
	}

	public void setTitle(String title) {
		m_labelTitle.setText(title);
	}
	/**
	 * Hides directly, so an override of onClose does not change what the back key does.
	 */
	public void preesBackKey() {
		hide();
	}

	/**
	 * Hook for the header's back button; by default it only hides the popup.
	 */
	protected void onClose() {
		hide();
	}

	public void show() {
		setVisibility(VISIBLE);
	}

	public void hide() {
		setVisibility(GONE);
	}
}
