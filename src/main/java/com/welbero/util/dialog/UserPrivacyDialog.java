/*
 * Shows a full-screen dialog that cannot be cancelled and asks the user to accept the user
 * agreement and the privacy policy. Two prompt texts get tappable, coloured spans over the
 * document titles; tapping one opens the matching web page in CommonWebTitleActivity. The agree
 * and refuse buttons are the only way to close the dialog. Each one dismisses the dialog first and
 * then reports the choice through the onPrivacyDialog callback.
 */
package com.welbero.util.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.welbero.R;
import com.welbero.config.Constants;
import com.welbero.ui.CommonWebTitleActivity;

/**
 * 服务协议及隐私政策对话框
 */

public class UserPrivacyDialog extends Dialog {

    private Context context;
    private String type;
    private boolean isAdvancePay;
    private boolean isRoute;
    /**
     * Receives the user's choice. It may be null, in which case the buttons only close the dialog.
     */
    private onPrivacyDialog mPrivacyDialog;


    /**
     * onAgree and onRefuse are each called once the dialog has already been dismissed.
     */
    public interface onPrivacyDialog {
        void onRefuse();

        void onAgree();
    }


    /**
     * The views are built right away in the constructor, so the dialog is fully set up before the
     * caller shows it.
     */
    public UserPrivacyDialog(Context context, onPrivacyDialog mPrivacyDialog) {
        super(context);
        this.context = context;
        this.mPrivacyDialog = mPrivacyDialog;

        initViews();
    }

    /**
     * Because the dialog cannot be cancelled and ignores taps outside it, neither the back key nor
     * an outside tap closes it, and the user must pick one of the two buttons.
     */
    public final void initViews() {
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setContentView(LayoutInflater.from(context).inflate(R.layout.dialog_user_privacy, null));

        TextView tvPrivacyContent = findViewById(R.id.tv_privacy_content);
        TextView tvPrivacyContent2 = findViewById(R.id.tv_privacy_content2);
        Button btnAgreePrivacy = findViewById(R.id.btn_agree_privacy);
        TextView tvRefusePrivacy = findViewById(R.id.tv_refuse_privacy);

        // 使用新建SpannableString的方式处理文字点击
        String privacyText = Constants.PRIVACY_POLICY_CONTENT;
        SpannableString spanPrivacyText = new SpannableString(privacyText);

        String privacyText2 = Constants.PRIVACY_POLICY_CONTENT2;
        SpannableString spanPrivacyText2 = new SpannableString(privacyText2);

        ForegroundColorSpan foregroundColorSpan1 = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.text_blue));
        ForegroundColorSpan foregroundColorSpan2 = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.text_blue));

        // 设置超链接样式
        ClickableSpan agreementClick = new ClickableSpan() {
            @Override
            public void onClick(View widget) {

                // 跳转到用户协议详情
                Intent intent = new Intent(context, CommonWebTitleActivity.class);
                intent.putExtra("title", "用户协议");
                intent.putExtra("url", Constants.USER_PROTOCOL_URL_VIVO);
                context.startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false); // 取消下划线
            }
        };

        ClickableSpan privacyClick = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // 跳转到隐私政策详情
                Intent intent = new Intent(context, CommonWebTitleActivity.class);
                intent.putExtra("title", "隐私政策");
                intent.putExtra("url", Constants.PRIVACY_POLICY_URL_VIVO);
                context.startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false); // 取消下划线
            }
        };

        // The link offsets are [23, 29) and [30, 36), which exactly cover 《用户协议》 and 《隐私政策》 in the
        // first prompt. The colour spans use the same ranges so that only the linked text turns
        // blue.
        spanPrivacyText.setSpan(agreementClick, 23, 29, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanPrivacyText.setSpan(privacyClick, 30, 36, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanPrivacyText.setSpan(foregroundColorSpan1, 23, 29, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanPrivacyText.setSpan(foregroundColorSpan2, 30, 36, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The spans respond to taps only because LinkMovementMethod is set on both TextViews
        // below. A transparent highlight stops a tapped link from being painted with a selection
        // background.
        tvPrivacyContent.setText(spanPrivacyText);


        // The second prompt puts the same titles at the same offsets, so the same span objects and
        // ranges are reused here.
        spanPrivacyText2.setSpan(agreementClick, 23, 29, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanPrivacyText2.setSpan(privacyClick, 30, 36, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanPrivacyText2.setSpan(foregroundColorSpan1, 23, 29, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanPrivacyText2.setSpan(foregroundColorSpan2, 30, 36, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvPrivacyContent2.setText(spanPrivacyText2);

        // 设置TextView, 使其可以显示超链接（一定不要遗漏）
        tvPrivacyContent2.setMovementMethod(LinkMovementMethod.getInstance());
        //取消TextView超链接点击的背景，避免和背景颜色重叠一样的
        tvPrivacyContent2.setHighlightColor(Color.TRANSPARENT);

        // 设置TextView, 使其可以显示超链接（一定不要遗漏）
        tvPrivacyContent.setMovementMethod(LinkMovementMethod.getInstance());
        //取消TextView超链接点击的背景，避免和背景颜色重叠一样的
        tvPrivacyContent.setHighlightColor(ContextCompat.getColor(context, R.color.transparent));


        // Dismisses the dialog before reporting the choice, so the callback can open a new screen
        // or close the app without this dialog still on top.
        btnAgreePrivacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //同意并继续
                dismiss();
                if (mPrivacyDialog != null) {
                    mPrivacyDialog.onAgree();
                }
            }
        });

        tvRefusePrivacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //不同意并退出
                dismiss();
                if (mPrivacyDialog != null) {
                    mPrivacyDialog.onRefuse();
                }
            }
        });


        //设置dialog样式
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        // Removes the decor view's default padding so that the MATCH_PARENT size set next really
        // reaches the screen edges.
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        //宽高占全屏
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.CENTER;
        // The changed attributes take effect only once they are written back to the window here.
        dialogWindow.setAttributes(lp);
        //背景透明
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
    }
}
