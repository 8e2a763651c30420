// Stand-in for CompatActivity of com.yanzhenjie:fragment 1.0.1 (not served by any registry), which the
// album library's AlbumActivity extends: an AppCompatActivity that shows a stack of NoFragments, one at a
// time, in its container fragmentLayoutId().
package com.yanzhenjie.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

public abstract class CompatActivity extends AppCompatActivity {
    private final List<NoFragment> mStack = new ArrayList<>();

    /** The container the fragments are shown in. */
    protected abstract int fragmentLayoutId();

    /** A new fragment of this type with these arguments. */
    @SuppressWarnings("unchecked")
    public final <T extends NoFragment> T fragment(Class<T> type, Bundle argument) {
        return (T) Fragment.instantiate(this, type.getName(), argument);
    }

    /** Shows the fragment on top of the stack. */
    public final void startFragment(NoFragment fragment) {
        push(null, fragment, -1);
    }

    void push(NoFragment from, NoFragment fragment, int requestCode) {
        fragment.mRequestCode = requestCode;
        android.support.v4.app.FragmentTransaction t = getSupportFragmentManager().beginTransaction();
        if (from != null) {
            t.hide(from);
        }
        t.add(fragmentLayoutId(), fragment).commit();
        mStack.add(fragment);
    }

    /** Closes the top fragment; false when only the first one is left. */
    protected boolean onBackStackFragment() {
        if (mStack.size() < 2) {
            return false;
        }
        close(mStack.get(mStack.size() - 1));
        return true;
    }

    /** The fragment's finish(): the one below it gets its result; the first one closes the screen. */
    void close(NoFragment fragment) {
        int at = mStack.indexOf(fragment);
        if (at < 1) {
            finish();
            return;
        }
        mStack.remove(at);
        NoFragment under = mStack.get(at - 1);
        getSupportFragmentManager().beginTransaction().remove(fragment).show(under).commit();
        if (fragment.mRequestCode >= 0) {
            under.onFragmentResult(fragment.mRequestCode, fragment.mResultCode, fragment.mResult);
        }
    }
}
