package com.talbetec.BRClass.control;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import com.talbetec.BRClass.common.BRSizeDefine;
import com.talbetec.BRClass.layout.BRFrame;
import com.talbetec.BRClass.layout.FrameParam;

/**
 * Image button: a background image with a centred foreground image and an optional label on top.
 * A tap reports the button itself to OnBtnClickListener; pressing darkens both images.
 */
public class BRImgBtn extends BRFrame implements View.OnClickListener
{
	public interface OnBtnClickListener
	{
		public void onBtnClick(View v);
	}

	private ImageView			m_viewImg;
	private BRLabel				m_label;
	private OnBtnClickListener	m_listener;

	public BRImgBtn(Context context, int bgRes, int imgRes, OnBtnClickListener listener)
	{
		this(context, bgRes, imgRes, BRSizeDefine.BtnImgSize, listener);
	}

	public BRImgBtn(Context context, int bgRes, int imgRes, int imgSize, OnBtnClickListener listener)
	{
		super(context);

		m_listener = listener;

		m_viewImg = new ImageView(context);
		m_viewImg.setScaleType(ImageView.ScaleType.FIT_CENTER);
		addView(m_viewImg, new FrameParam(0, 0, 0, 0, imgSize, imgSize, Gravity.CENTER));

		m_label = new BRLabel(context);
		m_label.setGravity(Gravity.CENTER);
		addView(m_label, new FrameParam(FrameParam.MATCH_PARENT, FrameParam.MATCH_PARENT));

		// Neither child is clickable, so every tap reaches this frame.
		setOnClickListener(this);

		// Id 0 leaves no background.
		setBackgroundResource(bgRes, imgRes);
	}

	public void setOnBtnClickListener(OnBtnClickListener listener)
	{
		m_listener = listener;
	}

	public void setBackgroundResource(int bgRes, int imgRes)
	{
		setBackgroundResource(bgRes);
		changeImage(imgRes);
	}

	public void changeImage(int imgRes)
	{
		m_viewImg.setImageResource(imgRes);
	}

	public void setImageSize(int w, int h)
	{
		m_viewImg.getLayoutParams().width = w;
		m_viewImg.getLayoutParams().height = h;
		m_viewImg.requestLayout();
	}

	public void setViewLayoutParam(FrameParam param)
	{
		m_viewImg.setLayoutParams(param);
	}

	public void setText(String text)
	{
		m_label.setText(text);
	}

	public void setTextColor(int color)
	{
		m_label.setTextColor(color);
	}

	public void setTextSize(int size)
	{
		// BRLabel applies conversionFont.
		m_label.setTextSize(size);
	}

	@Override
	protected void drawableStateChanged()
	{
		super.drawableStateChanged();
		// The View constructor can get here before the image view exists.
		if (m_viewImg == null)
			return;
		setPressShade(getBackground());
		setPressShade(m_viewImg.getDrawable());
	}

	/**
	 * Darkens a drawable by about half while pressed. mutate keeps the shade off other views that
	 * share the same resource.
	 */
	private void setPressShade(Drawable draw)
	{
		if (draw == null)
			return;
		if (isPressed())
			draw.mutate().setColorFilter(Color.argb(125, 0, 0, 0), PorterDuff.Mode.SRC_ATOP);
		else
			draw.mutate().clearColorFilter();
	}

	public void onClick(View v)
	{
		if (m_listener != null)
			m_listener.onBtnClick(this);
	}
}
