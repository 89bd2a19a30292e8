/*
 * Runs one HTTP GET on a background thread and delivers its outcome to registered listeners on the
 * main thread. readPostFeed builds the URL, reads the body of a 200 or 400 answer and records
 * status flags and error text in fields; onPostExecute hands those fields and the body to
 * fireResponseEvent, which wraps them in a ResponseEventModel. A read body that ErrorHelper turns
 * into an ErrorModel goes to error listeners, any other read body to get listeners, and a request
 * with no read body to error listeners.
 */
package com.welmerix.m.mobil_az.connection;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.welmerix.m.mobil_az.error.ErrorHelper;
import com.welmerix.m.mobil_az.error.ErrorListener;
import com.welmerix.m.mobil_az.error.ErrorModel;
import com.welmerix.m.mobil_az.link.HttpLink;
import com.welmerix.m.mobil_az.listener.base.BaseGetListener;
import com.welmerix.m.mobil_az.listener.model.ResponseEventModel;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.io.IOUtils;

/**
 * Get Method Temel alınarak Yazılmıştır
 */

public class GetAsyncTask<T> extends AsyncTask<String, Void, String> {
    private Context context;
    private List<BaseGetListener<T>> getListeners = new ArrayList<BaseGetListener<T>>();
    private List<ErrorListener> errorlisteners = new ArrayList<ErrorListener>();
    private String serviceName = "";
    private String methodName = "";
    private String sendData = "";
    /**
     * Built with +=, so it stays empty when no exception occurs, as with a status other than 200
     * or 400.
     */
    private String errorMessage = "";
    private String requestBody = "";
    /**
     * Kept as a field so it can be closed after the switch and set on the event; by the time
     * fireResponseEvent runs it has been read to the end and closed.
     */
    private InputStream inputStream;

    /**
     * isArrived is true for any 200 or 400 answer; serviceStatus becomes true only once that
     * answer's body has been read.
     */
    boolean isArrived;
    boolean serviceStatus;

    public GetAsyncTask(Context context, String serviceName, String requestBody) {
        this.context = context;
        this.serviceName = serviceName;
        this.requestBody = requestBody;
    }

    /**
     * params[0] is the URL and params[1] the method segment; with fewer than two params the index
     * error is caught below and the task reports an empty result.
     */
    @Override
    protected String doInBackground(String... params) {
        String response = "";
        try {
            // Exceptions thrown out of readPostFeed, such as a malformed URL, are swallowed here,
            // leaving response as an empty string.
            response = readPostFeed(params[0], params[1]);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return response;
    }

    @Override
    protected void onPostExecute(String result) {
        fireResponseEvent(result);
    }

    public String readPostFeed(String stringUrl, String param) throws Exception {
        Log.d("Test getAsyncTaskSL ", " starting uri param : " + param);
        String result = "";
        // A null or empty param leaves methodName empty. The segment is appended only when
        // stringUrl is the String object returned by HttpLink.getWelmeRixLink(); any other
        // URL is used unchanged.
        if (param != null && !param.equalsIgnoreCase("")) {
            if (stringUrl == HttpLink.getWelmeRixLink()) {
                Log.d("Test getAsyncTaskSL ", " connection uri in if");
                stringUrl = stringUrl + "/" + param;

            }
            // methodName records param even when the URL was left unchanged.
            methodName = param;
        }
        Log.d("Test getAsyncTaskSL ", " connection uri " + stringUrl);

        URL url = new URL(stringUrl);
        HttpURLConnection connection = null;
        int status = -1;
        try {
            connection = (HttpURLConnection) url.openConnection();
            // 60000 ms gives connecting and reading up to 60 seconds each.
            connection.setConnectTimeout(60000);
            connection.setReadTimeout(60000);
            Log.d("Test getAsyncTaskSL", "starting");

            connection.connect();
            status = connection.getResponseCode();
            Log.d("Test getAsyncTaskSL ", "code  " + status);
            switch (status) {
                // A 400 body is read and marked serviceStatus true like a 200 body, so it goes
                // through the ErrorHelper check instead of the generic error path.
                case 200:
                case 400:
                    isArrived = true;
                    try {
                        // A 400 answer's body can only be read from the error stream.
                        inputStream = new BufferedInputStream(status == 400 ? connection.getErrorStream() : connection.getInputStream());
                        String inputStreamAsString = IOUtils.toString(inputStream, "UTF-8");
                        result += inputStreamAsString;
                        Log.d("Test responseData", result);
                        serviceStatus = true;
                    } catch (Exception exception) {
                        Log.e("status code", status + " " + exception.getMessage() + " service status : " + this.serviceStatus);
                        errorMessage += status + " " + exception.getMessage() + " service status : " + this.serviceStatus ;
                    }
                    break;
                // Other codes leave result empty and serviceStatus false, so error listeners get
                // an ErrorModel whose message is empty.
                default:
                    Log.d("Test getAsyncTaskSL ", "code " + status );
            }
        } catch (Exception exception) {
            Log.e("getAsyncTask", status + " " + exception.getMessage() + " service status : " + this.serviceStatus + " " + exception.getStackTrace() + " " + exception.getCause());
            errorMessage += status + " " + exception.getMessage() + " service status : " + this.serviceStatus + " " + exception.getStackTrace();
        }
        // This close is outside both try blocks; an IOException from it leaves readPostFeed, and
        // doInBackground then returns an empty string.
        if (inputStream != null) {
            inputStream.close();
        }
        if (connection != null) {
            connection.disconnect();
        }
        return result;
    }

    private synchronized void fireResponseEvent(String result) {
        Log.d("Test getAsyncTaskS", result + "");
        ResponseEventModel<T> event = new ResponseEventModel<T>(this);
        event.setServiceName(serviceName);
        Log.d("Test getAsyncTaskSL 1", serviceName);
        event.setSendData(sendData);
        Log.d("Test getAsyncTaskSL 2", sendData);
        event.setErrorMessage(errorMessage);
        Log.d("Test getAsyncTaskSL 3", errorMessage);
        event.setStream(inputStream);
        Log.d("Test getAsyncTaskSL 4", inputStream + "");
        event.setIsArrived(isArrived);
        Log.d("Test getAsyncTaskSL 5", isArrived + "");
        event.setServiceStatus(serviceStatus);
        Log.d("Test getAsyncTaskSL 6", serviceStatus + "");
        event.setMethodName(methodName);
        Log.d("Test getAsyncTaskSL 7", methodName + "");
        event.setResponseData(result);
        if (serviceStatus) {
            ErrorHelper errorHelper = new ErrorHelper();
            // A non-null ErrorModel sends the event to error listeners only; null sends it to get
            // listeners only.
            ErrorModel errorModel = errorHelper.getServiceErrorModel(event.getResponseData());
            if (errorModel != null) {
                Log.d("Test getAsyncTaskSL 7", "if in error");
                for (ErrorListener listener : errorlisteners) {
                    listener.onError(errorModel);
                }
            } else {
                for (BaseGetListener<T> listener : getListeners) {
                    Log.d("Test getAsyncTaskSL 7", "in get listener");
                    listener.onGetCommit(event);
                }
            }

        } else {
            // Requests whose body was not read get a fresh ErrorModel carrying the text gathered
            // in errorMessage.
            ErrorModel errorMsgModel = new ErrorModel();
            errorMsgModel.setMessage(event.getErrorMessage());
            for (ErrorListener listener : errorlisteners) {
                listener.onError(errorMsgModel);
            }
        }
    }

    /**
     * Listeners must be added before the request finishes, since the lists are read once when the
     * result is delivered.
     */
    public synchronized void addErrorErrorServiceClientListener(ErrorListener listener) {
        errorlisteners.add(listener);
    }

    /*
     * Registers a listener for responses without a service error
     */
    public synchronized void addServiceClientListener(BaseGetListener<T> listener) {
        getListeners.add(listener);
    }
}
