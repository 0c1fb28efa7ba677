package com.norbetix.cow.ui.forum;

/**
 * An Interface to handle Tab I/II changes.
 */
public interface FragmentLifecycle {
    public void onPauseFragment();

    public void onResumeFragment(int position);
}
