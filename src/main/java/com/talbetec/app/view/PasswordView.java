/*
 * Shows a full-screen four-digit PIN pad that either checks an entered code against the stored
 * password or walks the user through setting a new one. Digit presses reach onBtnClick, which
 * fills m_arrlabelOut slot by slot and keeps each digit in the label's custom tag, while m_nCursor
 * counts the filled slots. The fourth digit schedules m_runAutoOK, which goes through onClick as
 * if OK were pressed. onClick joins the tags into one string and either checks it at once
 * (TYPE_CHECK) or passes it to onPasswordResult, which moves processPWInput through old-password,
 * new-password and confirm steps. Callers must call show first, and results come back only through
 * OnPasswordSelectListener.
 */
package com.talbetec.app.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Vibrator;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.talbetec.BRClass.common.App;
import com.talbetec.BRClass.control.BRButton;
import com.talbetec.BRClass.control.BRImgBtn;
import com.talbetec.BRClass.control.BRLabel;
import com.talbetec.BRClass.control.BRPopup;
import com.talbetec.BRClass.layout.BRLinear;
import com.talbetec.BRClass.util.CreateUtil;
import com.talbetec.BRClass.util.SizeCtrl;
import com.talbetec.app.common.CSDataCtrl;
import com.talbetec.app.common.CSSize;
import com.talbetec.app.common.CSStr;
import com.talbetec.app.common.CSTheme;

public class PasswordView extends BRLinear implements View.OnClickListener, BRImgBtn.OnBtnClickListener {
	/**
	 * Called with bConfirm true and the password after a successful check or a confirmed new
	 * password, and with false and a null password when either cancel button is pressed.
	 */
	public interface OnPasswordSelectListener {
		void onPasswordSelected(PasswordView view, int nType, boolean bConfirm, String strPW);
	}

	/**
	 * Digit buttons use their own digit as view id, so these values also serve as the bounds for
	 * splitting the keypad into rows and for the 0 to 9 range test in onBtnClick.
	 */
	public static final int ID_NUM_0 = 0;
	public static final int ID_NUM_1 = 1;
	public static final int ID_NUM_4 = 4;
	public static final int ID_NUM_7 = 7;
	public static final int ID_NUM_9 = 9;
	/**
	 * Kept outside 0 to 9 so the digit range test in onBtnClick never treats Clear or Back as a
	 * digit.
	 */
	private final static int ID_CLEAR = 130;
	private final static int ID_BACK = 131;

	private final static int NUMBER_CNT = 10;
	private final static int INPUT_CNT = 4;

	/**
	 * Steps for the set and modify flows: verify the old password, enter the new one, confirm it,
	 * then finish.
	 */
	public static final int PWINPUT_STEP_START = 0; 
	public static final int PWINPUT_STEP_1 = 1; 
	public static final int PWINPUT_STEP_2 = 2; 
	public static final int PWINPUT_STEP_3 = 3; 
	public static final int PWINPUT_STEP_END = 4; 

	/**
	 * TYPE_NEW_SET skips the old-password step, TYPE_MODI_SET starts with it, and TYPE_CHECK only
	 * compares the entry with CSDataCtrl.checkPassword without using the steps.
	 */
	public static final int TYPE_NEW_SET = 0;
	public static final int TYPE_MODI_SET = 1;
	public static final int TYPE_CHECK = 2;

	private OnPasswordSelectListener m_listener;
	/**
	 * Number of filled slots, which is also the index of the next slot to fill; it stays between 0
	 * and INPUT_CNT.
	 */
	private int m_nCursor;
	private BRImgBtn[] m_arrBtnNum;
	private BRImgBtn m_btnClear;
	private BRLinear m_layoutInput;
	/**
	 * The digit is kept only in each label's custom tag while the visible text stays empty, so the
	 * screen shows a filled image rather than the number.
	 */
	private BRLabel[] m_arrlabelOut;
	private BRButton m_btnCancel;
	private BRButton m_btnOK;
	/**
	 * Routing through onClick means the automatic submit gets the same length check and type
	 * handling as a manual OK press.
	 */
	private final Runnable m_runAutoOK = new Runnable(){
		@Override
		public void run() {
			PasswordView.this.onClick(m_btnOK);
		}
	};
	private BRButton m_btnCancelTop;
	private BRLabel m_lblTitle;
	private BRImgBtn m_btnBack;
	private int m_nStepPassword;
	private int m_nType;
	/**
	 * Stored password loaded in step 1 and compared with the first entry; both strings are reset
	 * whenever step 1 starts.
	 */
	private String m_strOldPW;
	private String m_strNewPW;
	
	public PasswordView(Context context, OnPasswordSelectListener listener) {
		super(context);
        m_listener = listener;

        // A clickable view consumes touches on its empty areas, so taps on the pad do not reach
        // views behind it.
        setClickable(true);
        createCotrol();
    }
    
    private void createCotrol(){
        int nMarginBtn    = SizeCtrl.transHeight(4);
        int nMarginNum    = SizeCtrl.transHeightForCheck( 75 );
        int nMarginOut    = SizeCtrl.transHeightForCheck( 100 );
        int nMarginTitle  = SizeCtrl.transHeight(10);
        int nMarginInput  = SizeCtrl.transHeight(40);
        int textColor = CSTheme.getColor(CSTheme.ColorID.ID_COLOR_TITLE);

        setOrientation(LinearLayout.VERTICAL);
        setBackgroundColor(CSTheme.getColor(CSTheme.ColorID.ID_COLOR_PW_BG));

        // Back button at the top
        m_btnCancelTop = CreateUtil.createButton(getContext(), CSTheme.getImg(CSTheme.ImageID.ID_PW_BTN_BACK), this);
        addView(m_btnCancelTop, CreateUtil.createLinearParams(CSSize.PWBackBtnSize, CSSize.PWBackBtnSize, 0));

        // Title
        m_lblTitle = CreateUtil.createLabel(getContext(),  "Password input", Gravity.CENTER, 28,textColor );
        m_lblTitle.setPadding(0,nMarginTitle,0,0);
        addView( m_lblTitle, CreateUtil.createLinearParams(LinearLayout.LayoutParams.MATCH_PARENT, 0,  150));

        // Entered digit indicators
        m_layoutInput = new BRLinear(getContext(),  LinearLayout.HORIZONTAL);
        m_layoutInput.setPadding(nMarginOut, nMarginInput, nMarginOut, 0);
        addView(m_layoutInput, CreateUtil.createLinearParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 150));

        m_arrlabelOut = new BRLabel[ INPUT_CNT ];

        // A createDummyView view goes before the first label and after each one, so the four
        // labels alternate with five of these views.
        m_layoutInput.addView(CreateUtil.createDummyView(getContext(), false, 1));

        for( int i=0 ; i<INPUT_CNT ; i++ ){
            m_arrlabelOut[i] = CreateUtil.createLabel(getContext(),  "", Gravity.CENTER, 18,Color.DKGRAY );
            m_arrlabelOut[i].setBackgroundResource(CSTheme.getImg(CSTheme.ImageID.ID_PW_NUM_EMPTY));
            m_layoutInput.addView(m_arrlabelOut[i], CreateUtil.createLinearParams( CSSize.BtnImgSize2, CSSize.BtnImgSize2 ,  0));
            m_layoutInput.addView(CreateUtil.createDummyView(getContext(), false, 1));
        }

        // Keypad rows: 7-9, 4-6, 1-3, Clear/0/Back
        BRLinear layoutBtnLine1 = new BRLinear(getContext(),  LinearLayout.HORIZONTAL);
        layoutBtnLine1.setPadding(nMarginNum, 0, nMarginNum, 0);
        addView(layoutBtnLine1, CreateUtil.createLinearParams(LinearLayout.LayoutParams.MATCH_PARENT,0, 120));

        BRLinear layoutBtnLine2 = new BRLinear(getContext(),  LinearLayout.HORIZONTAL);
        layoutBtnLine2.setPadding(nMarginNum, 0, nMarginNum, 0);
        addView(layoutBtnLine2, CreateUtil.createLinearParams(LinearLayout.LayoutParams.MATCH_PARENT,0, 120));

        BRLinear layoutBtnLine3 = new BRLinear(getContext(),  LinearLayout.HORIZONTAL);
        layoutBtnLine3.setPadding(nMarginNum, 0, nMarginNum, 0);
        addView(layoutBtnLine3, CreateUtil.createLinearParams(LinearLayout.LayoutParams.MATCH_PARENT,0, 120));

        BRLinear layoutBtnLine4 = new BRLinear(getContext(),  LinearLayout.HORIZONTAL);
        layoutBtnLine4.setPadding(nMarginNum, 0, nMarginNum, 0);
        addView(layoutBtnLine4, CreateUtil.createLinearParams(LinearLayout.LayoutParams.MATCH_PARENT,0, 120));

        m_arrBtnNum = new BRImgBtn[ NUMBER_CNT ];

        for( int i=0 ; i<NUMBER_CNT ; i++ ){
            m_arrBtnNum[i] = createImgBtn(i, "" + i, textColor);
            // Digits go into rows by value: 0 into the bottom row between Clear and Back, 1 to 3
            // into row three, 4 to 6 into row two, and 7 to 9 into the top row. For example, 5
            // fails i < 4 but passes i < 7.
            if(i== ID_NUM_0){
                // Clear and Back are built with digit id 0 and then given ID_CLEAR and ID_BACK, so
                // only the real 0 button keeps id 0.
                m_btnClear = createImgBtn(i, "Clear", textColor);
                m_btnClear.setId( ID_CLEAR );
                m_btnClear.setTextSize(16);
                layoutBtnLine4.addView(m_btnClear, CreateUtil.createLinearParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1, nMarginBtn));
                layoutBtnLine4.addView(m_arrBtnNum[i], CreateUtil.createLinearParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1, nMarginBtn));
                m_btnBack = createImgBtn(i, "", textColor);
                m_btnBack.changeImage(CSTheme.getImg(CSTheme.ImageID.ID_PW_BTN_BACK2));
                m_btnBack.setId( ID_BACK );
                layoutBtnLine4.addView(m_btnBack, CreateUtil.createLinearParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1, nMarginBtn));
            }
            else if( i < ID_NUM_4 ){
                layoutBtnLine3.addView(m_arrBtnNum[i], CreateUtil.createLinearParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1, nMarginBtn));
            }
            else if( i < ID_NUM_7 ){
                layoutBtnLine2.addView(m_arrBtnNum[i], CreateUtil.createLinearParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1, nMarginBtn));
            }
            else{
                layoutBtnLine1.addView(m_arrBtnNum[i], CreateUtil.createLinearParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1, nMarginBtn));
            }

        }

        // OK, Cancel buttons
        BRLinear layoutBtnOk = new BRLinear(getContext(),  LinearLayout.HORIZONTAL);
        layoutBtnOk.setPadding(nMarginBtn, 0, nMarginBtn, 0);
        addView(layoutBtnOk, CreateUtil.createLinearParams(LinearLayout.LayoutParams.MATCH_PARENT,0, 120));

        // The underline spans cover the whole label, from 0 to its length.
        SpannableString content_button_ok = new SpannableString( "OK" );
        content_button_ok.setSpan( new UnderlineSpan(), 0, content_button_ok.length(), 0 ); 
        m_btnOK = CreateUtil.createButton(getContext(), Gravity.NO_GRAVITY, 17, 20, textColor, this);
        m_btnOK.setText(content_button_ok);
        layoutBtnOk.addView(m_btnOK, CreateUtil.createLinearParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1, nMarginBtn));
        SpannableString content_button_cancel = new SpannableString( "Cancel" );
        content_button_cancel.setSpan( new UnderlineSpan(), 0, content_button_cancel.length(), 0 ); 
        m_btnCancel = CreateUtil.createButton(getContext(), Gravity.NO_GRAVITY, 17, 20, textColor, this);
        m_btnCancel.setText(content_button_cancel);
        layoutBtnOk.addView(m_btnCancel, CreateUtil.createLinearParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1, nMarginBtn));

        m_nCursor = 0;

    }

    private BRImgBtn createImgBtn(int nID, String strText, int textColor){
        // Every keypad key uses the empty-slot image as its picture, and the key's text is drawn
        // over it.
        BRImgBtn btn = new BRImgBtn(getContext(), 0, CSTheme.getImg(CSTheme.ImageID.ID_PW_NUM_EMPTY), this);
        btn.setId(nID);
        btn.setTextSize(22);
        btn.setText(strText);
        btn.setTextColor(textColor);
        btn.setImageSize(CSSize.PWBtnSize, CSSize.PWBtnSize);

        return btn;
    }

    public void show( int nType ){
    	show(nType, CSStr.ID_INPUT_PASSWORD);
    }
    
    public void show( int nType, String title ){
    	m_nType = nType;
        // Raises the pad above its sibling views before making it visible.
        bringToFront();
        setVisibility(VISIBLE);
        show(title);
        
        // For every type except TYPE_CHECK, processPWInput replaces the title just set with the
        // step's own title string.
        if(nType!= TYPE_CHECK)
        	processPWInput(PWINPUT_STEP_1);
    }

    private void show( String strTitle ){
        m_lblTitle.setText( strTitle );

        // Each new prompt starts with all four slots empty and the cursor at 0.
        clear();

    }

    public void close(){
        // Only hides the pad; the digits are cleared by the next show.
        setVisibility(GONE);
    }

    private void clear(){
        m_nCursor = 0;

        for( int i=0 ; i<m_arrlabelOut.length ; i++ ){
            m_arrlabelOut[i].setText("");
            m_arrlabelOut[i].setCustomTag("");
            m_arrlabelOut[i].setBackgroundResource(CSTheme.getImg(CSTheme.ImageID.ID_PW_NUM_EMPTY));
        }
    }

    private void processPWInput(int nStep){
    	m_nStepPassword = nStep;
    	// Starting step 1 wipes both stored strings, and a new-password flow jumps straight to
    	// step 2 because there is no old password to verify.
    	if( nStep == PWINPUT_STEP_1 ){
    		m_strOldPW = "";
    		m_strNewPW = "";
    		// A new password has no old one to verify
    		if( m_nType == TYPE_NEW_SET )
    			m_nStepPassword = PWINPUT_STEP_2;
    	}
    	switch( m_nStepPassword ){
    	case PWINPUT_STEP_1:
    		// The stored password is read here and checked in onPasswordResult when the first
    		// entry is submitted.
    		m_strOldPW = CSDataCtrl.getInstance().getPassword();
    		show( CSStr.get(513) );
			break;
    	case PWINPUT_STEP_2:
    		show( CSStr.get(514) );
    		break;
    	case PWINPUT_STEP_3:
    		show( CSStr.get(515) );
    		break;
    	case PWINPUT_STEP_END:
            BRPopup.showToast(getContext(), CSStr.get(516));
    		// Reports success with the confirmed new password; processPWInput does not hide the
    		// pad itself.
    		m_listener.onPasswordSelected( PasswordView.this, m_nType, true, m_strNewPW );
    		break;
    	}    	
    }
    
    private void onPasswordResult( boolean bConfirm, String strPW ){
    	switch( m_nStepPassword ){
    	case PWINPUT_STEP_1:
			// On a mismatch the step does not change and the four slots stay filled, so the user
			// must use Clear or Back before trying again.
			if( strPW.equals(m_strOldPW) ){
				processPWInput(PWINPUT_STEP_2);
			}
			else{
				try {
					// If App.getMainActivity() or the service lookup gives null, the
					// NullPointerException is caught and printed so the toast still shows.
					Vibrator v = (Vibrator) App.getMainActivity().getSystemService(Context.VIBRATOR_SERVICE);
					v.vibrate(50);
				} catch( NullPointerException e ){
					e.printStackTrace();
				}
				BRPopup.showToast(getContext(), CSStr.get(512));
			}
			break;
    	case PWINPUT_STEP_2:
    		// Any four-digit entry is accepted as the new password, and the slots are cleared when
    		// processPWInput shows the confirm prompt.
    		m_strNewPW = strPW;
    		processPWInput(PWINPUT_STEP_3);
    		break;
    	case PWINPUT_STEP_3:
    		if( strPW.equals(m_strNewPW) )
    		{
    			// The listener is notified inside processPWInput(PWINPUT_STEP_END) before
    			// savePassword stores the new value.
    			processPWInput(PWINPUT_STEP_END);
				CSDataCtrl.getInstance().savePassword(m_strNewPW);
    		}
    		else
    		{
				try {
					Vibrator v = (Vibrator) App.getMainActivity().getSystemService(Context.VIBRATOR_SERVICE);
					v.vibrate(50);
				} catch( NullPointerException e ){
					e.printStackTrace();
				}
				BRPopup.showToast(getContext(), CSStr.get(512));
			}
    		break;
    	}
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    public int getType(){
    	return m_nType;
    }
    
    @Override
    public void onClick(View view) {
        if(view.equals(m_btnOK))
        {
        	// OK pressed before the auto-submit runs submits once, so the pending one is dropped
        	removeCallbacks(m_runAutoOK);
        	// With fewer than four digits nothing is submitted; the user gets a vibration and a
        	// toast and can keep typing.
        	if( m_nCursor < INPUT_CNT )
        	{
				try {
					Vibrator v = (Vibrator) App.getMainActivity().getSystemService(Context.VIBRATOR_SERVICE);
					v.vibrate(50);
				} catch( NullPointerException e ){
					e.printStackTrace();
				}
				BRPopup.showToast(getContext(), CSStr.get(511));
				return;
			}
			String strPW = "";
			// Slots are read in input order, so pressing 3, 7, 0, 2 builds "3702".
			for( int i=0 ; i<m_arrlabelOut.length ; i++ ){
				strPW = strPW + m_arrlabelOut[i].getCustomTag();
        	}

			if( m_nType == TYPE_CHECK ){
	    		// A check needs only one entry: a match reports success to the listener, and a
	    		// mismatch vibrates and warns but leaves the pad open.
	    		if( CSDataCtrl.getInstance().checkPassword(strPW) ){
	    			m_listener.onPasswordSelected( PasswordView.this, m_nType, true, strPW );
	    		}
	    		else{
					try {
						Vibrator v = (Vibrator) App.getMainActivity().getSystemService(Context.VIBRATOR_SERVICE);
						v.vibrate(50);
					} catch( NullPointerException e ){
						e.printStackTrace();
					}
					BRPopup.showToast(getContext(), CSStr.get(512));
	        	}
	    	}
			else
				onPasswordResult( true, strPW );
        }
    	else if( view.equals(m_btnCancel) || view.equals(m_btnCancelTop) ){
    		// Both the bottom Cancel and the top back button report a cancel with a null password
    		// and do not hide the pad.
    		m_listener.onPasswordSelected( PasswordView.this, m_nType, false, null);
    		return;
    	}
    }

    @Override
    public void onBtnClick(View view) {
        if( view.getId() == ID_CLEAR ){
            clear();
        }
        else if( view.getId() == ID_BACK){
            // Back removes the last digit. For example, with the cursor at 4 it drops to 3 and
            // empties slot 3. With the cursor at 0 it drops to -1, no slot matches, and it is
            // reset to 0.
            if( m_nCursor >= 0 ){
            	m_nCursor--;
            	if( m_nCursor >= 0 && m_nCursor < m_arrlabelOut.length ){
            		m_arrlabelOut[ m_nCursor ].setText("");
            		m_arrlabelOut[ m_nCursor ].setCustomTag("");
            		m_arrlabelOut[ m_nCursor ].setBackgroundResource(CSTheme.getImg(CSTheme.ImageID.ID_PW_NUM_EMPTY));
            	}
            	if(m_nCursor <0) {
            		m_nCursor = 0;
            		return;
            	}
            }
        }
        else if( view.getId() >= ID_NUM_0 && view.getId() <= ID_NUM_9 ){
            // A press when all four slots are full is ignored, so extra digits never overwrite
            // earlier ones.
            if( m_nCursor < m_arrlabelOut.length ){
                m_arrlabelOut[ m_nCursor ].setCustomTag("" + view.getId());
                m_arrlabelOut[ m_nCursor ].setBackgroundResource(CSTheme.getImg(CSTheme.ImageID.ID_PW_NUM_FULL));
                m_nCursor++;
                if( m_nCursor > m_arrlabelOut.length )
                    m_nCursor = m_arrlabelOut.length;
                // The 500 ms delay lets the fourth slot show as filled before the entry is
                // submitted.
                if( m_nCursor == m_arrlabelOut.length ){
                	// Submit automatically shortly after the last digit is entered
                	postDelayed(m_runAutoOK, 500);
                }
            }
        }
    }

}
