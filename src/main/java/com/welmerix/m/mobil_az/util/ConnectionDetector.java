/*
 * Reports whether any network is in the CONNECTED state, and shows a long toast asking the user to
 * connect when none is. isConnected picks the connectivity API by Android version and returns true
 * on the first connected network it finds, so the toast appears only on a false result.
 */
package com.welmerix.m.mobil_az.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Build;
import android.util.Log;
import android.widget.Toast;

import com.welmerix.m.mobil_az.R;

public class ConnectionDetector {

    private Context mContext;

    public ConnectionDetector(Context context) {
        mContext = context;
    }

    public boolean isConnected() {

        ConnectivityManager connMgr = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);

        // From API 21 on, networks are listed as Network objects; older versions go through
        // getAllNetworkInfo instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            for(Network network: connMgr.getAllNetworks()){
                NetworkInfo networkInfo = connMgr.getNetworkInfo(network);
                // A network that went away after getAllNetworks has no info any more.
                if (networkInfo != null && networkInfo.getState().equals(NetworkInfo.State.CONNECTED)) {
                    return true;
                }
            }
        } else {
            if (connMgr != null) {
                NetworkInfo [] networkInfos = connMgr.getAllNetworkInfo();
                if(networkInfos != null){
                    for (NetworkInfo networkInfo : networkInfos) {
                        if(networkInfo.getState() == NetworkInfo.State.CONNECTED){
                            Log.d("Network", "NETWORKNAME: " + networkInfo.getTypeName());
                            return true;
                        }
                    }
                }
            }
        }

        // Reached only when no network is connected. Toast needs a thread with a Looper, so
        // isConnected must be called from such a thread, usually the UI thread.
        Toast.makeText(mContext, mContext.getString(R.string.connect_to_internet), Toast.LENGTH_LONG).show();
        return false;
    }
}
