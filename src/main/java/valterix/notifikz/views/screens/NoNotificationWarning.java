/*
 * Shows and removes the warning that no notifications arrive, and handles its reload tap.
 * showNoNotificationView inflates the warning into the NoNotificationFrame container. A tap spins
 * the reload icon and checks whether NotificationService is running; if it is, the main screen
 * refreshes at once. If not, the notification state is flashed and the service is checked again
 * after 500 ms. It then refreshes if the service came up, or schedules a relaunch and kills the
 * process if it did not.
 */
package valterix.notifikz.views.screens;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Process;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import valterix.notifikz.GlobalApplication;
import valterix.notifikz.Honkz.NotificationsPackage.NotificationService;
import valterix.notifikz.Honkz.NotificationsPackage.NotificationState;
import valterix.notifikz.MainScreen;
import valterix.notifikz.R;
import valterix.notifikz.analytics.TrackingLogger;

public class NoNotificationWarning {


    /**
     * Removes every child of the frame, not only the warning, so anything else added there is
     * removed too.
     */
    public static void removeNoNotificationView(android.support.v7.app.AppCompatActivity activity){
        TrackingLogger.trackEvent("public class NoNotificationWarning","NoNotificationWarning","Remover_NoNotificationButton(AppCompatActivity MainScreen)",null);
        ((RelativeLayout) activity.findViewById(R.id.NoNotificationFrame)).removeAllViews();
    }

    public static void showNoNotificationView(final MainScreen mainScreen) {
        TrackingLogger.trackEvent("public class NoNotificationWarning","NoNotificationWarning","Mostrar_NoNotificationButton(final MainScreen MainScreenLocal)",null);
        LayoutInflater li = (LayoutInflater) (GlobalApplication.getInstance().getSystemService(GlobalApplication.getInstance().LAYOUT_INFLATER_SERVICE));

        final RelativeLayout anim = (RelativeLayout) li.inflate(R.layout.sem_notificacao1, null);

        // MATCH_PARENT on both sides makes the warning fill the frame, since inflating with a null
        // parent drops the layout's own root size.
        anim.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        final RelativeLayout no = (RelativeLayout) mainScreen.findViewById(R.id.NoNotificationFrame);
        no.addView(anim);

        anim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TrackingLogger.trackEvent("public class NoNotificationWarning","NoNotificationWarning","Click on Recarregar",null);

                ((RelativeLayout) anim.findViewById(R.id.reload_icon_RelativeLayout)).startAnimation(AnimationUtils.loadAnimation(mainScreen, R.anim.rotate_animation));

                // The check runs at tap time, so each tap makes a fresh decision.
                final boolean isAliveNotificationService = GlobalApplication.isServiceRunning(NotificationService.class);

                if (!isAliveNotificationService) {

                    NotificationState.getInstance().flashNotification();
                    TrackingLogger.trackEvent("public class NoNotificationWarning","NoNotificationWarning","NotificationService was verified and seen dead",null);

                    // The Handler is created on the thread that runs onClick, the UI thread, so
                    // the delayed check and refreshNotifications also run there.
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (!GlobalApplication.isServiceRunning(NotificationService.class)) {
                                TrackingLogger.trackEvent("public class NoNotificationWarning","NoNotificationWarning","Waited 500ms and NotificationService still dead, the app will be killed and restarted after 500ms",null);

                                //The app is killed an set to restart after 500ms
                                AlarmManager mgr = (AlarmManager) GlobalApplication.getInstance().getSystemService(Context.ALARM_SERVICE);
                                // RTC schedules against wall-clock time. The PendingIntent
                                // relaunches from a copy of the main screen's own intent, and it
                                // has to be set before the process is killed on the next line.
                                mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 500, PendingIntent.getActivity(GlobalApplication.getInstance().getBaseContext(), 0, new Intent(mainScreen.getIntent()), Intent.FLAG_ACTIVITY_NEW_TASK));
                                Process.killProcess(Process.myPid());
                            } else {
                                TrackingLogger.trackEvent("public class NoNotificationWarning","NoNotificationWarning","After wait 500ms NotificationService is alive",null);

                                mainScreen.refreshNotifications();
                            }
                        }
                    }, 500);

                } else {
                    mainScreen.refreshNotifications();
                }
            }


        });
    }
}
