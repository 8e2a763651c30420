/*
 * Builds dialogs for callers: a loading dialog from a given layout, which tapping outside does not
 * close, and AlertDialog builders for confirm prompts and a mobile-network warning. The builder
 * methods return without showing anything, so the caller can add or change buttons and then call
 * show(). The five-argument confirm overload delegates to the seven-argument one with default
 * button labels.
 */
package com.dramevo.papabear.common.utils;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.dramevo.papabear.R;

/**
 * description： 对话框工具类：加载框、确认框
 */
public class DialogUtil {

    /**
     * 加载框：用layoutId布局，textId处显示text，不可点外面取消
     */
    public static Dialog getRoundProgressBar(Context context, int style, int layoutId, int textId, String text) {
        // The dialog is returned unshown. style is the theme resource handed to the Dialog
        // constructor.
        Dialog dialog = new Dialog(context, style);
        View view = LayoutInflater.from(context).inflate(layoutId, null);
        TextView textView = (TextView) view.findViewById(textId);
        // A layout with no view at textId still works; the text is simply not shown.
        if (textView != null) {
            textView.setText(text);
        }
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    /**
     * 空白确认框，由调用方设置标题、内容和按钮
     */
    public static AlertDialog.Builder showDialog(Context context) {
        return new AlertDialog.Builder(context);
    }

    /**
     * 确认框：确定 / 取消
     */
    public static AlertDialog.Builder showDialog(Context context, String title, String message,
                                                 DialogInterface.OnClickListener positive,
                                                 DialogInterface.OnClickListener negative) {
        // The default labels are the confirm and cancel wording; use the seven-argument form to
        // change them.
        return showDialog(context, title, message, positive, negative, "确定", "取消");
    }

    /**
     * 确认框，按钮文字由调用方给出
     */
    public static AlertDialog.Builder showDialog(Context context, String title, String message,
                                                 DialogInterface.OnClickListener positive,
                                                 DialogInterface.OnClickListener negative,
                                                 String positiveText, String negativeText) {
        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(positiveText, positive)
                .setNegativeButton(negativeText, negative);
    }

    /**
     * 移动网络提示框，确定按钮由调用方设置，取消只关闭
     */
    public static AlertDialog.Builder showNetWorkDialog(Context context) {
        // Title and message come from string resources. Only the cancel button is set here, and it
        // just dismisses, so the caller must add the positive button.
        return new AlertDialog.Builder(context)
                .setTitle(R.string.networktitle)
                .setMessage(R.string.networkcontent)
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
    }
}
