/*
 * Callback contract with three postpone callbacks that all receive the same PostponeDataResponse
 * type, so an implementer tells the cases apart only by which method is called.
 */
package com.welmerix.m.mobil_az.listener;

import com.welmerix.m.mobil_az.json.responsemodel.postpone.PostponeDataResponse;
import com.welmerix.m.mobil_az.listener.base.BaseServiceListener;

public interface PostponeServiceListener<T> extends BaseServiceListener<T> {
    void getDataResponse(PostponeDataResponse data);
    void getCanceledResponse(PostponeDataResponse data);
    void getSendDataResponse(PostponeDataResponse data);
}
