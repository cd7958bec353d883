// Stand-in for strongSwan's VpnStateService: the bound service that holds the VPN state and tells
// its listeners of each change. No tunnel is opened on this host.
package org.strongswan.android.logic;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class VpnStateService extends Service {
    public enum State {
        DISABLED,
        CONNECTING,
        CONNECTED,
        DISCONNECTING,
    }

    public interface VpnStateListener {
        void stateChanged();
    }

    public class LocalBinder extends Binder {
        public VpnStateService getService() {
            return VpnStateService.this;
        }
    }

    private final IBinder mBinder = new LocalBinder();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<VpnStateListener> mListeners = new ArrayList<>();
    private State mState = State.DISABLED;

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    public void registerListener(VpnStateListener listener) {
        mListeners.add(listener);
    }

    public void unregisterListener(VpnStateListener listener) {
        mListeners.remove(listener);
    }

    public State getState() {
        return mState;
    }

    /** Starts a connection: CONNECTING now, CONNECTED once the main looper runs on. */
    public void connect() {
        setState(State.CONNECTING);
        // Every connect ends in CONNECTED here; strongSwan's service can end in an error state
        // instead.
        mHandler.post(() -> moveOn(State.CONNECTING, State.CONNECTED));
    }

    /** Ends the connection: DISCONNECTING now, DISABLED once the main looper runs on. */
    public void disconnect() {
        if (mState == State.DISABLED) {
            return;
        }
        setState(State.DISCONNECTING);
        mHandler.post(() -> moveOn(State.DISCONNECTING, State.DISABLED));
    }

    private void moveOn(State from, State to) {
        if (mState == from) {
            setState(to);
        }
    }

    private void setState(State state) {
        mState = state;
        for (VpnStateListener listener : new ArrayList<>(mListeners)) {
            listener.stateChanged();
        }
    }
}
