package adconfig;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

/**
 * Network status for the start-mode choice: "true" when the active network runs through a VPN,
 * which selects the served net_StartMode instead of StartMode; otherwise "false".
 */
public class ConfigStatus {
    public static String getNetStatus(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        Network network = manager.getActiveNetwork();
        NetworkCapabilities capabilities = network == null ? null : manager.getNetworkCapabilities(network);
        return String.valueOf(capabilities != null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN));
    }
}
