/*
 * Callback contract for three missed-item results. Each result arrives through its own method with
 * its own response type, alongside the inherited onComplete and onError callbacks.
 */
package com.welmerix.m.mobil_az.listener;

import com.welmerix.m.mobil_az.json.responsemodel.missed.MissedAppointResponse;
import com.welmerix.m.mobil_az.json.responsemodel.missed.MissedResponse;
import com.welmerix.m.mobil_az.json.responsemodel.missed.MissedSearchResponse;
import com.welmerix.m.mobil_az.listener.base.BaseServiceListener;

public interface MissedServiceListener<T> extends BaseServiceListener<T> {
    void getMissedDataResponse(MissedResponse data);
    void getMissedAppointResponse(MissedAppointResponse data);
    void getMissedSearchResponse(MissedSearchResponse data);
}
