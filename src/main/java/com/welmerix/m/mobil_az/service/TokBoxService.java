/*
 * Sends a student's id and token to the TokBox web-service method and passes the parsed token
 * reply to a listener. sendStudentId encodes the two values as a flat JSON object and posts it on
 * a new PostAsyncTask, with this object registered as the task's listener and the request tagged
 * with the TokBox method name. When the task finishes, onPostCommit receives that name back,
 * parses the body into a TokBoxTokenResponse and hands it to getBookData. Errors reported through
 * setError go to the same listener's onError.
 */
package com.welmerix.m.mobil_az.service;

import android.content.Context;
import android.util.Log;
import android.util.Pair;

import com.welmerix.m.mobil_az.connection.PostAsyncTask;
import com.welmerix.m.mobil_az.error.ErrorModel;
import com.welmerix.m.mobil_az.json.parser.TokBoxModelParser;
import com.welmerix.m.mobil_az.json.responsemodel.tokbox.TokBoxTokenResponse;
import com.welmerix.m.mobil_az.json.sendmodel.tokbox.TokBoxStudentId;
import com.welmerix.m.mobil_az.link.HttpLink;
import com.welmerix.m.mobil_az.listener.ToxBoxServiceListener;
import com.welmerix.m.mobil_az.listener.base.BasePostServiceListener;
import com.welmerix.m.mobil_az.listener.model.ResponseEventModel;
import com.welmerix.m.mobil_az.listener.model.ServiceResponseModel;
import com.welmerix.m.mobil_az.util.JsonUtil;
import com.welmerix.m.mobil_az.util.model.GlobalDataForWS;

import java.util.ArrayList;
import java.util.List;

public class TokBoxService extends BasePostServiceListener<String> {

    private static final String NAME_OF_THE_CLASS = TokBoxService.class.getSimpleName();

    /**
     * The same listener object given to the base constructor, kept with its ToxBoxServiceListener
     * type so that getBookData can be called on it.
     */
    private ToxBoxServiceListener<String> tokBoxServiceListener;

    public TokBoxService(Context context, ToxBoxServiceListener<String> tokBoxServiceListener, String url) {
        super(context, tokBoxServiceListener, url);
        this.tokBoxServiceListener = tokBoxServiceListener;
    }

    public void sendStudentId(TokBoxStudentId tokBoxStudentId) {
        List<Pair<String, String>> menuData = new ArrayList<>();
        menuData.add(new Pair<>(GlobalDataForWS.STUDENT.toString(), tokBoxStudentId.getStudent()));
        menuData.add(new Pair<>("token", tokBoxStudentId.getToken()));

        String data = JsonUtil.formattedData(menuData);
        Log.d("studentId Sending","  "+data);
        PostAsyncTask postAsyncTask = new PostAsyncTask(context, NAME_OF_THE_CLASS, data);
        // The listener must be registered before execute, or the reply would not reach
        // onPostCommit.
        postAsyncTask.addServiceClientListener(this);

        String uri = this.getServiceUri();
        Log.d("TokBoxSL "," send data to uri" + uri);

        String methodName = HttpLink.getTokBoxMethodName();
        // A new task is built on each call because an AsyncTask instance runs only once. The
        // method name travels with the request and comes back in the response event.
        postAsyncTask.execute(uri, methodName);
    }

    @Override
    public void onPostCommit(ResponseEventModel<String> responseEventModel) {


        TokBoxTokenResponse response=null;

        Log.d("TokBoxSL","");
        String resp = responseEventModel.getResponseData();
        String methodName = responseEventModel.getMethodName();

        // Only replies tagged with the TokBox method name, compared ignoring case, are handled;
        // any other reply is dropped without a callback.
        if (methodName.equalsIgnoreCase(HttpLink.getTokBoxMethodName())) {

            Log.d("TokBoxSL "," method name is correct second");

            ServiceResponseModel result = JsonUtil.getServiceResponse(resp);

            if (result != null)
                response = new TokBoxModelParser().parseTokBoxTokenResponse(result.getModel());

            if (response == null) {
                Log.d("TokBoxSL", "ERROR");
            } else {
                tokBoxServiceListener.getBookData(response);
            }
        }
    }

    @Override
    public void setError(ErrorModel errorModel) {
        tokBoxServiceListener.onError(errorModel);
    }
}
