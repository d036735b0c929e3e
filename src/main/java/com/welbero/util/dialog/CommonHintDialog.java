/*
 * Reusable notice dialog built entirely in its constructor. The layout is inflated, the four views
 * are filled from the arguments and the click listeners are attached, so show() can be called
 * right after construction. The cancel button only dismisses, while the confirm button dismisses
 * and then notifies the optional listener.
 */
package com.welbero.util.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.welbero.R;

/**
 * 通用提示对话框: a title, a text, a confirm button and a cancel button that is hidden when its
 * text is empty.
 */
public class CommonHintDialog extends Dialog {

    /**
     * May be null. The confirm button then just closes the dialog.
     */
    private onCommonHintDialog mCommonHintDialog;

    /**
     * Fires after the dialog has been dismissed.
     */
    public interface onCommonHintDialog {
        void onConfirm();
    }

    public CommonHintDialog(Context context, String title, String content, String cancelText,
                            String confirmText, onCommonHintDialog mCommonHintDialog) {
        super(context);
        this.mCommonHintDialog = mCommonHintDialog;
        // setContentView must come before the findViewById calls; without it they would find no
        // views.
        setContentView(R.layout.dialog_common_hint);

        TextView tvHintTitle = findViewById(R.id.tv_hint_title);
        TextView tvHintContent = findViewById(R.id.tv_hint_content);
        Button btnHintCancel = findViewById(R.id.btn_hint_cancel);
        Button btnHintConfirm = findViewById(R.id.btn_hint_confirm);

        tvHintTitle.setText(title);
        tvHintContent.setText(content);
        btnHintCancel.setText(cancelText);
        // An empty or null cancelText hides the button with GONE, so it takes no space and the
        // dialog becomes a one-button notice.
        btnHintCancel.setVisibility(TextUtils.isEmpty(cancelText) ? View.GONE : View.VISIBLE);
        btnHintConfirm.setText(confirmText);

        btnHintCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //取消
                dismiss();
            }
        });

        btnHintConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //确定
                dismiss();
                if (mCommonHintDialog != null) {
                    mCommonHintDialog.onConfirm();
                }
            }
        });
    }
}
