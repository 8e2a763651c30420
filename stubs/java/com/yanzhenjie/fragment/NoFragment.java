// Stand-in for NoFragment of com.yanzhenjie:fragment 1.0.1 (not served by any registry), which the album
// library's screens extend: a support Fragment with its own Toolbar (menu and back arrow) that starts
// other fragments of its CompatActivity and hands a result back to the one that started it.
package com.yanzhenjie.fragment;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

public abstract class NoFragment extends Fragment {
    int mRequestCode = -1;
    int mResultCode = Activity.RESULT_CANCELED;
    Bundle mResult;
    private Toolbar mToolbar;

    private CompatActivity compat() {
        return (CompatActivity) getActivity();
    }

    public final <T extends NoFragment> T fragment(Class<T> type, Bundle argument) {
        return compat().fragment(type, argument);
    }

    /** Shows the fragment over this one; its result comes to onFragmentResult with this request code. */
    public final void startFragmentForResult(NoFragment fragment, int requestCode) {
        compat().push(this, fragment, requestCode);
    }

    public void onFragmentResult(int requestCode, int resultCode, Bundle result) {
    }

    public final void setResult(int resultCode) {
        mResultCode = resultCode;
    }

    public final void setResult(int resultCode, Bundle result) {
        mResultCode = resultCode;
        mResult = result;
    }

    public final void finish() {
        compat().close(this);
    }

    /** The fragment's menu goes on this toolbar, and its items to onOptionsItemSelected. */
    protected final void setToolbar(Toolbar toolbar) {
        mToolbar = toolbar;
        onCreateOptionsMenu(toolbar.getMenu(), getActivity().getMenuInflater());
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                return onOptionsItemSelected(item);
            }
        });
    }

    /** The toolbar's back arrow does what the back key does. */
    protected final void displayHomeAsUpEnabled(Drawable icon) {
        mToolbar.setNavigationIcon(icon);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });
    }

    protected final void displayHomeAsUpEnabled(int icon) {
        displayHomeAsUpEnabled(ContextCompat.getDrawable(getContext(), icon));
    }

    protected final void setTitle(CharSequence title) {
        mToolbar.setTitle(title);
    }
}
