// Stand-in for strongSwan's VpnProfileControlActivity: starts a stored VPN profile (action START_PROFILE
// with the profile's UUID) through the VpnStateService, then finishes.
package org.strongswan.android.ui;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;

import org.strongswan.android.data.VpnProfile;
import org.strongswan.android.data.VpnProfileDataSource;
import org.strongswan.android.logic.VpnStateService;

import java.util.UUID;

public class VpnProfileControlActivity extends Activity {
    private static final String START_PROFILE = "org.strongswan.android.action.START_PROFILE";
    private static final String EXTRA_VPN_PROFILE_ID = "org.strongswan.android.VPN_PROFILE_ID";
    private boolean mBound;

    private final ServiceConnection mConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            startProfile(((VpnStateService.LocalBinder) binder).getService());
            finish();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String id = getIntent().getStringExtra(EXTRA_VPN_PROFILE_ID);
        if (START_PROFILE.equals(getIntent().getAction()) && id != null) {
            mBound = bindService(new Intent(this, VpnStateService.class), mConnection, BIND_AUTO_CREATE);
        }
        if (!mBound) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mBound) {
            unbindService(mConnection);
        }
    }

    private void startProfile(VpnStateService service) {
        VpnProfileDataSource dataSource = new VpnProfileDataSource(this).open();
        VpnProfile profile = dataSource.getVpnProfile(UUID.fromString(getIntent().getStringExtra(EXTRA_VPN_PROFILE_ID)));
        dataSource.close();
        if (profile != null) {
            // This stub only checks that the profile exists and then connects the state service,
            // passing no profile data. strongSwan's activity first asks Android for the user's VPN
            // consent through VpnService.prepare before it starts the profile.
            service.connect();
        }
    }
}
