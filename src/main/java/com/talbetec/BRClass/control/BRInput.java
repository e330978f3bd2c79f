package com.talbetec.BRClass.control;

import android.app.Activity;
import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.talbetec.BRClass.util.SizeCtrl;

/**
 * Text input, single-line until setSingleLine(false). It hides the keyboard on the IME action and
 * tells OnInputHiddenListener whether the keyboard went away by that action or by the back key.
 */
public class BRInput extends EditText implements TextView.OnEditorActionListener
{
	public interface OnInputHiddenListener
	{
		public void onHiddenKeyboardByReturnKey(BRInput input);

		public void onHiddenKeyboardByBackKey(BRInput input);
	}

	private OnInputHiddenListener	m_listenerHidden;

	public BRInput(Context context)
	{
		super(context);

		setTextSize(14);
		setSingleLine(true);
		setOnEditorActionListener(this);
	}

	@Override
	public void setTextSize(float size)
	{
		super.setTextSize(SizeCtrl.conversionFont(size));
	}

	public void setOnInputHiddenListener(OnInputHiddenListener listener)
	{
		m_listenerHidden = listener;
	}

	public String getString()
	{
		return getText().toString();
	}

	/**
	 * 0 (IME_ACTION_UNSPECIFIED) leaves the keyboard's own Enter key, which gives a newline once
	 * the caller calls setSingleLine(false).
	 */
	public void setTypeReturnKey(int imeAction)
	{
		setImeOptions(imeAction);
	}

	/**
	 * Turns editing on or off without the disabled look of setEnabled.
	 */
	public void setEnable(boolean enable)
	{
		setFocusable(enable);
		setFocusableInTouchMode(enable);
		setCursorVisible(enable);
	}

	public void showKeyboard()
	{
		requestFocus();
		InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT);
	}

	public void hideKeyboard()
	{
		InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(getWindowToken(), 0);
	}

	/**
	 * Hides the keyboard of whatever view has focus in the activity. A null activity does nothing.
	 */
	public static void hideKeyboard(Activity activity)
	{
		if (activity == null)
			return;
		View view = activity.getCurrentFocus();
		if (view == null)
			view = activity.getWindow().getDecorView();
		InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}

	public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
	{
		// IME_NULL is the Enter key itself (a newline in multi-line text), not an IME action.
		if (actionId == EditorInfo.IME_NULL)
			return false;

		hideKeyboard();
		if (m_listenerHidden != null)
			m_listenerHidden.onHiddenKeyboardByReturnKey(this);
		// Returning false keeps the default handling, which for SEARCH or GO sends an Enter key
		// that OnKeyListeners (SearchView) wait for.
		return false;
	}

	@Override
	public boolean onKeyPreIme(int keyCode, KeyEvent event)
	{
		// The back key reaches here before the keyboard closes on it.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP)
		{
			if (m_listenerHidden != null)
				m_listenerHidden.onHiddenKeyboardByBackKey(this);
		}
		return super.onKeyPreIme(keyCode, event);
	}
}
