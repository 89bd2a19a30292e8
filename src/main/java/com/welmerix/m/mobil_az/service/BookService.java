/*
 * Sends a student's token, student value and book date as a POST request and hands the parsed
 * booking result to a BookServiceListener. sendBookData builds key-value pairs, turns them into a
 * string with JsonUtil and starts a PostAsyncTask that reports back to this object. onPostCommit
 * then unwraps the service response, parses its model into BookData and forwards it. Errors reach
 * the listener through setError.
 */
package com.welmerix.m.mobil_az.service;

import android.content.Context;
import android.util.Log;
import android.util.Pair;

import com.welmerix.m.mobil_az.connection.PostAsyncTask;
import com.welmerix.m.mobil_az.error.ErrorModel;
import com.welmerix.m.mobil_az.json.parser.BookModelParser;
import com.welmerix.m.mobil_az.json.responsemodel.book.BookData;
import com.welmerix.m.mobil_az.json.sendmodel.book.SendBook;
import com.welmerix.m.mobil_az.link.HttpLink;
import com.welmerix.m.mobil_az.listener.BookServiceListener;
import com.welmerix.m.mobil_az.listener.base.BasePostServiceListener;
import com.welmerix.m.mobil_az.listener.model.ResponseEventModel;
import com.welmerix.m.mobil_az.listener.model.ServiceResponseModel;
import com.welmerix.m.mobil_az.util.JsonUtil;
import com.welmerix.m.mobil_az.util.model.GlobalDataForWS;

import java.util.ArrayList;
import java.util.List;

public class BookService extends BasePostServiceListener<String> {

    private static final String NAME_OF_THE_CLASS  = BookService.class.getSimpleName();
    /**
     * The same listener given to the base class, kept here with its specific type so getBookData
     * and onError can be called on it.
     */
    private BookServiceListener<String> bookServiceListener;

    public BookService(Context context, BookServiceListener<String> listener, String serviceUri) {
        super(context, listener, serviceUri);
        this.bookServiceListener = listener;
    }

    public void sendBookData(SendBook sendBook) {
        List<Pair<String, String>> data = new ArrayList<>();
        data.add(new Pair<>(GlobalDataForWS.STUDENT.toString(), sendBook.getStudent()));
        data.add(new Pair<>(GlobalDataForWS.TOKEN.toString(), sendBook.getToken()));
        data.add(new Pair<>(GlobalDataForWS.BOOK_DATE.toString(), sendBook.getBookDate()));
        String json = JsonUtil.formattedData(data);

        // A new task is made for each call, with this class's simple name and the built string.
        // Registering this object before execute is what routes the reply to onPostCommit.
        PostAsyncTask async = new PostAsyncTask<>(context, NAME_OF_THE_CLASS, json);
        async.addServiceClientListener(this);

        String serviceUri = getServiceUri();
        Log.d("BookSL ", " send data to uri" + serviceUri);
        async.execute(serviceUri,HttpLink.getBookLink());
    }

    @Override
    public void onPostCommit(ResponseEventModel<String> responseEventModel) {
        Log.d("BookSL ", " " );
        String result = responseEventModel.getResponseData();
        BookData bookData = null;
        // A reply whose method name does not match the book link, ignoring case, is dropped
        // without any callback.
        if (responseEventModel.getMethodName().equalsIgnoreCase(HttpLink.getBookLink())) {
            Log.d("BookSL ", " method name is correct second");
            ServiceResponseModel responseModel = JsonUtil.getServiceResponse(result);
            if (responseModel != null)
                bookData = new BookModelParser().parseBookDataResponse(responseModel.getModel());
            // Null here means the service response could not be read or the parser returned null.
            // The listener then hears nothing, neither data nor error.
            if (bookData == null) {
                Log.d("Book SL ", "ERROR");
                return;
            }
            bookServiceListener.getBookData(bookData);
        }
    }

    @Override
    public void setError(ErrorModel errorModel) {
        bookServiceListener.onError(errorModel);
    }
}
