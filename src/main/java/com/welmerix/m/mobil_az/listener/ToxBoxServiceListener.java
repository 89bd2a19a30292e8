/*
 * Callback contract that adds getBookData, which receives a TokBoxTokenResponse, to the inherited
 * completion and error callbacks.
 */
package com.welmerix.m.mobil_az.listener;

import com.welmerix.m.mobil_az.json.responsemodel.tokbox.TokBoxTokenResponse;
import com.welmerix.m.mobil_az.listener.base.BaseServiceListener;

public interface ToxBoxServiceListener<T> extends BaseServiceListener<T> {
    void getBookData(TokBoxTokenResponse data);
}
