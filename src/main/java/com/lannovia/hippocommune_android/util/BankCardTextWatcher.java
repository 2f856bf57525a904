package com.lannovia.hippocommune_android.util;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * 银行卡号输入格式：每 4 位数字之间加一个空格，例如 "6222 0200 1234 5678 901"
 *
 * Readers of the field must remove the spaces before using the number.
 */
public class BankCardTextWatcher implements TextWatcher {

    private static final int GROUP_SIZE = 4;

    private final EditText editText;
    // Set while this watcher rewrites the text, so its own change is not formatted again.
    private boolean isFormatting;

    private BankCardTextWatcher(EditText editText) {
        this.editText = editText;
    }

    /**
     * 为输入框绑定银行卡号格式
     */
    public static void bind(EditText editText) {
        editText.addTextChangedListener(new BankCardTextWatcher(editText));
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (isFormatting) {
            return;
        }
        String text = s.toString();
        int selection = editText.getSelectionEnd();
        // The number of digits before the cursor decides where the cursor goes afterwards.
        int digitsBeforeCursor = 0;
        StringBuilder digits = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (Character.isDigit(c)) {
                digits.append(c);
                if (i < selection) {
                    digitsBeforeCursor++;
                }
            }
        }
        StringBuilder formatted = new StringBuilder();
        int cursor = 0;
        for (int i = 0; i < digits.length(); i++) {
            if (i > 0 && i % GROUP_SIZE == 0) {
                formatted.append(' ');
            }
            formatted.append(digits.charAt(i));
            if (i + 1 == digitsBeforeCursor) {
                cursor = formatted.length();
            }
        }
        if (formatted.toString().equals(text)) {
            return;
        }
        isFormatting = true;
        s.replace(0, s.length(), formatted);
        editText.setSelection(Math.min(cursor, s.length()));
        isFormatting = false;
    }
}
