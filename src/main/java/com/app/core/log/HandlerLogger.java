/*
 * Moves log writing off the caller's thread. log() drops the tag and sends a Message whose what is
 * the level and whose obj is the text. FileWriteHandler takes such messages on its own looper and
 * appends each text to rolling CSV files.
 */
package com.app.core.log;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

public class HandlerLogger implements com.orhanobut.logger.LogStrategy {
    private final Handler handler;
    public HandlerLogger(Handler handler){
        this.handler = handler;
    }

    @Override
    public void log(int level, String tag, String msg) {
        handler.sendMessage(handler.obtainMessage(level, msg));
    }

    static class FileWriteHandler extends Handler {
        private final String tag;
        private final int maxSize;

        FileWriteHandler(Looper looper,String tag,int maxSize) {
            super(looper);
            this.tag=tag;
            this.maxSize=maxSize;
        }

        /**
         * Probes name_0.csv, name_1.csv and so on until a name is free, keeping the last existing
         * file. For example, with logs_0 and logs_1 present it stops at logs_2 and returns logs_1;
         * it returns logs_2 once logs_1 holds at least maxSize bytes. With no files present it
         * returns logs_0.
         */
        private File nextLogFile(String folder,String fileNamePrefix) {
            File file = null;
            File curFile = null;
            File rootFolder = new File(folder);
            if(!rootFolder.exists()){
                rootFolder.mkdirs();
            }

            int i = 0;
            do {
                if (file != null) {
                    curFile = file;
                }

                file = new File(rootFolder, String.format("%s_%s.csv", fileNamePrefix, i));
                ++i;
            } while(file.exists());

            if (curFile != null) {
                if (curFile.length() >= this.maxSize) {
                    return file;
                } else {
                    return curFile;
                }
            } else {
                return file;
            }
        }

        /**
         * 写入日志内容
         */
        private void write(FileWriter csvWriter, String msg) throws IOException {
            csvWriter.append(msg);
        }

        @Override
        public void handleMessage(Message msg) {
            FileWriter csvWriter=null;
            String dataStr = (String) msg.obj;
            // The tag field serves as the folder path, and the file is chosen again for each
            // message. A rollover therefore happens on the message after the size limit is
            // reached.
            File logFile = nextLogFile(tag, "logs");
            try {
                csvWriter = new FileWriter(logFile, true);
                write(csvWriter, dataStr);
                csvWriter.flush();
                csvWriter.close();
            } catch (IOException e) {
                if (csvWriter != null) {
                    try {
                        csvWriter.flush();
                        csvWriter.close();
                    } catch (IOException ignore) {
                    }
                }
            }
        }
    }
}
