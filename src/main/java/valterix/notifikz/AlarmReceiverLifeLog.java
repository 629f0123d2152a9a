package valterix.notifikz;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class AlarmReceiverLifeLog extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // Does no work itself; each alarm delivery only asks for LifeLogService to be started.
        Log.v("LL24", "Alarm for LifeLog...");
        context.startService(new Intent(context, LifeLogService.class));
    }

}
