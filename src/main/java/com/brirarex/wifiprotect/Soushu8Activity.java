/*
 * Downloads an APK when the screen's one button is tapped and shows progress in a notification. It
 * then opens the package installer on the saved file and asks the server to credit the user with
 * activity points. onCreate wires the button to onClick, which posts notification 0 and starts
 * ApkDownloadTask; the task's progress and completion callbacks both update that same
 * notification. Completion launches an ACTION_VIEW intent for the file, then calls
 * addActivityScore, which posts a 100-point award tagged with the user's stored unique id.
 */
package com.brirarex.wifiprotect;

import android.app.NotificationManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v4.app.NotificationCompat;
import android.view.View;
import android.widget.Toast;

import com.baidu.mobstat.StatService;
import com.brirarex.wifiprotect.net.ApkDownloadTask;
import com.brirarex.wifiprotect.net.HttpRequestBuilder;
import com.brirarex.wifiprotect.json.api.AddActivityScoreRequest;
import com.brirarex.wifiprotect.json.api.Response;

import java.io.File;

public class Soushu8Activity extends AppCompatActivity implements View.OnClickListener {
    private void addActivityScore() {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // Read on the UI thread and captured as final for the background request; empty when no id
        // is stored.
        final String uniqueId = preferences.getString("unique_id", "");
        new AsyncTask<Void, Void, Response>() {
            @Override
            protected Response doInBackground(Void... params) {
                AddActivityScoreRequest scoreRequest = new AddActivityScoreRequest();
                scoreRequest.setActivity("soushu8推广");
                // A fixed award of 100 points for this activity.
                scoreRequest.setScore(100);
                scoreRequest.setUnique_id(uniqueId);

                return new HttpRequestBuilder<Response>()
                        .url("http://api.example/api/v1/score/activity/")
                        .addHeader("Content-Type", "application/json")
                        .post(scoreRequest);
            }

            @Override
            protected void onPostExecute(Response response) {
                // TODO: show positive dialog?
            }
        }.execute();
    }

    @Override
    public void onClick(View v) {
        // Log event
        StatService.onEvent(this, "Soushu8", "DownloadBtnClick");

        // Show toast
        Toast.makeText(this, "开始下载", Toast.LENGTH_SHORT).show();
        // Get notification ready
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        final NotificationCompat.Builder bar = new NotificationCompat.Builder(Soushu8Activity.this);
        bar
                .setContentTitle("下载搜书吧")
                .setContentText("下载中...")
                .setSmallIcon(R.mipmap.ic_launcher);
        // Later notify calls reuse id 0, so they replace this notification rather than adding new
        // ones.
        notificationManager.notify(0, bar.build());
        // Saved under the app's external cache directory with a fixed file name, so repeat
        // downloads write to the same path.
        final String savePath = getExternalCacheDir() + File.separator + "soushu8.apk";

        // download file and save it
        new ApkDownloadTask() {
            @Override
            protected void onPostExecute(Object o) {
                // The task's result is taken to be the saved file path.
                String filePath = (String)o;
                bar
                        .setContentText("下载完成")
                        .setProgress(0, 0, false);
                notificationManager.notify(0, bar.build());

                //创建 安装apk的intent
                Intent intent = new Intent();
                //设置标记
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                //设置动作
                intent.setAction(Intent.ACTION_VIEW);
                //设置类型
                intent.setDataAndType(Uri.fromFile(new File(filePath)),
                        "application/vnd.android.package-archive");
                //此处省去apk 错误判断
                startActivity(intent);

                // Log
                StatService.onEvent(Soushu8Activity.this, "Soushu8", "Install");

                // get activity score
                addActivityScore();
            }

            @Override
            protected void onProgressUpdate(Object[] values) {
                Integer[] progress = (Integer[]) values;
                // Values arrive as Integer[], and element 0 is drawn against a maximum of 100.
                bar.setProgress(100, progress[0], false);
                notificationManager.notify(0, bar.build());
            }
        }.setSavePath(savePath).execute(new String[]{"http://download.example/soushu8.apk"});

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_soushu8);

        findViewById(R.id.imageButtonDownload).setOnClickListener(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPause(this);
    }
    @Override
    protected void onResume() {
        super.onResume();
        StatService.onResume(this);
    }
}
