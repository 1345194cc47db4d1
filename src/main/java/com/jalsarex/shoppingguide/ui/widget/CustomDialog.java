/*
 * Dialog built by its nested Builder, which collects texts, listeners and flags, then inflates one
 * of two layouts into a new CustomDialog in create(). A progress message selects the loading
 * layout and ignores every other setting. Without one, the standard layout shows a title, a
 * message, an optional remember checkbox and up to two buttons. The dialog keeps whichever message
 * view was inflated, so updateMessage can change it later. The builder keeps the checkbox, so
 * isRememberChecked can read it while the dialog is up.
 */
package com.jalsarex.shoppingguide.ui.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.dataoke.shoppingguide.app460684.R;

/**
 * @desc : 通用对话框：标题、内容、“不再提醒”、取消/确定按钮；或带进度的提示框
 */
public class CustomDialog extends Dialog {
    private TextView messageView;

    public CustomDialog(Context context) {
        super(context);
        // Requested in the constructor because window features must be set before content;
        // create() calls setContentView afterwards.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    /**
     * 更新内容(下载进度等)
     */
    public void updateMessage(String message) {
        // Writes to the view that create() stored: the progress text or the normal message,
        // depending on which layout was chosen.
        messageView.setText(message);
    }

    public static class Builder {
        private final Activity activity;
        /**
         * True by default, so the back key closes the dialog unless this is set false.
         */
        private boolean cancelable = true;
        private String title;
        private String message;
        private String progressMessage;
        private String negativeText;
        private String positiveText;
        private DialogInterface.OnClickListener negativeListener;
        private DialogInterface.OnClickListener positiveListener;
        private boolean rememberVisible;
        private CheckBox rememberBox;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            negativeText = text;
            negativeListener = listener;
            return this;
        }

        public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            positiveText = text;
            positiveListener = listener;
            return this;
        }

        /**
         * 显示“不再提醒”勾选框
         */
        public Builder setRememberVisible(boolean visible) {
            rememberVisible = visible;
            return this;
        }

        public boolean isRememberChecked() {
            // False before create() has run and for a progress dialog, since the checkbox is only
            // looked up for the standard layout. After a second create() it reflects the newer
            // dialog.
            return rememberBox != null && rememberBox.isChecked();
        }

        /**
         * 设置后创建的是进度提示框
         */
        public Builder setProgressMessage(String progressMessage) {
            this.progressMessage = progressMessage;
            return this;
        }

        public CustomDialog create() {
            CustomDialog dialog = new CustomDialog(activity);
            dialog.setCancelable(cancelable);
            LayoutInflater inflater = LayoutInflater.from(activity);
            View view;
            // Any non-null progress message is checked first and selects the loading layout.
            // Title, message, buttons and the remember flag are then unused.
            if (progressMessage != null) {
                view = inflater.inflate(R.layout.include_loading, null);
                dialog.messageView = (TextView) view.findViewById(R.id.custom_dialog_progress_message);
                dialog.messageView.setText(progressMessage);
            } else {
                view = inflater.inflate(R.layout.widget_custom_dialog, null);
                showText((TextView) view.findViewById(R.id.custom_dialog_title), title);
                dialog.messageView = (TextView) view.findViewById(R.id.custom_dialog_message);
                showText(dialog.messageView, message);
                rememberBox = (CheckBox) view.findViewById(R.id.custom_dialog_remember);
                rememberBox.setVisibility(rememberVisible ? View.VISIBLE : View.GONE);
                // Each button reports its DialogInterface constant as which, so one listener can
                // serve both buttons.
                bindButton(dialog, (Button) view.findViewById(R.id.custom_dialog_negative), negativeText,
                        negativeListener, DialogInterface.BUTTON_NEGATIVE);
                bindButton(dialog, (Button) view.findViewById(R.id.custom_dialog_positive), positiveText,
                        positiveListener, DialogInterface.BUTTON_POSITIVE);
            }
            dialog.setContentView(view);
            return dialog;
        }

        private void showText(TextView view, String text) {
            view.setText(text);
            // A null text hides the view, which removes an unset title, message or button from the
            // layout; any non-null text shows it.
            view.setVisibility(text == null ? View.GONE : View.VISIBLE);
        }

        private void bindButton(final CustomDialog dialog, Button button, String text,
                final DialogInterface.OnClickListener listener, final int which) {
            showText(button, text);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With a listener set, the dialog stays open unless the listener closes it;
                    // without one, the button only dismisses.
                    if (listener != null) {
                        listener.onClick(dialog, which);
                    } else {
                        dialog.dismiss();
                    }
                }
            });
        }
    }
}
