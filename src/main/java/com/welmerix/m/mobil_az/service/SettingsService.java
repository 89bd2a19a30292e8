/*
 * Sends settings requests as JSON POSTs and delivers parsed replies to a SettingsServiceListener.
 * There are three requests: fetching location data, updating profile info and changing the
 * password. Every request method follows the same steps: it collects key/value pairs from a send
 * model, formats them with JsonUtil, and creates a PostAsyncTask with this service as its
 * listener. It then executes the task with the service URI and one HttpLink settings link.
 * onPostCommit uses that link, echoed back as the method name, to choose a parser and a callback.
 * Location replies become LocationData, while update and password replies both become
 * SettingResponse.
 */
package com.welmerix.m.mobil_az.service;

import android.content.Context;
import android.util.Log;
import android.util.Pair;

import com.welmerix.m.mobil_az.connection.PostAsyncTask;
import com.welmerix.m.mobil_az.error.ErrorModel;
import com.welmerix.m.mobil_az.json.parser.SettingsModelParser;
import com.welmerix.m.mobil_az.json.responsemodel.settings.SettingResponse;
import com.welmerix.m.mobil_az.json.responsemodel.settings.location.LocationData;
import com.welmerix.m.mobil_az.json.sendmodel.settings.info.UpdateInfo;
import com.welmerix.m.mobil_az.json.sendmodel.settings.location.SendLocation;
import com.welmerix.m.mobil_az.json.sendmodel.settings.password.ChangePassword;
import com.welmerix.m.mobil_az.link.HttpLink;
import com.welmerix.m.mobil_az.listener.SettingsServiceListener;
import com.welmerix.m.mobil_az.listener.base.BasePostServiceListener;
import com.welmerix.m.mobil_az.listener.model.ResponseEventModel;
import com.welmerix.m.mobil_az.listener.model.ServiceResponseModel;
import com.welmerix.m.mobil_az.util.JsonUtil;
import com.welmerix.m.mobil_az.util.model.GlobalDataForWS;

import java.util.ArrayList;
import java.util.List;

public class SettingsService extends BasePostServiceListener<String> {

    /**
     * Given to every PostAsyncTask built in this class along with the context and request body.
     */
    private static final String NAME_OF_THE_CLASS = SettingsService.class.getSimpleName();

    /**
     * Typed as SettingsServiceListener so the location, update and password callbacks are
     * reachable; the base class receives the same instance.
     */
    private SettingsServiceListener<String> settingsServiceListener;

    public SettingsService(Context context, SettingsServiceListener<String> settingsServiceListener, String testUri) {
        super(context, settingsServiceListener, testUri);
        this.settingsServiceListener = settingsServiceListener;
    }

    /**
     * Fetches location data for the student; only student and token are sent, and the reply is
     * routed by getSettingsLocationLink.
     */
    public void sendForLocationData(SendLocation sendLocation) {

        List<Pair<String, String>> sentLocationData=new ArrayList<Pair<String, String>>();
        sentLocationData.add(new Pair<String, String>(GlobalDataForWS.STUDENT.toString(), sendLocation.getStudent()));
        sentLocationData.add(new Pair<String, String>(GlobalDataForWS.TOKEN.toString(), sendLocation.getToken()));

        String sentInfoJSON=JsonUtil.formattedData(sentLocationData);
        PostAsyncTask<String> asyncTask=new PostAsyncTask<String>(context,NAME_OF_THE_CLASS,sentInfoJSON);


        asyncTask.addServiceClientListener(this);


        String serviceURI=getServiceUri();


        Log.d("SettingsSL location",         " send data to uri"+serviceURI);


        asyncTask.execute(serviceURI,HttpLink.getSettingsLocationLink());
    }

    /**
     * Sends the full profile update as nine pairs in a fixed order. Student and token come first,
     * then city, district, year, day, month, gender and marital status. Each value is taken as a
     * string straight from UpdateInfo, with no checks here.
     */
    public void updateSettingsInfo(UpdateInfo updateInfo) {
        List<Pair<String, String>> sentUpdateData=new ArrayList<Pair<String, String>>();
        sentUpdateData.add(new Pair<String, String>(GlobalDataForWS.STUDENT.toString(), updateInfo.getStudent()));
        sentUpdateData.add(new Pair<String, String>(GlobalDataForWS.TOKEN.toString(), updateInfo.getToken()));
        sentUpdateData.add(new Pair<String, String>(GlobalDataForWS.CITY.toString(), updateInfo.getCity()));
        sentUpdateData.add(new Pair<String, String>(GlobalDataForWS.DISTRICT.toString(), updateInfo.getDistrict()));
        sentUpdateData.add(new Pair<String, String>(GlobalDataForWS.YEAR.toString(), updateInfo.getYear()));
        sentUpdateData.add(new Pair<String, String>(GlobalDataForWS.DAY.toString(), updateInfo.getDay()));
        sentUpdateData.add(new Pair<String, String>(GlobalDataForWS.MONTH.toString(), updateInfo.getMonth()));
        sentUpdateData.add(new Pair<String, String>(GlobalDataForWS.GENDER.toString(), updateInfo.getGender()));
        sentUpdateData.add(new Pair<String, String>(GlobalDataForWS.MARITAL.toString(), updateInfo.getMarital()));

        String sentInfoJSON=JsonUtil.formattedData(sentUpdateData);
        // A fresh task per request, carrying the JSON built just above.
        PostAsyncTask<String> asyncTask=new PostAsyncTask<String>(context,NAME_OF_THE_CLASS,sentInfoJSON);


        // Must be registered before execute so the reply can reach onPostCommit on this instance.
        asyncTask.addServiceClientListener(this);


        String serviceURI=getServiceUri();


        Log.d("SettingsSL update ",         " send data to uri"+serviceURI);


        // getSettingsInfoLink here is the value onPostCommit matches to send the reply to
        // parseUpdateData and getUpdateResponse.
        asyncTask.execute(serviceURI,HttpLink.getSettingsInfoLink());
    }

    /**
     * Sends the old and new password after student and token. The reply is handled by the password
     * branch, which parses with parsePasswordData.
     */
    public void changePassword(ChangePassword changePassword) {

        List<Pair<String, String>> sentPasswordData=new ArrayList<Pair<String, String>>();
        sentPasswordData.add(new Pair<String, String>(GlobalDataForWS.STUDENT.toString(), changePassword.getStudent()));
        sentPasswordData.add(new Pair<String, String>(GlobalDataForWS.TOKEN.toString(), changePassword.getToken()));
        sentPasswordData.add(new Pair<String, String>(GlobalDataForWS.OLD_PASSWORD.toString(), changePassword.getOldPassword()));
        sentPasswordData.add(new Pair<String, String>(GlobalDataForWS.NEW_PASSWORD.toString(), changePassword.getNewPassword()));

        String sentInfoJSON=JsonUtil.formattedData(sentPasswordData);
        PostAsyncTask<String> asyncTask=new PostAsyncTask<String>(context,NAME_OF_THE_CLASS,sentInfoJSON);


        asyncTask.addServiceClientListener(this);


        String serviceURI=getServiceUri();


        Log.d("SettingsSL change pass",         " send data to uri"+serviceURI);


        asyncTask.execute(serviceURI,HttpLink.getSettingsPasswordLink());
    }

    /**
     * Branches by comparing the method name, ignoring case, with the location, info and password
     * links in that order; an unmatched name does nothing. Two result variables are kept because
     * location replies have their own type, while update and password replies share
     * SettingResponse. When the envelope or the parse yields null, the branch only logs, and no
     * listener method runs.
     */
    @Override
    public void onPostCommit(ResponseEventModel<String> responseEventModel) {
        Log.d("Settings SL ","settings service is taking response");
        String response=responseEventModel.getResponseData();
        // Holds the parsed location result and remains null if sModel is null or parsing fails;
        // the check below decides whether getLocationData is called.
        LocationData locationData=null;
        // Shared by the info and password branches; only one branch runs per reply, so the two
        // never overwrite each other.
        SettingResponse settingResponse=null;
        if(responseEventModel.getMethodName().equalsIgnoreCase(HttpLink.getSettingsLocationLink())){
            Log.d("Settings SL ", " method name is correct" + responseEventModel.getMethodName());
            ServiceResponseModel sModel= JsonUtil.getServiceResponse(response);

            if(sModel!=null){
                locationData =new SettingsModelParser().parseLocationData(sModel.getModel());
            }
            if (locationData == null) {
                Log.d("Settings Model Location", "ERROR");
            } else {
                settingsServiceListener.getLocationData(locationData);
            }
        }else if(responseEventModel.getMethodName().equalsIgnoreCase(HttpLink.getSettingsInfoLink())){
            Log.d("Settings SL ", " method name is correct" + responseEventModel.getMethodName());
            ServiceResponseModel sModel= JsonUtil.getServiceResponse(response);

            if(sModel!=null){
                settingResponse=new SettingsModelParser().parseUpdateData(sModel.getModel());
            }
            if (settingResponse == null) {
                Log.d("Settings Model Update", "ERROR");
            } else {
                settingsServiceListener.getUpdateResponse(settingResponse);
            }
        }else if(responseEventModel.getMethodName().equalsIgnoreCase(HttpLink.getSettingsPasswordLink())){
            Log.d("Settings SL ", " method name is correct" + responseEventModel.getMethodName());
            ServiceResponseModel sModel= JsonUtil.getServiceResponse(response);

            if(sModel!=null){
                settingResponse=new SettingsModelParser().parsePasswordData(sModel.getModel());
            }
            if (settingResponse == null) {
                Log.d("Settings Model Password", "ERROR");
            } else {
                settingsServiceListener.getPasswordResponse(settingResponse);
            }
        }
    }

    /**
     * Logs and then hands the error model to the listener's onError.
     */
    @Override
    public void setError(ErrorModel errorModel) {
        Log.d("Service onError ","ON ERROR ");
        settingsServiceListener.onError(errorModel);
    }
}
