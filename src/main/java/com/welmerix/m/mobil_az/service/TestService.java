/*
 * Issues a GET through GetAsyncTask with a caller-supplied parameter string and parses the reply
 * into GetInfo for a TestServiceListener. sendTestData registers this service on the task and
 * executes it with the service URI and the test link. onGetCommit checks that link before parsing.
 */
package com.welmerix.m.mobil_az.service;

import android.content.Context;
import android.util.Log;

import com.welmerix.m.mobil_az.connection.GetAsyncTask;
import com.welmerix.m.mobil_az.error.ErrorModel;
import com.welmerix.m.mobil_az.json.parser.TestModelParser;
import com.welmerix.m.mobil_az.json.testmodel.GetInfo;
import com.welmerix.m.mobil_az.link.HttpLink;
import com.welmerix.m.mobil_az.listener.TestServiceListener;
import com.welmerix.m.mobil_az.listener.base.BaseGetServiceListener;
import com.welmerix.m.mobil_az.listener.model.ResponseEventModel;
import com.welmerix.m.mobil_az.listener.model.ServiceResponseModel;
import com.welmerix.m.mobil_az.util.JsonUtil;

public class TestService extends BaseGetServiceListener<String> {

    private static final String NAME_OF_THE_CLASS = TestService.class.getSimpleName();

    private TestServiceListener<String> testServiceListener;

    public TestService(Context context, TestServiceListener<String> testServiceListener, String testUri) {

        super(context, testServiceListener, testUri);
        this.testServiceListener = testServiceListener;
    }

    /**
     * The parameters are passed to GetAsyncTask as given, with no JSON formatting.
     */
    public void sendTestData(String parameters) {
        GetAsyncTask<String> asyncTask=new GetAsyncTask<String>(context,NAME_OF_THE_CLASS,parameters);

        asyncTask.addServiceClientListener(this);

        String serviceURI=getServiceUri();

        Log.d("TestSL ",         " send data to uri"+serviceURI);

        asyncTask.execute(serviceURI,HttpLink.getTestLink());
    }

    /**
     * Proceeds only when the method name equals the test link, ignoring case. A null envelope or a
     * failed parse leaves info null, which is logged instead of calling getInfo.
     */
    @Override
    public void onGetCommit(ResponseEventModel<String> responseEventModel) {
        String json = responseEventModel.getResponseData();
        GetInfo info = null;
        if(responseEventModel.getMethodName().equalsIgnoreCase(HttpLink.getTestLink())){
           Log.d("TestSL ", " method name is correct");
            ServiceResponseModel sModel= JsonUtil.getServiceResponse(json);
            if(sModel!=null){
               info =new TestModelParser().parseInfo(sModel.getModel());
            }
            if (info == null) {
                Log.d("branch model ", "ERROR");
            } else {
                testServiceListener.getInfo(info);
            }
        }
    }

    @Override
    public void onError(ErrorModel errorModel) {

    }

}
