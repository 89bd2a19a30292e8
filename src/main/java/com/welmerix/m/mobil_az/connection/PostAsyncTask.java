/*
 * Runs one JSON POST off the main thread and hands the outcome to the registered listeners on the
 * main thread. execute passes the base URL and method path to doInBackground, which calls
 * readPostFeed. readPostFeed writes sendData, reads the body for status 200 or 400, and records
 * isArrived, serviceStatus, methodName and errorMessage in fields. onPostExecute then has
 * fireResponseEvent build a ResponseEventModel from those fields and the body, and send it to
 * either onPostCommit or setError. Listeners must be added before execute, and an AsyncTask runs
 * only once, so each request needs a new task.
 */
package com.welmerix.m.mobil_az.connection;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.welmerix.m.mobil_az.error.ErrorHelper;
import com.welmerix.m.mobil_az.error.ErrorModel;
import com.welmerix.m.mobil_az.listener.base.BasePostListener;
import com.welmerix.m.mobil_az.listener.model.ResponseEventModel;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.io.IOUtils;

/**
 * Post Method Temel alınarak Yazılmıştır
 */

public class PostAsyncTask<T> extends AsyncTask<Object, Void, String> {
    private Context context;
    private List<BasePostListener<T>> postListeners = new ArrayList<BasePostListener<T>>();
    private String serviceName = "";
    private String methodName = "";
    private String sendData = "";
    /**
     * Collects failure text; each failing step appends the status, the exception message and
     * serviceStatus, so it stays empty when nothing failed.
     */
    private String errorMessage = "";
    /**
     * Stays null unless a 200 or 400 answer was received and its stream opened.
     */
    private InputStream inputStream;

    /**
     * isArrived becomes true once the server answered 200 or 400, even if reading the body then
     * failed.
     */
    boolean isArrived;
    /**
     * True only after the whole body was read; fireResponseEvent branches on it.
     */
    boolean serviceStatus;

    /**
     * sendData is the JSON text written as the request body; serviceName is only copied into the
     * event.
     */
    public PostAsyncTask(Context context, String serviceName, String sendData) {
        this.context = context;
        this.serviceName = serviceName;
        this.sendData = sendData;
    }

    /**
     * Expects params[0] as the base URL and params[1] as the method path. The services also run
     * the task as a raw type, which hands the two strings in as an Object array. Any exception
     * thrown here leaves the response empty.
     */
    @Override
    protected String doInBackground(Object... params) {
        String response = "";
        try {
            // A malformed URL throws from new URL before readPostFeed's own try, so errorMessage
            // stays empty and the listeners get an ErrorModel with an empty message.
            response = readPostFeed((String) params[0], (String) params[1]);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return response;
    }

    @Override
    protected void onPostExecute(String result) {
        // Runs on the main thread after doInBackground, so listeners may touch views.
        fireResponseEvent(result);
    }

    /**
     * Sends sendData as the JSON body to the base URL joined with the method path. Bases end with
     * a slash, so the two are joined as they are.
     */
    public String readPostFeed(String stringUrl, String param) throws Exception {
        Log.d("Test postAsyncTaskSL ", " starting uri param : " + param);
        String result = "";
        // A null or empty path leaves the base URL unchanged and methodName empty; a path such as
        // "login" is appended as is and becomes methodName.
        if (param != null && !param.equalsIgnoreCase("")) {
            stringUrl = stringUrl + param;
            methodName = param;
        }
        Log.d("Test postAsyncTaskSL ", " connection uri " + stringUrl);

        URL url = new URL(stringUrl);
        HttpURLConnection connection = null;
        // -1 means no response code was read; it shows up in errorMessage when connecting or
        // writing fails.
        int status = -1;
        try {
            connection = (HttpURLConnection) url.openConnection();
            // Connecting and reading each time out after 60 seconds, and a timeout lands in the
            // outer catch.
            connection.setConnectTimeout(60000);
            connection.setReadTimeout(60000);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
            // Must be set before getOutputStream, or the connection refuses to give an output
            // stream.
            connection.setDoOutput(true);

            OutputStream outputStream = connection.getOutputStream();
            // Encoded as UTF-8 to match the charset named in the Content-Type header.
            outputStream.write(sendData.getBytes("UTF-8"));
            outputStream.close();

            // getResponseCode completes the request and blocks until the answer's status line
            // arrives.
            status = connection.getResponseCode();
            Log.d("Test postAsyncTaskSL ", "code  " + status);
            switch (status) {
                case 200:
                // 400 is handled like 200 so its body reaches ErrorHelper: a body whose error is
                // "true" then goes to setError, and any other 400 body goes to onPostCommit.
                case 400:
                    isArrived = true;
                    try {
                        // A 400 answer's body can only be read from the error stream.
                        inputStream = new BufferedInputStream(status == 400 ? connection.getErrorStream() : connection.getInputStream());
                        result += IOUtils.toString(inputStream, "UTF-8");
                        Log.d("Test responseData", result);
                        serviceStatus = true;
                    } catch (Exception exception) {
                        Log.e("status code", status + " " + exception.getMessage() + " service status : " + this.serviceStatus);
                        // Example: a read failure after 200 appends "200 <message> service status
                        // : false".
                        errorMessage += status + " " + exception.getMessage() + " service status : " + this.serviceStatus;
                    }
                    break;
                default:
                    Log.d("Test postAsyncTaskSL ", "code " + status);
                    // Any other status, such as 500, appends "500 service status : false" and
                    // leaves result empty, so fireResponseEvent takes the setError branch.
                    errorMessage += status + " service status : " + this.serviceStatus;
            }
        } catch (Exception exception) {
            Log.e("postAsyncTask", status + " " + exception.getMessage() + " service status : " + this.serviceStatus);
            errorMessage += status + " " + exception.getMessage() + " service status : " + this.serviceStatus;
        }
        // Reached after both catches, so the stream and connection are released on success and on
        // failure.
        if (inputStream != null) {
            inputStream.close();
        }
        if (connection != null) {
            connection.disconnect();
        }
        return result;
    }

    /**
     * A body whose error is "true", and a request that read no body, reach the listeners' setError;
     * any other body reaches onPostCommit.
     */
    private synchronized void fireResponseEvent(String result) {
        // The event carries this task as its source, together with every field readPostFeed set.
        ResponseEventModel<T> event = new ResponseEventModel<T>(this);
        event.setServiceName(serviceName);
        event.setSendData(sendData);
        event.setErrorMessage(errorMessage);
        event.setStream(inputStream);
        event.setIsArrived(isArrived);
        event.setServiceStatus(serviceStatus);
        event.setMethodName(methodName);
        event.setResponseData(result);
        if (serviceStatus) {
            ErrorModel errorModel = new ErrorHelper().getServiceErrorModel(event.getResponseData());
            if (errorModel != null) {
                for (BasePostListener<T> listener : postListeners) {
                    listener.setError(errorModel);
                }
            } else {
                for (BasePostListener<T> listener : postListeners) {
                    listener.onPostCommit(event);
                }
            }
        } else {
            // The failure text goes into message only; result and error stay unset.
            ErrorModel errorMsgModel = new ErrorModel();
            errorMsgModel.setMessage(event.getErrorMessage());
            for (BasePostListener<T> listener : postListeners) {
                listener.setError(errorMsgModel);
            }
        }
    }

    /**
     * Registers a listener for the response; register it before calling execute.
     */
    public synchronized void addServiceClientListener(BasePostListener<T> listener) {
        // Listeners are called in the order they were added, and a listener added twice is called
        // twice.
        postListeners.add(listener);
    }
}
