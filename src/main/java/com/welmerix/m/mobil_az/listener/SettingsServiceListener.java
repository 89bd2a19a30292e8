/*
 * Callback contract that adds three results to the inherited completion and error callbacks:
 * location data, and two SettingResponse deliveries that share a type and differ only by method.
 */
package com.welmerix.m.mobil_az.listener;

import com.welmerix.m.mobil_az.json.responsemodel.settings.SettingResponse;
import com.welmerix.m.mobil_az.json.responsemodel.settings.location.LocationData;
import com.welmerix.m.mobil_az.listener.base.BaseServiceListener;

public interface SettingsServiceListener<T> extends BaseServiceListener<T> {
    void getLocationData(LocationData data);
    void getPasswordResponse(SettingResponse data);
    void getUpdateResponse(SettingResponse data);
}
