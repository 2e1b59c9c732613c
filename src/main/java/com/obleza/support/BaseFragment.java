/*
 * Gives fragments an activity-like result API. A caller sets a target with a request code, the
 * fragment holds the values from setResult, and finish delivers them before popping the back
 * stack. Delivery goes straight to the target fragment's onActivityResult or, when there is no
 * target fragment, through a one-shot PendingIntent created by the host activity. The class also
 * wraps a few activity calls such as getIntent, setTitle and runOnUiThread.
 */
package com.obleza.support;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import trikita.log.Log;

public class BaseFragment extends Fragment {

    /**
     * Same values as Activity's result codes.
     */
    public final static int RESULT_CANCELED = 0;
    public final static int RESULT_OK = -1;
    public final static int RESULT_FIRST_USER = 1;

    private boolean mResultExpected = false;
    private int mResultCode = RESULT_CANCELED;
    private Intent mResultData = null;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        if(mResultExpected) Log.w("Fragment destroyed before its result was sent");
        super.onDestroy();
    }

    @Override
    public void setTargetFragment(@Nullable Fragment fragment, int requestCode) {
        // Any request code other than -1 marks a result as expected and resets it to
        // RESULT_CANCELED with no data. Code -1 leaves the state as it was, so setResult then goes
        // to the activity.
        if(requestCode!=RESULT_OK) synchronized (this) {
            mResultCode = RESULT_CANCELED;
            mResultData = null;
            mResultExpected = true;
        }

        super.setTargetFragment(fragment, requestCode);
    }

    /**
     * Goes through the host activity with this fragment and its own request code, so that a
     * fragment intent opens in the activity's container and its result comes back to this fragment.
     */
    @Override
    public void startActivityForResult(@SuppressLint("UnknownNullness") Intent intent, int requestCode) {
        getActivity().startActivityFromFragment(this, intent, requestCode, null);
    }

    /**
     * Rebuilds an intent naming this fragment class with its arguments as extras, so code written
     * against Activity.getIntent reads arguments the same way.
     */
    protected Intent getIntent() {
        Intent intent = new Intent(getContext(), this.getClass());
        if(getArguments()!=null) intent.replaceExtras(getArguments());
        return intent;
    }

    protected void invalidateOptionsMenu() {
        getActivity().invalidateOptionsMenu();
    }

    /**
     * The result is sent before popping, while the fragment is still attached, because delivery
     * uses getActivity and getContext.
     */
    protected void finish() {
        sendResultIfNeeded();
        getFragmentManager().popBackStackImmediate();
    }

    protected void setResult(int resultCode) {
        setResult(resultCode, null);
    }

    protected void setResult(int resultCode, Intent data) {
        synchronized (this) {
            // While a result is expected the values are held until finish; otherwise they go
            // directly to the host activity.
            if(mResultExpected) {
                mResultCode = resultCode;
                mResultData = data;
            } else
                getActivity().setResult(resultCode, data);
        }
    }

    public void runOnUiThread(Runnable r) {
        getActivity().runOnUiThread(r);
    }

    public void setTitle(String title) {
        if(getFragmentManager().getPrimaryNavigationFragment()==this) getActivity().setTitle(title);
    }

    /**
     * Clearing the flag first makes delivery happen at most once and silences the warning in
     * onDestroy.
     */
    private void sendResultIfNeeded() {
        if(!mResultExpected) return;

        mResultExpected = false;

        if(getTargetFragment()!=null) {
            getTargetFragment()
                .onActivityResult(getTargetRequestCode(), mResultCode, mResultData);
        } else {
            // createPendingResult routes the stored code and data to the activity's
            // onActivityResult under the target request code; FLAG_ONE_SHOT lets the PendingIntent
            // be sent only once.
            PendingIntent resultIntent = getActivity().createPendingResult(getTargetRequestCode(), new Intent(),
                PendingIntent.FLAG_ONE_SHOT);
            try {
                resultIntent.send(getContext(), mResultCode, mResultData);
            } catch (PendingIntent.CanceledException e) {
                e.printStackTrace();
            }
        }
    }
}
