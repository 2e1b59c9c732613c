/*
 * Runs "start for result" requests as fragment swaps when the intent's component names a Fragment
 * subclass, and otherwise leaves them to the normal activity launch. setTargetFragment records the
 * requesting fragment's id path under a free index in a pending map. It packs that index, a 0x8000
 * marker bit and the caller's 15-bit code into one request code, and onActivityResult unpacks the
 * code to find that fragment again. The pending map and next index are saved and restored through
 * a Bundle. restoreInstanceState must run first, since it creates the map that allocation, result
 * handling and saving all use.
 */
package com.obleza.norsarix.support;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.SimpleArrayMap;
import androidx.collection.SparseArrayCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.obleza.norsarix.R;

import trikita.log.Log;

public class FragmentHelper {
    /**
     * These three keys name the Bundle entries written by onSaveInstanceState and read back by
     * restoreInstanceState, so both sides must keep the same strings.
     */
    private static final String REQUEST_FRAGMENT_WHO_TAG = "framework:fragment:request_whos";
    private static final String ALLOCATED_REQUEST_INDICIES_TAG = "framework:fragment:request_indecies";
    private static final String NEXT_CANDIDATE_REQUEST_INDEX_TAG ="framework:fragment:next_request_index";
    /**
     * Indices wrap modulo this value (65534), so index+1 always fits in the upper 16 bits of a
     * request code.
     */
    private static final int MAX_NUM_PENDING_FRAGMENT_ACTIVITY_RESULTS = 0xfffe;
    /**
     * Shared by every instance: it maps a class name to its Fragment class, or to null when the
     * name fails to load or is not a Fragment, so each name goes through reflection only once.
     */
    private static final SimpleArrayMap<String, Class<?>> sClassMap = new SimpleArrayMap<>();



    private final FragmentManager mFragmentManager;

    /**
     * Maps a pending index to the colon-separated id path of the fragment that asked for the
     * result; it stays null until restoreInstanceState runs.
     */
    SparseArrayCompat<String> mPendingFragmentActivityResults;
    /**
     * The search for a free index starts here, and it moves past each allocation, so a freed index
     * is reused only after the counter wraps.
     */
    int mNextCandidateRequestIndex;

    public FragmentHelper(@NonNull FragmentManager fragmentManager) {
        mFragmentManager = fragmentManager;
    }



    /**
     * Returns false when the intent has no component or it is not a Fragment, and the caller then
     * launches an activity. Otherwise it builds the fragment with the intent extras as arguments
     * and replaces the contents of R.id.fragment_container with it, putting the swap on the back
     * stack. It returns true once the commit is queued.
     */
    @SuppressLint("RestrictedApi")
    public boolean startFragmentForResult(@Nullable Fragment operationFragment, @NonNull Intent intent, int requestCode, @Nullable Bundle options) {
        if(intent.getComponent() == null || intent.getComponent().getClassName() == null) {
            return false;
        }

        Class<? extends Fragment> fragmentClass = getFragmentClass(intent.getComponent().getClassName());

        if(fragmentClass == null) {
            return false;
        }

        // A requestCode of -1 means no result is wanted, so it skips the 15-bit check. Only codes
        // this helper encodes are checked: others (the activity result registry's) go on as they are.
        if (requestCode != -1) {
            checkForValidRequestCode(requestCode);
        }

        Fragment inFragment;
        try {
            // This needs a public no-argument constructor; without one, one of the two caught
            // exceptions makes the method return false.
            inFragment = fragmentClass.newInstance();
            inFragment.setArguments(intent.getExtras());


            if(operationFragment != null) {
                setTargetFragment(inFragment, operationFragment, requestCode);
            }

            FragmentTransaction ft = mFragmentManager.beginTransaction();



            mFragmentManager.findFragmentById(R.id.fragment_container);

            // Any fragment already in the container is hidden with no transition, and the open
            // transition is then set for the incoming fragment.
            if (mFragmentManager.findFragmentById(R.id.fragment_container) != null) {
                ft.setTransition(FragmentTransaction.TRANSIT_NONE);
                ft.hide(mFragmentManager.findFragmentById(R.id.fragment_container));
            }

            ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);

            ft.setPrimaryNavigationFragment(inFragment);
            // A null back-stack name still records the swap, so Back returns to the previous
            // fragment.
            ft.replace(R.id.fragment_container, inFragment).addToBackStack(null).commit();
        }
        catch (InstantiationException e)
        {
            e.printStackTrace();
            return false;
        }
        catch (IllegalAccessException e)
        {
            e.printStackTrace();
            return false;
        }

        return true;
    }

    /**
     * Example: allocated index 3 and requestCode 5 give (3+1)<<16 = 262144, plus 32768 plus 5 =
     * 294917. The index is stored plus one so that zero upper bits mean the code was not encoded
     * here.
     */
    public void setTargetFragment(Fragment inFragment, Fragment operationFragment, int requestCode) {
        if(requestCode == -1) return;
        int newReqCode = allocateRequestIndex(operationFragment);
        newReqCode = (newReqCode+1) << 16;
        newReqCode += 0x8000 + (requestCode & 0x00007fff);
        inFragment.setTargetFragment(null, newReqCode);
    }

    /**
     * Returns true when the code was encoded by this helper. Decoding 294917: bit 0x8000 is set,
     * 294917>>16 = 4, minus 1 gives index 3, and the low 15 bits give 5.
     */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {

        if(requestCode == -1) return false;
        //Check that we have the special FRAGMENT request id
        if(((requestCode) & 0x00008000) == 0) return false;

        int index = (requestCode >> 16);
        if(index == 0) return false;

        index--;

        // The entry is removed before the lookup, so the index is freed even when the fragment is
        // gone.
        String who = mPendingFragmentActivityResults.get(index);
        mPendingFragmentActivityResults.remove(index);
        if(who == null) {
            // no stored index: not one of these codes (the activity result registry's)
            return false;
        }
        Fragment operationFragment = findFragmentByWho(who);
        // When the path no longer resolves, the result is dropped with a warning, but true is
        // still returned so the activity does not handle it.
        if(operationFragment == null) {
            Log.w("Activity result no fragment exists: "+who);
        } else {
            int orgCode = requestCode & 0x00007fff;
            operationFragment.onActivityResult(orgCode, resultCode, data);
        }
        return true;

    }

    /**
     * A miss caches null as well, so a name that is not a fragment is not loaded again on later
     * calls.
     */
    private Class<? extends Fragment> getFragmentClass(String className) {
        Class fragmentClass;
        int classIndex = sClassMap.indexOfKey(className);
        if(classIndex < 0) {
            fragmentClass = null;
            try {
                Class<Fragment>  cls = Fragment.class;
                Class loadedClass = Class.forName(className);
                if (cls.isAssignableFrom(loadedClass)) {
                    fragmentClass = loadedClass;
                }
            }catch(ClassNotFoundException ex) {
                //do nothing
            }
            sClassMap.put(className, fragmentClass);
        }
        else {
            fragmentClass = sClassMap.valueAt(classIndex);
        }
        return fragmentClass;
    }


    /**
     * A code with bit 0x8000 set, such as 0x8001, is rejected, because that bit marks encoded
     * codes and only the lower 15 bits survive encoding.
     */
    void checkForValidRequestCode(int requestCode) {
        if ((requestCode & 0x8000) != 0) {
            throw new IllegalArgumentException("Can only use lower 15 bits for requestCode");
        }
    }

    /**
     * Probes forward from mNextCandidateRequestIndex past occupied keys, then stores the
     * fragment's path under the first free index.
     */
    int allocateRequestIndex(Fragment operationFragment) {
        // Sanity check that we havn't exhaused the request index space
        if (mPendingFragmentActivityResults.size() > MAX_NUM_PENDING_FRAGMENT_ACTIVITY_RESULTS) {
            throw new IllegalStateException("Too many pending fragment result requests");
        }

        // Find an unallocated request index in the mPendingFragmentActivityResults map
        while (mPendingFragmentActivityResults.indexOfKey(mNextCandidateRequestIndex) >= 0) {
            mNextCandidateRequestIndex = (mNextCandidateRequestIndex + 1) % MAX_NUM_PENDING_FRAGMENT_ACTIVITY_RESULTS;
        }

        int requestIndex = mNextCandidateRequestIndex;
        mPendingFragmentActivityResults.put(requestIndex, getFragmentWho(operationFragment));
        mNextCandidateRequestIndex = (mNextCandidateRequestIndex + 1) % MAX_NUM_PENDING_FRAGMENT_ACTIVITY_RESULTS;

        return requestIndex;
    }

    /**
     * Builds the id path from the outermost parent down to the fragment; a fragment with id 7
     * inside a parent with id 3 gives "3:7".
     */
    public String getFragmentWho(Fragment fragment) {
        String who = fragment.getId()+"";
        while (fragment.getParentFragment() != null) {
            fragment = fragment.getParentFragment();
            who = fragment.getId()+":"+who;
        }
        return who;
    }

    /**
     * Resolves the first id in the activity's manager and each later id in the previous match's
     * child manager. It returns null as soon as any step is missing.
     */
    public Fragment findFragmentByWho(String who) {
        if(who == null) return null;
        String ids[] = who.split(":");
        Fragment fragment = null;
        for(String id : ids) {
            FragmentManager manager = fragment != null?  fragment.getChildFragmentManager() : mFragmentManager;
            fragment = manager.findFragmentById(Integer.valueOf(id));
            if(fragment == null) return null;
        }
        return fragment;
    }
    /**
     * Must be called even with a null bundle, because it creates the map. Saved entries are loaded
     * only when the next-index key is present and both arrays exist with equal lengths; otherwise
     * the map starts empty with index 0.
     */
    public void restoreInstanceState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey(NEXT_CANDIDATE_REQUEST_INDEX_TAG)) {
                mNextCandidateRequestIndex =
                        savedInstanceState.getInt(NEXT_CANDIDATE_REQUEST_INDEX_TAG);
                int[] requestCodes = savedInstanceState.getIntArray(ALLOCATED_REQUEST_INDICIES_TAG);
                String[] fragmentWhos = savedInstanceState.getStringArray(REQUEST_FRAGMENT_WHO_TAG);
                if (requestCodes == null || fragmentWhos == null ||
                        requestCodes.length != fragmentWhos.length) {
                    Log.w("Invalid requestCode mapping in savedInstanceState.");
                } else {
                    mPendingFragmentActivityResults = new SparseArrayCompat<String>(requestCodes.length);
                    for (int i = 0; i < requestCodes.length; i++) {
                        mPendingFragmentActivityResults.put(requestCodes[i], fragmentWhos[i]);
                    }
                }
            }
        }
        if (mPendingFragmentActivityResults == null) {
            mPendingFragmentActivityResults = new SparseArrayCompat<>();
            mNextCandidateRequestIndex = 0;
        }
    }

    /**
     * Writes nothing when no results are pending, so a later restore starts fresh. Keys and paths
     * go into parallel arrays at matching positions.
     */
    public void onSaveInstanceState(Bundle outState) {
        if (mPendingFragmentActivityResults.size() > 0) {
            outState.putInt(NEXT_CANDIDATE_REQUEST_INDEX_TAG, mNextCandidateRequestIndex);

            int[] requestCodes = new int[mPendingFragmentActivityResults.size()];
            String[] fragmentWhos = new String[mPendingFragmentActivityResults.size()];
            for (int i = 0; i <  mPendingFragmentActivityResults.size(); i++) {
                requestCodes[i] =  mPendingFragmentActivityResults.keyAt(i);
                fragmentWhos[i] =  mPendingFragmentActivityResults.valueAt(i);
            }
            outState.putIntArray(ALLOCATED_REQUEST_INDICIES_TAG, requestCodes);
            outState.putStringArray(REQUEST_FRAGMENT_WHO_TAG, fragmentWhos);
        }
    }
}
