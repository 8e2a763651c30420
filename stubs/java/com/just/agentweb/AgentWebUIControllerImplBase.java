// Stand-in for AgentWeb's AgentWebUIControllerImplBase: the UI that AgentWeb shows for messages
// (a toast) and item prompts (a list dialog).
package com.just.agentweb;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.webkit.WebView;
import android.widget.Toast;

public class AgentWebUIControllerImplBase {
    protected static final String TAG = "AgentWebUIController";
    Context context;

    public void onShowMessage(String message, String from) {
        if (context == null) return;
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public void onSelectItemsPrompt(WebView view, String url, String[] ways, final Handler.Callback callback) {
        new AlertDialog.Builder(view.getContext()).setItems(ways, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Message m = Message.obtain();
                m.what = which;
                callback.handleMessage(m);
            }
        }).show();
    }
}
