/*
 * Registers the device with the server. sendUserId takes the token, student, OneSignal user id,
 * phone OS, OS version and phone id from a OneSignalSend and posts them to the OneSignal link
 * through a PostAsyncTask that reports back to this object. onPostCommit accepts only replies
 * tagged with that link. It reads the service response envelope, parses its model with
 * OneSignalModelParser and passes the result to the OneSignalListener. Errors are forwarded
 * unchanged through setError.
 */
package com.welmerix.m.mobil_az.service;

import android.content.Context;
import android.util.Log;
import android.util.Pair;

import com.welmerix.m.mobil_az.connection.PostAsyncTask;
import com.welmerix.m.mobil_az.error.ErrorModel;
import com.welmerix.m.mobil_az.json.parser.OneSignalModelParser;
import com.welmerix.m.mobil_az.json.responsemodel.OneSignalResponse;
import com.welmerix.m.mobil_az.json.sendmodel.OneSignalSend;
import com.welmerix.m.mobil_az.link.HttpLink;
import com.welmerix.m.mobil_az.listener.OneSignalListener;
import com.welmerix.m.mobil_az.listener.base.BasePostServiceListener;
import com.welmerix.m.mobil_az.listener.model.ResponseEventModel;
import com.welmerix.m.mobil_az.listener.model.ServiceResponseModel;
import com.welmerix.m.mobil_az.util.JsonUtil;
import com.welmerix.m.mobil_az.util.model.GlobalDataForWS;

import java.util.ArrayList;
import java.util.List;

public class OneSignalService extends BasePostServiceListener<String> {

    private static final String NAME_OF_THE_CLASS  = OneSignalService.class.getSimpleName();
    /**
     * A typed copy of the listener given to the base class, so getOneSignal and onError can be
     * called on it.
     */
    private OneSignalListener<String> oneSignalListener;

    public OneSignalService(Context context, OneSignalListener<String> listener, String serviceUri) {
        super(context, listener, serviceUri);
        this.oneSignalListener = listener;
    }

    public void sendUserId(OneSignalSend oneSignalSend){
        List<Pair<String,String>> data = new ArrayList<>();
        // All six values are copied from the send model as they are, with no checks before they
        // are turned into a string.
        data.add(new Pair<>(GlobalDataForWS.TOKEN.toString(),oneSignalSend.getToken()));
        data.add(new Pair<>(GlobalDataForWS.STUDENT.toString(),oneSignalSend.getStudent()));
        data.add(new Pair<>(GlobalDataForWS.ONE_SIGNAL_USER_ID.toString(),oneSignalSend.getOnesignaluserid()));
        data.add(new Pair<>(GlobalDataForWS.PHONE_OS.toString(),oneSignalSend.getPhoneOs()));
        data.add(new Pair<>(GlobalDataForWS.PHONE_OS_VERSION.toString(),oneSignalSend.getPhoneOsVersion()));
        data.add(new Pair<>(GlobalDataForWS.PHONE_ID.toString(),oneSignalSend.getPhoneId()));
        String json = JsonUtil.formattedData(data);

        // A fresh task per call, given this class's simple name. This object is added as its
        // listener before execute so the reply lands in onPostCommit.
        PostAsyncTask async = new PostAsyncTask<>(context, NAME_OF_THE_CLASS, json);
        async.addServiceClientListener(this);

        String serviceUri = getServiceUri();
        Log.d("OneSignalSendSL ", " send data to uri" + serviceUri);
        async.execute(serviceUri,HttpLink.getOneSignalLink());
    }

    @Override
    public void onPostCommit(ResponseEventModel<String> responseEventModel) {
        Log.d("OneSignalSendSL","");
        String result = responseEventModel.getResponseData();
        OneSignalResponse oneSignalData = null;
        // Replies carrying any other method name are ignored entirely.
        if (responseEventModel.getMethodName().equalsIgnoreCase(HttpLink.getOneSignalLink())) {
            Log.d("OneSignalSendSL ", " method name is correct second");
            ServiceResponseModel responseModel = JsonUtil.getServiceResponse(result);
            if (responseModel != null)
                oneSignalData = new OneSignalModelParser().oneSignalResponse(responseModel.getModel());
            // With no envelope or no parsed result, the method logs and returns early. Neither
            // getOneSignal nor onError is called for that reply.
            if (oneSignalData == null) {
                Log.d("OneSignalSendSL ", "ERROR");
                return;
            }
            oneSignalListener.getOneSignal(oneSignalData);
        }
    }

    @Override
    public void setError(ErrorModel errorModel) {
        oneSignalListener.onError(errorModel);
    }
}
