/*
 * Sends three postpone requests as JSON POSTs and routes each reply back to a
 * PostponeServiceListener: fetching postpone data, submitting a date, and cancelling by id. Each
 * request method builds an ordered list of key/value pairs from its model and formats it with
 * JsonUtil. It hands that body to a new PostAsyncTask that reports to this object, then executes
 * the task with the service URI and a request-specific link. onPostCommit matches the reply's
 * method name against those same links to pick a branch, unwraps the service envelope, parses the
 * model and calls the matching callback. Errors pass through setError.
 */
package com.welmerix.m.mobil_az.service;

import android.content.Context;
import android.util.Log;
import android.util.Pair;

import com.welmerix.m.mobil_az.connection.PostAsyncTask;
import com.welmerix.m.mobil_az.error.ErrorModel;
import com.welmerix.m.mobil_az.json.parser.PostponeModelParser;
import com.welmerix.m.mobil_az.json.responsemodel.postpone.PostponeDataResponse;
import com.welmerix.m.mobil_az.json.sendmodel.postpone.PostponeCancel;
import com.welmerix.m.mobil_az.json.sendmodel.postpone.PostponeData;
import com.welmerix.m.mobil_az.json.sendmodel.postpone.PostponeSend;
import com.welmerix.m.mobil_az.link.HttpLink;
import com.welmerix.m.mobil_az.listener.PostponeServiceListener;
import com.welmerix.m.mobil_az.listener.base.BasePostServiceListener;
import com.welmerix.m.mobil_az.listener.model.ResponseEventModel;
import com.welmerix.m.mobil_az.listener.model.ServiceResponseModel;
import com.welmerix.m.mobil_az.util.JsonUtil;
import com.welmerix.m.mobil_az.util.model.GlobalDataForWS;

import java.util.ArrayList;
import java.util.List;

public class PostponeService extends BasePostServiceListener<String> {

    /**
     * Passed to each PostAsyncTask created here, together with the context and the JSON body.
     */
    private static final String NAME_OF_THE_CLASS = PostponeService.class.getSimpleName();

    /**
     * Kept as the narrower PostponeServiceListener type so onPostCommit can call the
     * postpone-specific callbacks; the same object is also given to the base constructor.
     */
    private PostponeServiceListener<String> postponeServiceListener;

    public PostponeService(Context context, PostponeServiceListener<String> postponeServiceListener, String testUri) {
        super(context, postponeServiceListener, testUri);
        this.postponeServiceListener = postponeServiceListener;
    }

    /**
     * Requests the student's postpone data, sending only the student and token pairs; the list
     * order is the order handed to JsonUtil.formattedData.
     */
    public void postponeData(PostponeData postponeData) {
        List<Pair<String, String>> sentPostponeData=new ArrayList<Pair<String, String>>();
        sentPostponeData.add(new Pair<String, String>(GlobalDataForWS.STUDENT.toString(), postponeData.getStudent()));
        sentPostponeData.add(new Pair<String, String>(GlobalDataForWS.TOKEN.toString(), postponeData.getToken()));

        String sentInfoJSON=JsonUtil.formattedData(sentPostponeData);
        // A new task is built on every call, with the formatted JSON fixed at construction.
        PostAsyncTask<String> asyncTask=new PostAsyncTask<String>(context,NAME_OF_THE_CLASS,sentInfoJSON);


        // Registered before execute so the task's outcome can come back to this service's
        // onPostCommit or setError.
        asyncTask.addServiceClientListener(this);


        String serviceURI=getServiceUri();


        Log.d("TPostponeSL data",         " send data to uri"+serviceURI);


        // The second argument is the method link; onPostCommit later compares the reply's method
        // name with this same link to choose the data branch.
        asyncTask.execute(serviceURI, HttpLink.getPostponeDataLink());
    }

    /**
     * Submits a postpone request carrying student, token and the requested date, in that order;
     * its reply is handled by the send branch of onPostCommit.
     */
    public void postponeSend(PostponeSend postponeSend) {
        List<Pair<String, String>> sentPostponeSend=new ArrayList<Pair<String, String>>();
        sentPostponeSend.add(new Pair<String, String>(GlobalDataForWS.STUDENT.toString(), postponeSend.getStudent()));
        sentPostponeSend.add(new Pair<String, String>(GlobalDataForWS.TOKEN.toString(), postponeSend.getToken()));
        sentPostponeSend.add(new Pair<String, String>(GlobalDataForWS.DATE.toString(), postponeSend.getDate()));

        String sentInfoJSON=JsonUtil.formattedData(sentPostponeSend);
        PostAsyncTask<String> asyncTask=new PostAsyncTask<String>(context,NAME_OF_THE_CLASS,sentInfoJSON);


        asyncTask.addServiceClientListener(this);


        String serviceURI=getServiceUri();


        Log.d("TPostponeSL send",         " send data to uri"+serviceURI);


        asyncTask.execute(serviceURI, HttpLink.getPostponeSendLink());
    }

    /**
     * Cancels a postpone identified by its canceled id, sent after the student and token; its
     * reply goes to the cancel branch.
     */
    public void postponeCancel(PostponeCancel postponeCancel) {
        List<Pair<String, String>> sentPostponeCancel=new ArrayList<Pair<String, String>>();
        sentPostponeCancel.add(new Pair<String, String>(GlobalDataForWS.STUDENT.toString(), postponeCancel.getStudent()));
        sentPostponeCancel.add(new Pair<String, String>(GlobalDataForWS.TOKEN.toString(), postponeCancel.getToken()));
        sentPostponeCancel.add(new Pair<String, String>(GlobalDataForWS.CANCELED_ID.toString(), postponeCancel.getCanceledId()));

        String sentInfoJSON=JsonUtil.formattedData(sentPostponeCancel);
        PostAsyncTask<String> asyncTask=new PostAsyncTask<String>(context,NAME_OF_THE_CLASS,sentInfoJSON);


        asyncTask.addServiceClientListener(this);


        String serviceURI=getServiceUri();


        Log.d("TPostponeSL cancel",         " send data to uri"+serviceURI);


        asyncTask.execute(serviceURI, HttpLink.getPostponeCancelLink());
    }

    /**
     * Compares the method name case-insensitively with the three postpone links; a name matching
     * none of them is ignored. All three branches parse with the same parsePostponeData and differ
     * only in which callback they invoke. If the envelope can't be read (sModel null) or parsing
     * returns null, the branch only logs, so the listener receives neither a result nor onError.
     */
    @Override
    public void onPostCommit(ResponseEventModel<String> responseEventModel) {
        Log.d("PostponeSL ","settings service is taking response");
        String response=responseEventModel.getResponseData();
        // Starts as null and stays null unless a parse succeeds; the null checks in each branch
        // rely on this.
        PostponeDataResponse postponeDataResponse=null;
        Log.d("PostponeSL ", " " + responseEventModel.getMethodName()+" ");
        if(responseEventModel.getMethodName().equalsIgnoreCase(HttpLink.getPostponeDataLink())){
            Log.d("PostponeSL ", " method name is correct" + responseEventModel.getMethodName());
            ServiceResponseModel sModel= JsonUtil.getServiceResponse(response);

            if(sModel!=null){
                postponeDataResponse =new PostponeModelParser().parsePostponeData(sModel.getModel());
            }
            if (postponeDataResponse == null) {
                Log.d("TPostponeSL  Data", "ERROR");
            } else {
                postponeServiceListener.getDataResponse(postponeDataResponse);
            }
        }else if(responseEventModel.getMethodName().equalsIgnoreCase(HttpLink.getPostponeSendLink())){
            Log.d("PostponeSL ", " method name is correct" + responseEventModel.getMethodName());
            ServiceResponseModel sModel= JsonUtil.getServiceResponse(response);

            if(sModel!=null){
                postponeDataResponse =new PostponeModelParser().parsePostponeData(sModel.getModel());
            }
            if (postponeDataResponse == null) {
                Log.d("TPostponeSL  Send", "ERROR");
            } else {
                postponeServiceListener.getSendDataResponse(postponeDataResponse);
            }
        }else if(responseEventModel.getMethodName().equalsIgnoreCase(HttpLink.getPostponeCancelLink())){
            Log.d("PostponeSL ", " method name is correct" + responseEventModel.getMethodName());
            ServiceResponseModel sModel= JsonUtil.getServiceResponse(response);

            if(sModel!=null){
                postponeDataResponse =new PostponeModelParser().parsePostponeData(sModel.getModel());
            }
            if (postponeDataResponse == null) {
                Log.d("TPostponeSL  Cancel", "ERROR");
            } else {
                postponeServiceListener.getCanceledResponse(postponeDataResponse);
            }
        }
    }

    /**
     * Forwards the error model unchanged to the listener's onError.
     */
    @Override
    public void setError(ErrorModel errorModel) {
        postponeServiceListener.onError(errorModel);
    }

}
