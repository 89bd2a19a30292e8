/*
 * Callback contract that adds delivery of a GetInfo test model to the inherited completion and
 * error callbacks.
 */
package com.welmerix.m.mobil_az.listener;

import com.welmerix.m.mobil_az.json.testmodel.GetInfo;
import com.welmerix.m.mobil_az.listener.base.BaseServiceListener;

public interface TestServiceListener<T> extends BaseServiceListener<T> {
    void getInfo(GetInfo data);
}
