/*
 * A share/export dialog built around an editable multi-line text box inside a two-button BRPopup.
 * One of the three show methods fills the box and sets the title and buttons, and the type field
 * records the mode. When the first button is pressed, the edited text goes to the listener if one
 * was given; otherwise it is written to a .txt file in the backup folder (type 1) or handed to the
 * system share chooser. checkPermisson decides before an export whether storage permission is
 * already available, and requests it if not.
 */
package com.talbetec.app.view;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.Gravity;

import com.talbetec.BRClass.common.App;
import com.talbetec.BRClass.control.BRInput;
import com.talbetec.BRClass.control.BRPopup;
import com.talbetec.BRClass.layout.BRFrame;
import com.talbetec.BRClass.layout.FrameParam;
import com.talbetec.BRClass.util.CreateUtil;
import com.talbetec.BRClass.util.DrawUtil;
import com.talbetec.app.common.CSDataCtrl;
import com.talbetec.app.common.CSHeader;
import com.talbetec.app.common.CSSize;
import com.talbetec.app.common.CSStr;
import com.talbetec.app.common.CSTheme;
import com.talbetec.app.format.RegistData;

public class SharePopup extends BRFrame {
    /**
     * Selects what the first button does when no listener is set: 1 exports to a file and any
     * other value opens the share chooser. Both show overloads reset it to 0, and showForExport
     * sets it to 1.
     */
    public int type = 0;

    public interface OnShareLinstener {
        void share(String text);
    }

    /**
     * Null when the one-argument constructor is used; in that case the type field decides the
     * action.
     */
    private OnShareLinstener m_listener;

    /**
     * Entry whose text is being exported. Only showForExport assigns it, and it is read only in
     * the export branch to build the file name.
     */
    private RegistData m_data;
    private BRInput m_inputText;
    private BRPopup m_popup;
    private BRPopup m_popupPermition;
    /**
     * Text currently in the box. It is refreshed from the input when the first button is pressed,
     * so edits made by the user are what get shared or saved.
     */
    private String m_text;

    public SharePopup(Context context, OnShareLinstener listener) {
        super(context);
        m_listener = listener;
        createControl();
    }

    public SharePopup(Context context) {
        super(context);
        createControl();
    }

    private void createControl() {
        BRFrame frameView = new BRFrame(getContext());
        // The border colour is the same in both themes; only the fill changes (darker in the dark
        // theme).
        m_inputText = CreateUtil.createInput(getContext(), Gravity.TOP | Gravity.LEFT, 17, CSHeader.getTextNormalColor());
        if(CSTheme.gTheme == CSTheme.THEME_DARK) {
            m_inputText.setBackground(DrawUtil.getRoundRectBorder(CSSize.padding20, 0xff2c2c2c, CSHeader.ColorSetLine, 1));
        } else {
            m_inputText.setBackground(DrawUtil.getRoundRectBorder(CSSize.padding20, 0xfff4f4f4, CSHeader.ColorSetLine, 1));
        }
        m_inputText.setSingleLine(false);
        // Fixed height with multi-line input, so long text scrolls inside the box instead of
        // growing the dialog.
        frameView.addView(m_inputText, new FrameParam(CSSize.padding10, CSSize.padding15, 0, CSSize.padding10, -1, CSSize.SharePopupHeight));

        m_popup = new BRPopup(getContext(), BRPopup.TYPE_POPUP_BTN2);
        m_popup.setSize(CSSize.SharePopupWidth, -2);
        m_popup.setCustomView(frameView);
        m_popup.setTextTitle(CSStr.ID_SHARE);
        m_popup.setTextButton(CSStr.ID_SHARE, CSStr.ID_CANCEL);
        m_popup.setOnPopupBtnListener(new BRPopup.OnPopupBtnListener() {
            @Override
            public boolean onSelectPopupBtn(BRPopup popupView, int index) {
                // Index 0 is the first button (Share or Export). Any other index falls through to
                // return true with no action.
                if(index == 0) {
                    m_text = m_inputText.getString();
                    // Empty text shows a toast and returns false instead of the true used for
                    // handled presses.
                    if (m_text == null || m_text.length() <= 0) {
                        BRPopup.showToast(getContext(), CSStr.get(517));
                        return false;
                    }

                    // A listener takes priority over the type field, so even a popup opened with
                    // showForExport only calls the listener when one was passed in.
                    if(m_listener != null) {
                        m_listener.share(m_text);
                    } else if(type == 1) {
                        String path = CSHeader.BACKUPFOLDER_PATH;
                        boolean ret = false;
                        String title = "";
                        if (m_data != null) {
                            String src = CSHeader.isEmpty(m_data.title) ? m_data.content : m_data.title;
                            // The title, or the content when the title is empty, is cut to 10
                            // characters before unsafe characters are removed. For example, "Trip:
                            // 3/14 plan" becomes "Trip: 3/14" and then "Trip 314", so the file
                            // name part can be shorter than 10.
                            if (src.length() > 10) {
                                src = src.substring(0, 10);
                            }

                            // Removes backslash, slash, colon, asterisk, question mark, double
                            // quote, angle brackets, pipe and control characters so the name is
                            // usable as a file name.
                            title = m_data.getStringYMD() + "_" + src.replaceAll("[\\\\/:*?\"<>|\\p{Cntrl}]", "");
                            path += "/" + title + ".txt";

                            // Writes the text bytes in the platform default charset. ret stays
                            // false when m_data is null, which leads to the error popup below.
                            ret = CSDataCtrl.getInstance().exportFile(path, CSHeader.BACKUPFOLDER_PATH, m_text.getBytes());
                        }

                        if (!ret) {
                            BRPopup popup = new BRPopup(getContext(), BRPopup.TYPE_POPUP_BTN1);
                            popup.show(CSStr.get(549));
                            return false;
                        }

                        // Builds the path shown in the success message from the same folder and
                        // title used for the write.
                        path = CSHeader.BACKUPFOLDER_PATH + "/" + title + ".txt";
                        String str = CSStr.get(526) + path;
                        BRPopup popup = new BRPopup(getContext(), BRPopup.TYPE_POPUP_BTN1);
                        popup.show(str);
                    } else {
                        Intent intent = new Intent(Intent.ACTION_SEND);
                        intent.addCategory(Intent.CATEGORY_DEFAULT);
                        intent.putExtra(Intent.EXTRA_TEXT, m_text);
                        intent.setType("text/plain");

                        getContext().startActivity(Intent.createChooser(intent, "share"));
                    }
                }

                return true;
            }
        });
    }

    public void show(RegistData data) {
        type = 0;
        m_text = "";
        // Only entries whose kind maps to 20 get prefilled text (header line, optional title line,
        // content). Any other kind opens the box empty.
        if(CSHeader.getKind(data.kind) == 20) {
            String title = CSHeader.isEmpty(data.title) ? "" : CSStr.ID_TITLE + " " + data.title + "\n";
            m_text = data.toString() + " " + CSStr.ID_APPNAME + " " + CSStr.ID_SHARE + " : \n"
                    + title + CSHeader.checkText(data.content);
        }

        m_inputText.setText(m_text);
        m_popup.setTextTitle(CSStr.ID_SHARE2);
        m_popup.setTextButton(CSStr.ID_SHARE2, CSStr.ID_CANCEL);
        m_popup.show();
    }

    public void show(String text) {
        type = 0;
        m_popup.setTextTitle(CSStr.ID_SHARE2);
        m_text = text;
        m_inputText.setText(text);
        m_popup.setTextButton(CSStr.ID_SHARE2, CSStr.ID_CANCEL);
        m_popup.show();
    }

    /**
     * Sets m_data and type before showing. Neither show overload clears m_data, but they set type
     * back to 0, so the export branch is not taken after them.
     */
    public void showForExport(RegistData data) {
        m_data = data;
        type = 1;
        m_text = "";
        if(CSHeader.getKind(data.kind) == 20) {
            String title = CSHeader.isEmpty(data.title) ? "" : CSStr.ID_TITLE + " : " + data.title + "\n";
            m_text = title + CSHeader.checkText(data.content);
        }

        m_inputText.setText(m_text);
        m_popup.setTextTitle(CSStr.ID_EXPORT_MEMO);
        m_popup.setTextButton(CSStr.ID_EXPORT, CSStr.ID_CANCEL);
        m_popup.show();
    }

    public boolean isShow() { return m_popup.isShow(); }
    public void hide() { m_popup.close(); }

    /**
     * Returns true only when storage permission is not needed (Android 11 / API R and later) or is
     * already granted. Otherwise it requests the permission or shows a rationale popup and returns
     * false, so the caller must retry after the grant.
     */
    public boolean checkPermisson(Activity activity) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                return true;
            } else {
                if (getContext().checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    if (!activity.shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        // No rationale is due, so the system dialog is requested through the main
                        // activity with CSHeader.PERMISSION_CODE_EXPORT as the request code.
                        App.getMainActivity().requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, CSHeader.PERMISSION_CODE_EXPORT);
                    } else {
                        // The null check keeps a second rationale popup from stacking on one
                        // already open. The button handler resets the field, so it can be shown
                        // again later.
                        if (m_popupPermition == null) {
                            m_popupPermition = new BRPopup(getContext(), BRPopup.TYPE_POPUP_BTN2, CSStr.get(548), new BRPopup.OnPopupBtnListener() {
                                @Override
                                public boolean onSelectPopupBtn(BRPopup popupView, int index) {
                                    if (index == 0) {
                                        // Opens the app-details settings screen for the package
                                        // named in the URI, where the user can grant the
                                        // permission by hand.
                                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);

                                        Uri uri = Uri.parse("package:com.jaldalor.cstandard");
                                        intent.setData(uri);
                                        getContext().startActivity(intent);
                                    } else {
                                        // Cancel on the rationale closes the share popup as well.
                                        m_popup.close();
                                    }

                                    m_popupPermition = null;
                                    return true;
                                }
                            });
                            m_popupPermition.setUseBackEvent(false);
                            m_popupPermition.show();
                        }
                    }
                } else {
                    return true;
                }
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
            BRPopup.showToast(getContext(), CSStr.get(549));
            m_popup.close();
            return false;
        }

        return false;
    }
}
