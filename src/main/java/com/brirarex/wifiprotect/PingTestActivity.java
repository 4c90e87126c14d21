/*
 * Continuously pings four fixed hosts in turn on a background AsyncTask and shows each round-trip
 * time on its own rounded progress bar, alongside sent, received, loss-percentage and average
 * figures. PingTask runs the system ping binary once per host, parses the average latency from its
 * summary line, bumps the sentCount and receivedCount fields and publishes {0, hostIndex,
 * latency}. The progress callback then runs on the UI thread and redraws the counts, that host's
 * bar and the average. The counters are incremented on the worker thread and read on the UI
 * thread. The task is started in onCreate after the TextViews are looked up, and stopped in
 * onDestroy.
 */
package com.brirarex.wifiprotect;

import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.MenuItem;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.baidu.mobstat.StatService;
import com.brirarex.wifiprotect.helpers.AdGate;
import com.brirarex.wifiprotect.helpers.BannerAd;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;

import org.apache.log4j.Logger;

public class PingTestActivity extends DonatableActivity {
    /**
     * Looked up in onCreate before the ping task starts, so progress callbacks can write to them.
     */
    private TextView speedAvgText;
    private TextView lostPercentText;
    private TextView pingSentText;
    private TextView pingReceivedText;
    Logger logger = Logger.getLogger(PingTestActivity.class);

    /**
     * Kept so onDestroy can stop the endless loop and any running ping process.
     */
    private PingTask pingTask;
    /**
     * Incremented once per ping attempt on the worker thread, before the result is published; it
     * is the divisor of the loss percentage.
     */
    public long sentCount;
    /**
     * Counted only when a ping returns a latency other than -1 and other than the timeout value.
     */
    public long receivedCount;
    public float avgLatency;

    // RoundCornerProgressBar
    public void updateSpeedBar(int type, int speed) {
        // convert to progress
        int barId = 0, txtId = 0;
        // Type is the host index published by the ping loop (0 to 3); any other value falls back
        // to the first bar and label.
        switch (type) {
            case 0 :
                // wechat
                barId = R.id.speed_speedbar_wechat;
                txtId = R.id.speed_txt_wechat;
                break;
            case 1 :
                // taobao
                barId = R.id.speed_speedbar_taobao;
                txtId = R.id.speed_txt_taobao;
                break;
            case 2 :
                // weibo
                barId = R.id.speed_speedbar_weibo;
                txtId = R.id.speed_txt_weibo;
                break;
            case 3 :
                // wzry
                barId = R.id.speed_speedbar_wzry;
                txtId = R.id.speed_txt_wzry;
                break;
            default :
                // wechat
                barId = R.id.speed_speedbar_wechat;
                txtId = R.id.speed_txt_wechat;
                break;
        }
        RoundCornerProgressBar speedBar = (RoundCornerProgressBar) findViewById(barId);
        float speedBarProgress;
        // Piecewise scale onto a 0–100 bar that gives short latencies more room: 0–10 ms maps 1:1,
        // 10–100 ms onto 10–30, 100–1000 ms onto 30–90 and 1000–2000 ms onto 90–100. For example
        // 55 ms gives 10 + 45/4.5 = 20, 400 ms gives 30 + 300/15 = 50, and the 2000 ms timeout
        // value gives 90 + 1000/100 = 100 in red.
        if (speed >= 0 && speed <= 10) {
            speedBar.setProgressColor(Color.parseColor("#18df63"));
            speedBarProgress = speed;
        } else if (speed > 10 && speed <= 100) {
            speedBar.setProgressColor(Color.parseColor("#18df63"));
            speedBarProgress = 10 + (float) (speed-10) / 4.5F;
        } else if (speed > 100 && speed <= 1000) {
            speedBar.setProgressColor(Color.parseColor("#fec010"));
            speedBarProgress = 30 + (float) (speed-100) / 15F;
        } else if (speed > 1000 && speed <= 2000) {
            speedBar.setProgressColor(Color.parseColor("#fe2725"));
            speedBarProgress = 90 + (float) (speed-1000) / 100F;
        } else {
            // Negative values and anything above 2000 ms show an empty bar and keep whatever
            // progress colour the bar already had.
            speedBarProgress = 0;
        }
        speedBar.setProgress(speedBarProgress);
        TextView speedText = (TextView) findViewById(txtId);
        // The label shows the raw value even when the bar is drawn empty.
        speedText.setText(speed + "ms");
    }
    public void updatePingCounts() {
        // Loss is 1 minus received over sent, e.g. 3 received of 4 sent prints 25.0%. It is called
        // only from progress updates, which follow a sentCount increment, so the divisor is at
        // least 1 by then.
        lostPercentText.setText(String.format("%.1f%%", (1.0F - (float)receivedCount/sentCount) * 100.0));
        pingSentText.setText(Long.toString(sentCount));
        pingReceivedText.setText(Long.toString(receivedCount));
    }

    public void updateAverage() {
        // Rounded to whole milliseconds for display.
        speedAvgText.setText(Integer.toString(Math.round(avgLatency)) + "ms");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ping_test);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setElevation(0);
        }
        // The banner is created only when AdGate allows ads for this context.
        if (AdGate.isAdEnabled(this)) {
            // Create a banner ad.
            new BannerAd(this, R.id.ping_bannerContainer);
        }

        speedAvgText = (TextView)findViewById(R.id.txtSpeedAvg);
        lostPercentText = (TextView)findViewById(R.id.txtLostPercentage);
        pingSentText = (TextView)findViewById(R.id.txtPingSent);
        pingReceivedText = (TextView)findViewById(R.id.txtPingReceived);

        // Counters are reset before the task starts, since the worker begins incrementing them
        // right away.
        sentCount = 0;
        receivedCount = 0;
        avgLatency = 0.0f;
        // start ping task
        pingTask = new PingTask(2000);
        // Runs on the thread pool so this endless loop does not hold the default serial AsyncTask
        // executor that other tasks would queue behind.
        pingTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,new URL[]{});

        ButterKnife.bind(this);

        onPostInit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Kills any running ping process and interrupts the worker, so the endless loop ends with
        // InterruptedException.
        pingTask.stopPing();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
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

    /**
     * Raw AsyncTask whose doInBackground and onProgressUpdate only cast and forward to runPingLoop
     * and handleProgress. pingProcess holds the current child process so stopPing can kill it from
     * the UI thread.
     */
    private class PingTask extends AsyncTask {
        private int timeoutMs;
        private Runtime runtime;
        private Process pingProcess;

        PingTask(int time){ this.timeoutMs = time; }

        @Override
        protected void onPreExecute() {
            // Runs on the UI thread before doInBackground, so runtime is set before the first
            // exec.
            runtime = Runtime.getRuntime();
        }

        private String buildPingCommand(int count, int timeout, String host) {
            // -c 1 sends one echo request and -W gives the reply wait in whole seconds.
            return String.format("/system/bin/ping -c %d -W %d %s", count, timeout, host);
        }

        private String readPingOutput() {
            InputStream inputStream;
            // Stays null if reading fails; pingHost then finds no parsed latency and falls back to
            // elapsed time.
            String outputString = null;
            try {
                inputStream = pingProcess.getInputStream();
                BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
                StringBuilder outputBuilder = new StringBuilder();
                String line;
                // Reads stdout to end of stream, keeping line breaks so the summary line can be
                // searched.
                while ((line = reader.readLine()) != null) {
                    outputBuilder.append(line);
                    outputBuilder.append("\n");
                }
                reader.close();
                inputStream.close();
                outputString = outputBuilder.toString();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return outputString;
        }
        // Reads the average from the "min/avg/max/mdev" summary line of ping's output.
        // todo: IPv6 support
        protected int pingHost(String host) throws InterruptedException {
            // Start time backs the fallback latency used when no summary value could be parsed.
            long startTime = System.currentTimeMillis();
            int latency = -1;
            try {
                // Timeout is converted to whole seconds, so 2000 becomes 2.
                String command = buildPingCommand(1, timeoutMs/1000, host);
                pingProcess = runtime.exec(command);

                // Blocks until ping exits; an interrupt from stopPing surfaces here as
                // InterruptedException and propagates to the loop.
                int exitCode = pingProcess.waitFor();
                if (exitCode != 0) {
                    // error
                    /// 1 if the destination did not answer (lost)
                    /// 2 if pinging an unknown host
                    latency = timeoutMs;
                } else {
                    String responseString = readPingOutput();
                    if (responseString != null) {
                        int indexOfSpeed = responseString.indexOf("min/avg/max/mdev");
                        // Skips past the marker and the " = " after it, so the remainder starts at
                        // the min value and splitting on "/" puts avg at index 1. For example "=
                        // 12.3/45.6/78.9/4.2 ms" yields 46.
                        String latencyString = responseString.substring(indexOfSpeed+"min/avg/max/mdev".length()+3);   // plus eq, blank and delim
                        String[] latencyStringSplits = latencyString.split("/");
                        if (latencyStringSplits.length>1) {
                            latency = Math.round(Float.valueOf(latencyStringSplits[1]));
                        }
                    }
                }
                pingProcess.destroy();
                // Still -1 here only when output was unreadable or had no "/"-separated values;
                // the wall-clock time of the whole exec is used instead.
                if (latency < 0) {
                    // outer error, etc.
                    // use real time return
                    latency = (int) (System.currentTimeMillis() - startTime);
                }

                logger.info("ping " + host + " : " + latency);
            } catch (IOException e) {
                // If exec itself throws, -1 is returned and the loop does not count it as
                // received.
                e.printStackTrace();
            }
            return latency;
        }

        protected Void runPingLoop(URL... urls)  {
            try {
                String pingUrl = "weixin.qq.com";   // default
                // Endless loop in which the index wraps 0..3 and selects both the host and the
                // speed-bar type. Only an interrupt ends it.
                for (int index=0; ; index = (index + 1) % 4) {
                    // set url according to index
                    switch (index%4) {
                        case 0: pingUrl = "weixin.qq.com"; break;
                        case 1: pingUrl = "www.taobao.com"; break;
                        case 2: pingUrl = "weibo.com"; break;
                        case 3: pingUrl = "pvp.qq.com"; break;
                    }
                    int latency = pingHost(pingUrl);
                    sentCount++;
                    if (latency != -1 && latency != timeoutMs) {    // -1: error or not finished, timeout is exactly equal to timeoutMs
                        receivedCount++;
                    }
                    // handleProgress ignores element 0; element 1 picks the bar and element 2 is
                    // the latency in ms.
                    publishProgress(new Integer[]{0, index, latency});

                    // One-second gap between pings, which is also a point where stopPing's
                    // interrupt ends the loop.
                    Thread.sleep(1000);
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            return null;
        }

        public void stopPing() {
            if (pingProcess != null) {
                pingProcess.destroy();
            }
            // cancel(true) interrupts the worker thread, ending a pending waitFor or sleep.
            cancel(true);
        }

        protected void handleProgress(Integer... values) {
            updatePingCounts();
            updateSpeedBar(values[1], values[2]);
            avgLatency = (avgLatency * values[1] + values[2]) / (values[1]+1);
            updateAverage();

            // Calls onDonateStart when a progress update sees receivedCount equal to 5.
            if (receivedCount==5) {
                onDonateStart();
            }
        }

        @Override
        protected Object doInBackground(Object[] objects) {
            return runPingLoop((URL[])objects);
        }

        @Override
        protected void onProgressUpdate(Object[] values) {
            handleProgress((Integer[])values);
        }
    }
}
