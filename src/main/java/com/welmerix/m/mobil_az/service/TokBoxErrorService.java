/*
 * Reports a TokBox session error for a student to a web service and passes the server's
 * acknowledgement to a TokBoxErrorListener. sendTokBoxError packs the student, token, session id,
 * error number and description into JSON via JsonUtil. It then starts a PostAsyncTask for the
 * service URI and the error endpoint. onPostCommit parses a reply from that endpoint into a
 * TokBoxErrorResponse, and setError forwards failures to the listener.
 */
package com.welmerix.m.mobil_az.service;

import android.content.Context;
import android.util.Log;
import android.util.Pair;

import com.welmerix.m.mobil_az.connection.PostAsyncTask;
import com.welmerix.m.mobil_az.error.ErrorModel;
import com.welmerix.m.mobil_az.json.parser.TokBoxErrorParser;
import com.welmerix.m.mobil_az.json.responsemodel.tokbox.TokBoxErrorResponse;
import com.welmerix.m.mobil_az.json.sendmodel.tokbox.TokBoxError;
import com.welmerix.m.mobil_az.link.HttpLink;
import com.welmerix.m.mobil_az.listener.TokBoxErrorListener;
import com.welmerix.m.mobil_az.listener.base.BasePostServiceListener;
import com.welmerix.m.mobil_az.listener.model.ResponseEventModel;
import com.welmerix.m.mobil_az.listener.model.ServiceResponseModel;
import com.welmerix.m.mobil_az.util.JsonUtil;
import com.welmerix.m.mobil_az.util.model.GlobalDataForWS;

import java.util.ArrayList;
import java.util.List;

public class TokBoxErrorService extends BasePostServiceListener<String> {
    private static final String NAME_OF_THE_CLASS = TokBoxErrorService.class.getSimpleName();

    /**
     * Typed copy of the listener given to super, needed to call getTokBoxError.
     */
    private TokBoxErrorListener<String> tokBoxErrorListener;

    public TokBoxErrorService(Context context, TokBoxErrorListener<String> listener, String nameOfTheClass) {
        super(context, listener, nameOfTheClass);
        this.tokBoxErrorListener = listener;
    }

    public void sendTokBoxError( TokBoxError tokBoxError){

        List<Pair<String, String>> tokPair = new ArrayList<Pair<String, String>>();

        String tokBoxErrorModel;

        tokPair.add(new Pair<>(GlobalDataForWS.STUDENT.toString(), tokBoxError.getStudent()));
        tokPair.add(new Pair<>(GlobalDataForWS.TOKEN.toString(), tokBoxError.getToken()));
        tokPair.add(new Pair<>(GlobalDataForWS.SESSION_ID.toString(), tokBoxError.getSessionid()));
        tokPair.add(new Pair<>(GlobalDataForWS.ERROR_NUMBER.toString(), tokBoxError.getErrornumber()));
        // The description key is written as a literal rather than taken from GlobalDataForWS like
        // the other keys in this method.
        tokPair.add(new Pair<>("description", tokBoxError.getDescription()));
        tokBoxErrorModel = JsonUtil.formattedData(tokPair);

        PostAsyncTask task = new PostAsyncTask<>(context, NAME_OF_THE_CLASS,tokBoxErrorModel);
        // Registers this service with the task so that its outcome can reach onPostCommit or
        // setError.
        task.addServiceClientListener(this);
        String serviceUri = getServiceUri();
        Log.d("TokBoxErrorSL ", " send data to uri" + serviceUri);
        task.execute(serviceUri, HttpLink.getTokBoxErrorLink());

    }

    @Override
    public void onPostCommit(ResponseEventModel<String> responseEventModel) {
        Log.d(NAME_OF_THE_CLASS, "onPostCommit: ");

        String ret = responseEventModel.getResponseData();
        if (responseEventModel.getMethodName().equalsIgnoreCase(HttpLink.getTokBoxErrorLink())){
            Log.d(NAME_OF_THE_CLASS, "method name is correct second");


            ServiceResponseModel serviceResponseModel = JsonUtil.getServiceResponse(ret);

            TokBoxErrorResponse tokBoxErrorResponse = null;
            if (serviceResponseModel != null){
                tokBoxErrorResponse = new TokBoxErrorParser().TokBoxErrorResponseParser(serviceResponseModel.getModel());
            }

            // Reached when the envelope failed to unwrap or the parser returned null; it is only
            // logged, and the listener receives neither a response nor an error.
            if (tokBoxErrorResponse == null) {
                Log.d(NAME_OF_THE_CLASS, "ERROR");
            }else {

                tokBoxErrorListener.getTokBoxError(tokBoxErrorResponse);
            }
        }
    }

    @Override
    public void setError(ErrorModel errorModel) {
        tokBoxErrorListener.onError(errorModel);
    }
}
