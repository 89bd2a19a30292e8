/*
 * Callback interface that delivers an ErrorModel to listeners.
 */
package com.welmerix.m.mobil_az.error;

import java.util.EventListener;

public interface ErrorListener extends EventListener {
    void onError(final ErrorModel error);
}
