/*
 * Lets OptionsFragment report the chosen option, as a string key, to its host activity.
 */
package com.ixrotor.enruphrasebooklite;

public interface OptionSelectedListener {
    public void onOptionSelected(String option);
}
