/*
 * Stand-in for the Fabric library, written for this project. The library is not available to this
 * build, so this file only supplies what the app's code calls. Fabric.with keeps the kits it is
 * given and reports nothing to any service.
 */
package io.fabric.sdk.android;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Holds the kits of the first {@link #with} call. Later calls change nothing and return the same
 * instance, so calling it twice is harmless.
 */
public class Fabric {

    private static Fabric instance;

    private final List<Kit> kits;

    private Fabric(Kit[] kits) {
        // Kits are only kept, while Fabric would initialize each one, which this stub never does.
        this.kits = new ArrayList<Kit>(Arrays.asList(kits));
    }

    public static synchronized Fabric with(Context context, Kit... kits) {
        if (instance == null) {
            instance = new Fabric(kits);
        }
        return instance;
    }
}
