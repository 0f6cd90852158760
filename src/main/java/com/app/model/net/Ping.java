/*
 * Runs the system ping command on a pooled worker thread and streams each output line to a
 * callback, tagged with its index starting at 0. While reading, it parses the loss-rate and
 * round-trip summary lines. After the process ends, it sends one summary line with code -1. The
 * isRunning flag blocks a second run while one is active, and stop() clears it to end the read
 * loop. A stopped run sends no summary. The callback is dropped after every run.
 */
package com.app.model.net;

import android.text.TextUtils;

import com.app.util.MLog;
import com.app.util.Util;

import threading.ThreadManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * @className Ping
 * @description ping 工具
 */
public class Ping {

    private RequestDataCallback<String> callback;
    private String host = "";
    /**
     * Overwritten by each ping() call.
     */
    private int pingTimes = 30;
    /**
     * Set only after the process has started, and cleared when pingAsync finishes.
     */
    private boolean isRunning = false;

    private void pingAsync(){
        Runtime runtime = Runtime.getRuntime();
        Process process;
        try {
            String cmd = "ping -c "+pingTimes+" "+ host;
            // The argument-array form runs ping without a shell, so the host is passed as a single
            // argument. The cmd string is only logged.
            process = runtime.exec(new String[]{"ping", "-c", String.valueOf(pingTimes), host});
            MLog.i("ping",cmd);
        } catch (IOException e) {
            e.printStackTrace();
            if (callback!=null){
                // Start failure is reported with code -1 and the exception message.
                callback.dataCallback(-1, e.getMessage());
            }
            return;
        }
        isRunning = true;
        BufferedReader in = new BufferedReader(new InputStreamReader(process.getInputStream()));  //ping 命令的输出
        String line;
        int index = 0;
        String lossRate= "", time= "";
        try {
            while ((line = in.readLine())!=null && isRunning){
                MLog.i("ping",line);
                if (callback!=null){
                    callback.dataCallback(index, line);
                }
                index++;

                // For "30 packets transmitted, 30 received, 0% packet loss", i+10 skips "received,
                // " and j+1 keeps the percent sign, giving "0%".
                if (line.contains("packet loss")){// 第一行
                    int i = line.indexOf("received");
                    int j = line.indexOf("%");
                    MLog.i("ping","丢包率:"+line.substring(i+10, j+1));
                    lossRate = line.substring(i+10, j+1);
                }
                // For "rtt min/avg/max/mdev = 10.123/12.456/15.789/1.234 ms", each value is cut at
                // its first dot, so time becomes "min:10/avg:12/max:15". Parsing errors are
                // swallowed by the catch below.
                if (line.contains("avg")){// 第二行
                    int i = line.indexOf("=",20);
                    int j = line.indexOf(".",i);
                    String min = line.substring(i+1, j);
                    i = line.indexOf("/",j);
                    j = line.indexOf(".",i);
                    String avg = line.substring(i+1, j);
                    i = line.indexOf("/",j);
                    j = line.indexOf(".",i);
                    String max = line.substring(i+1, j);
                    time = "min:"+min.trim()+"/"+"avg:"+avg.trim()+"/"+"max:"+max.trim();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Also ends the process when the loop was left early through stop().
        process.destroy();

        // The summary is skipped when stop() cleared the flag.
        if (isRunning){
            line = host+"\r\n丢包率:"+lossRate+"  "+"延迟:"+time;
            if (callback!=null){
                callback.dataCallback(-1, line);
            }
        }
        isRunning = false;
        callback = null;
    }

    public void ping(String url, RequestDataCallback<String> callback){
        // Defaults to 30 echo requests.
        ping(url, 30, callback);
    }

    public void stop(){
        isRunning = false;
    }

    /**
     * 执行ping 命令
     * 回调码 -1 表示结束或出错
     * 其它为输出行的序号
     * @param url
     * @param callback
     */
    public void ping(String url, int times, RequestDataCallback<String> callback){
        // A call made while a run is active is ignored, and its callback never fires.
        if (isRunning){
            return;
        }
        host = Util.getHost(url);
        this.callback = callback;
        pingTimes = times;
        // An empty host is reported with code -1 and the thread is not started.
        if (TextUtils.isEmpty(host)){
            MLog.e("ping","empty host");
            if (callback!=null){
                callback.dataCallback(-1, "empty host");
            }
            return;
        }
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                pingAsync();
            }
        };
        ThreadManager.getInstance().getExecutor().execute(runnable);
    }
}
