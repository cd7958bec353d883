// Stand-in for strongSwan's StrongSwanApplication: the Application base class of the app.
package org.strongswan.android.logic;

import android.app.Application;

/**
 * Empty, unlike strongSwan's, which registers the LocalCertificateStore provider.
 */
public class StrongSwanApplication extends Application {
}
