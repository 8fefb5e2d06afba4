/*
 * Sets up a cloud English speech-scoring engine on a background thread and exposes calls to
 * record, stop, play back and cancel. Engine events go through a BaseRealTimeResultListener
 * subclass. It passes each event on to the caller's callback on the main thread and also calls
 * protected hooks directly on the thread that raised the event, for subclasses to override. init
 * must finish creating the engine before the other methods are used, because mSingEngine stays
 * null until the worker thread assigns it.
 */
package org.torbevo.soundsdk;

import android.content.Context;

import com.constraint.CoreProvideTypeEnum;
import com.constraint.OffLineSourceEnum;
import com.xs.BaseSingEngine;
import com.xs.SingEngine;

import java.io.File;

import org.json.JSONObject;

public class SoundSdk {
    /**
     * These core-type strings are meant to be passed as the sectionKey argument of startRecord.
     */
    public static final String TYPE_Paragraph = "en.pred.score";//分段评测
    public static final String TYPE_SENTENCE = "en.sent.score";//整句评测
    public static final String TYPE_WORD = "en.word.score";//单词评测
    private SingEngine mSingEngine = null;
    /**
     * Becomes true when the engine reports ready through the listener's onReady.
     */
    private Boolean mInitSingEngine = false;
    private Thread mThread;
    private String userId = null;

    //初始化sdk
    public void init(final Context context, String appKey, String privateKey, String userId,
                     final File wavDir, String serverApi, final BaseSingEngine.OnRealTimeResultListener callback) {
        this.userId = userId;
        mThread = new Thread() {
            public void run() {
                try {
                    mSingEngine = SingEngine.newInstance(context);
                    // Each override calls super first, so the callback's main-thread delivery is
                    // queued before the hook runs on the engine's thread.
                    mSingEngine.setListener(new BaseRealTimeResultListener(callback){
                        @Override
                        public void onReady() {
                            // The flag is set on the engine's thread before the ready event is
                            // posted to the callback.
                            mInitSingEngine = true;
                            super.onReady();
                        }

                        @Override
                        public void onResult(JSONObject jsonObject) {
                            super.onResult(jsonObject);
                            getResultFromServer(jsonObject);
                        }

                        @Override
                        public void onEnd(int i, String s) {
                            super.onEnd(i, s);
                            getResultFromServerError(i, s);
                        }

                        @Override
                        public void onUpdateVolume(int i) {
                            super.onUpdateVolume(i);
                        }

                        @Override
                        public void onRealTimeEval(JSONObject jsonObject) {
                            super.onRealTimeEval(jsonObject);
                            getResultFromServerRealTime(jsonObject);
                        }
                    });
                    mSingEngine.setServerType(CoreProvideTypeEnum.CLOUD);   /*实现云评测*/
                    mSingEngine.setWavPath(wavDir.getAbsolutePath());   /*音频保存路径*/
                    // A null or empty serverApi leaves the engine's own server setting in place.
                    if (serverApi != null && !"".equals(serverApi)) {
                        mSingEngine.setServerAPI(serverApi);    // 设置服务器地址
                    }
                    mSingEngine.setOffLineSource(OffLineSourceEnum.SOURCE_EN);
                    // The keys are turned into an init config, and newEngine runs only after every
                    // setting has been applied.
                    JSONObject json = mSingEngine.buildInitJson(appKey, privateKey);
                    mSingEngine.setNewCfg(json);
                    mSingEngine.newEngine();
                } catch (Exception e) {
                    // Setup failures are printed and reported as an end with code -1.
                    e.printStackTrace();
                    // A fresh wrapper sends the failure to the callback on the main thread as an
                    // end event with code -1. The hook then receives the same values.
                    new BaseRealTimeResultListener(callback).onEnd(-1, e.toString());
                    getResultFromServerError(-1, e.toString());
                }
            }

            ;
        };
        mThread.start();
    }


    //开始评测
    public void startRecord(String sectionKey, String questionKey, boolean isRealTime) {
        JSONObject json;
        try {
            json = new JSONObject();
            // sectionKey picks the scoring type, such as TYPE_WORD, and questionKey is the
            // reference text to score against.
            json.put("coreType", sectionKey);
            json.put("refText", questionKey);
            json.put("rank", 100);
            json.put("symbol", 1);
            // When true, the engine is asked for real-time feedback, which arrives through
            // onRealTimeEval.
            json.put("feedback", isRealTime);  //是否需要实时评测
            // userId is whatever init stored, so it is null if init has not run.
            JSONObject cfg = mSingEngine.buildStartJson(this.userId, json);
            mSingEngine.setStartCfg(cfg);
            mSingEngine.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //停止录音
    public void stopRecord() {
        // Like playback and cancel, this dereferences mSingEngine without a guard, so it needs
        // init to have completed.
        mSingEngine.stop();
    }

    //播放录音
    public void playback() {
        mSingEngine.playback();
    }

    //评测引擎停止成功的回调
    protected void stopSingEngineSuccess() {

    }

    //取消评测
    public void cancel(){
        mSingEngine.cancel();
    }

    //获取录音文件路径
    public static File getFileDir(Context context){
        // The directory is an audio folder under the app's external files directory, suitable to
        // pass as wavDir to init.
        File dir = new File(context.getExternalFilesDir(null), "audio");
        if(dir.exists() && dir.isDirectory()){

        }else{
            dir.mkdirs();
        }
        // The same File is returned whether the directory already existed or was just requested
        // through mkdirs.
        return dir;
    }

    //录音结束后返回对应的录音测评结果
    protected void getResultFromServer(JSONObject jsonObject) {
    }
    //返回实时评测结果
    protected void getResultFromServerRealTime(JSONObject jsonObject) {
    }
    //评测失败的回调
    protected void getResultFromServerError(int i, String s) {
    }

}
