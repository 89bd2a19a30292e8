/*
 * Callback contract that adds delivery of book data to the inherited completion and error
 * callbacks.
 */
package com.welmerix.m.mobil_az.listener;

import com.welmerix.m.mobil_az.json.responsemodel.book.BookData;
import com.welmerix.m.mobil_az.listener.base.BaseServiceListener;

public interface BookServiceListener<T> extends BaseServiceListener<T> {
    void getBookData(BookData data);
}
