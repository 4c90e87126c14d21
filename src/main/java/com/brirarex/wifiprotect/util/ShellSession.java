package com.brirarex.wifiprotect.util;

import com.brirarex.wifiprotect.control.CommandResultHandler;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;

/** A shell process: commands go in line by line, each output line goes to the callback. */
public class ShellSession {
    private Process process;
    private String logDir;
    private CommandResultHandler outputCallback;

    public void setLogDir(String logDir) {
        this.logDir = logDir;
    }

    public void setOutputCallback(CommandResultHandler outputCallback) {
        this.outputCallback = outputCallback;
    }

    public boolean open() {
        try {
            // reads one line at a time, so a started program gets the lines after its own
            ProcessBuilder builder = new ProcessBuilder("sh", "-c", "while IFS= read -r line; do eval \"$line\"; done");
            if (logDir != null && (new File(logDir).isDirectory() || new File(logDir).mkdirs())) {
                builder.redirectError(ProcessBuilder.Redirect.appendTo(new File(logDir, "shell.log")));
            }
            process = builder.start();
        } catch (IOException e) {
            return false;
        }
        final BufferedReader output = new BufferedReader(new InputStreamReader(process.getInputStream()));
        new Thread("ShellOutput") {
            @Override
            public void run() {
                try {
                    for (String line; (line = output.readLine()) != null;) {
                        if (outputCallback != null) {
                            outputCallback.handleJson(line);
                        }
                    }
                } catch (IOException e) {
                    // the shell has closed
                }
            }
        }.start();
        return true;
    }

    public boolean execute(String command) {
        try {
            OutputStream input = process.getOutputStream();
            input.write((command + "\n").getBytes("UTF-8"));
            input.flush();
            return true;
        } catch (IOException | NullPointerException e) {
            return false;
        }
    }

    public boolean isRunning() {
        return process != null && process.isAlive();
    }

    public boolean close() {
        if (process != null) {
            process.destroy();
        }
        return true;
    }
}
