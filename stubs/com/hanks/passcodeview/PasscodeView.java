// Stand-in for the app's fork of the hanks PasscodeView library (not served): a digit pad that sets or checks a passcode.
package com.hanks.passcodeview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.math.BigInteger;
import java.security.MessageDigest;

public class PasscodeView extends LinearLayout {
    /** Callbacks: the emailed reset code matched, a wrong entry, "forgot" tapped, success. */
    public abstract static class PasscodeViewListener {
        public void onSecurityPassMatched() {}
        public void onFail(String wrong) {}
        public void onForgot() {}
        public void onSuccess(String number) {}
    }

    /** The "forgot passcode" link, hidden until a caller shows it. */
    public final TextView forgotView;
    /** Passcode length. */
    public int passcodeLength = 4;
    /** The stored passcode that check mode compares with. */
    public String localPasscode = "";
    /** 0 = set a new passcode (asked twice), 1 = check against localPasscode. */
    public int passcodeType = 0;
    public PasscodeViewListener listener;
    private String securityPass = "";
    private int countNumberClearPW;
    private long timeLastCallApi;
    private final TextView dots;
    private final StringBuilder input = new StringBuilder();
    private String firstEntry;

    public PasscodeView(Context context) {
        this(context, null);
    }

    public PasscodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        dots = new TextView(context);
        dots.setGravity(Gravity.CENTER);
        dots.setTextSize(28);
        addView(dots);
        GridLayout pad = new GridLayout(context);
        pad.setColumnCount(3);
        String[] keys = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", "\u232b"};
        for (String key : keys) {
            Button button = new Button(context);
            button.setText(key);
            button.setTag(key);
            button.setEnabled(!key.isEmpty());
            button.setOnClickListener(v -> press((String) v.getTag()));
            pad.addView(button);
        }
        addView(pad);
        forgotView = new TextView(context);
        forgotView.setText("Forgot passcode?");
        forgotView.setPadding(24, 24, 24, 24);
        forgotView.setVisibility(View.GONE);
        forgotView.setOnClickListener(v -> {
            if (listener != null) listener.onForgot();
        });
        addView(forgotView);
        show();
    }

    public void setSecurityPass(String securityPass) {
        this.securityPass = securityPass == null ? "" : securityPass;
    }

    public String getSecurityPass() {
        return securityPass;
    }

    public void setCountNumberClearPW(int count) {
        this.countNumberClearPW = count;
    }

    public void setTimeLasCallApi(long time) {
        this.timeLastCallApi = time;
    }

    /** Takes one key: a digit, or "\u232b" to erase the last digit. */
    public void press(String key) {
        if ("\u232b".equals(key)) {
            if (input.length() > 0) input.deleteCharAt(input.length() - 1);
        } else if (input.length() < passcodeLength) {
            input.append(key);
        }
        show();
        if (input.length() == passcodeLength) complete(input.toString());
    }

    private void complete(String code) {
        input.setLength(0);
        show();
        if (passcodeType == 1) {
            if (code.equals(localPasscode)) {
                if (listener != null) listener.onSuccess(code);
            } else if (!securityPass.isEmpty() && securityPass.equals(md5(code))) {
                if (listener != null) listener.onSecurityPassMatched();
            } else if (listener != null) {
                listener.onFail(code);
            }
        } else if (firstEntry == null) {
            firstEntry = code;
        } else {
            String first = firstEntry;
            firstEntry = null;
            if (first.equals(code)) {
                if (listener != null) listener.onSuccess(code);
            } else if (listener != null) {
                listener.onFail(code);
            }
        }
    }

    private void show() {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < passcodeLength; i++) text.append(i < input.length() ? '\u25cf' : '\u25cb');
        dots.setText(text);
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            String hex = new BigInteger(1, digest).toString(16);
            while (hex.length() < 32) hex = "0" + hex;
            return hex;
        } catch (Exception e) {
            return "";
        }
    }
}
