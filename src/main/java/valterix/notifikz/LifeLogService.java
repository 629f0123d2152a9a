package valterix.notifikz;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Used only as a started service; binding fails because onBind throws.
 */
public class LifeLogService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        // TODO: Return the communication channel to the service.
        throw new UnsupportedOperationException("Not yet implemented");
    }
}
