package valterix.notifikz;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import io.realm.Realm;

import java.util.HashMap;
import java.util.UUID;

import valterix.notifikz.Honkz.permission.ListenerPermission;
import valterix.notifikz.models.ParameterEntry;
import valterix.notifikz.analytics.TrackingLogger;

/**
 * Process-wide singleton holding the shared counters and state that the activities read and write.
 */
public class GlobalApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();

        com.google.firebase.database.FirebaseDatabase.getInstance().setPersistenceEnabled(true);

        // Must be set before the calls below, which use getInstance().
        instance = this;

        Realm.init(getInstance());
        loadUserUuid();
        TrackingLogger.trackEvent("public class GlobalApplication extends Application","GlobalApplication","onCreate()",null);

        ListenerPermission.openListenerSettings();
        analytics =  FirebaseAnalytics.getInstance(this);
        auth = FirebaseAuth.getInstance();
        createAuthListener();
        auth.addAuthStateListener(authStateListener);
        signOut();
        auth.getCurrentUser();
    }
    @Override
    public void onLowMemory() {
        super.onLowMemory();
        }
    @Override
    public void onTerminate() {
        super.onTerminate();
        TrackingLogger.trackEvent("public class GlobalApplication extends Application","GlobalApplication","onTerminate()",null);
    }
    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
    }
    /**
     * Replaced by the running application in onCreate, and callers of getInstance() rely on that
     * having happened.
     */
    private static GlobalApplication instance = new GlobalApplication();
    public static GlobalApplication getInstance() {return instance;}
    public static boolean isServiceRunning(Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) getInstance().getSystemService(Context.ACTIVITY_SERVICE);
        // Integer.MAX_VALUE asks for every running service, and a match is made on the fully
        // qualified class name.
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }
    /**
     * Static counters that MainScreen recounts and both screens read to pick badge images.
     */
    public static int instagramCount = 0;
    public static int facebookCount = 0;
    public static HashMap sharedData = new HashMap();
    public static String pendingJid = null;
    private static String userUuid;
    public static String getUserUuid() {
        return userUuid;
    }
    /**
     * Generated only when none is stored, then persisted under "UserUUID" and reused on every
     * later launch.
     */
    private static void loadUserUuid() {
        ParameterEntry parameterEntry = new ParameterEntry();
        String userStorageUuid = parameterEntry.findValue("UserUUID");
        if (userStorageUuid == null) {
            userUuid = UUID.randomUUID().toString();
            parameterEntry.saveParameter("UserUUID", userUuid);
        }
        else{
            userUuid = userStorageUuid;
        }
    }
    public FirebaseAuth auth;
    private FirebaseAnalytics analytics;
    private FirebaseAuth.AuthStateListener authStateListener;
    private void createAuthListener() {
        authStateListener = new FirebaseAuth.AuthStateListener() {
            @Override
            public void onAuthStateChanged(FirebaseAuth firebaseAuth) {
                FirebaseUser user = firebaseAuth.getCurrentUser();
                if (user != null) {
                    // User is signed in
                    Log.d("ContentValues", "onAuthStateChanged:signed_in:" + user.getUid());
                } else {
                    // User is signed out
                    Log.d("ContentValues", "onAuthStateChanged:signed_out");
                }

            }
        };
    }
    private void signOut() {
        auth.signOut();
    }

}
