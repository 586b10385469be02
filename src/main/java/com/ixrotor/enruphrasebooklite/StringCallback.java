/*
 * Callback with one method that receives a String result.
 */
package com.ixrotor.enruphrasebooklite;

public interface StringCallback
{
    void onResult(String result);
}
