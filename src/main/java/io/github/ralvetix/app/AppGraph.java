/*
 * Process-wide service holder. init stores the application context and builds the model, voice and
 * settings objects, and every getter throws if it is used before init. engine() lazily builds one
 * CbEngine keyed by performance mode and decoder file, closing and replacing it when the key
 * changes, and releaseEngine closes it and clears the key. Both methods are synchronized, so the
 * engine and its key always change together.
 */
package io.github.ralvetix.app;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;
import android.content.Context;

import io.github.ralvetix.expressive.CbEngine;

import java.io.File;

public final class AppGraph {
    private static Context app;
    private static CbEngine engine;
    private static String engineKey;
    private static ModelManager models;
    private static Settings settings;
    private static VoiceRepository voices;
    public static final AppGraph INSTANCE = new AppGraph();
    private static final JobManager jobs = new JobManager();
    public static final int $stable;

    static {
        $stable = 8;
    }

    private AppGraph() {}

    /** Returns the cached engine, rebuilding it when the performance mode or decoder changed. */
    public final synchronized CbEngine engine() {
        PerformanceMode performanceMode = getSettings().getPerformanceMode();
        String decoderFile;
        // The HQ decoder is chosen only when the setting is on and the model manager reports the
        // file present. Otherwise turbo is used.
        if (getSettings().getHighQualityDecoder() && getModels().hasHqDecoder()) {
            decoderFile = CbEngine.DECODER_HQ;
        } else {
            decoderFile = CbEngine.DECODER_FAST;
        }
        // The key joins the mode's string form and the decoder file with '|'. Turning HQ on with
        // the decoder present yields a different key and forces a rebuild.
        String key = performanceMode + "|" + decoderFile;
        CbEngine engine = AppGraph.engine;
        if (engine != null) {
            if (Intrinsics.areEqual(engineKey, key)) {
                return engine;
            }
            // The old engine is closed before its reference is replaced, so it is not left open.
            engine.close();
        }
        CbEngine created = AppGraph.engine = new CbEngine(getModels().getModelDir(), threadsFor(performanceMode), decoderFile);
        engineKey = key;
        return created;
    }

    public final Context getApp() {
        Context app = AppGraph.app;
        if (app == null) {
            // The throw after reporting guarantees an exception even if the reporting call
            // returns.
            Intrinsics.throwUninitializedPropertyAccessException("app");
            throw null;
        }
        return app;
    }

    public final File getJobCacheDir() {
        File file = new File(getApp().getFilesDir(), "jobs");
        // Calling mkdirs every time creates the directory if it is absent and does nothing if it
        // already exists.
        file.mkdirs();
        return file;
    }

    public final JobManager getJobs() {
        return jobs;
    }

    public final ModelManager getModels() {
        ModelManager models = AppGraph.models;
        if (models == null) {
            Intrinsics.throwUninitializedPropertyAccessException("models");
            throw null;
        }
        return models;
    }

    public final File getOutputDir() {
        File externalFilesDir;
        // App-specific external storage is preferred, with a fallback to internal files when
        // getExternalFilesDir returns null.
        File file = new File((externalFilesDir = getApp().getExternalFilesDir(null)) == null ? getApp().getFilesDir()
                : externalFilesDir, "outputs");
        file.mkdirs();
        return file;
    }

    public final Settings getSettings() {
        Settings settings = AppGraph.settings;
        if (settings == null) {
            Intrinsics.throwUninitializedPropertyAccessException("settings");
            throw null;
        }
        return settings;
    }

    public final VoiceRepository getVoices() {
        VoiceRepository voices = AppGraph.voices;
        if (voices == null) {
            Intrinsics.throwUninitializedPropertyAccessException("voices");
            throw null;
        }
        return voices;
    }

    public final void init(Context context) {
        // The application context is stored instead of the given one, so a passed Activity is
        // never held in a static field.
        app = context.getApplicationContext();
        // These constructors run after app is set because they read it through getApp.
        models = new ModelManager(getApp());
        voices = new VoiceRepository(getApp());
        settings = new Settings(getApp());
    }

    public final boolean pipelined() {
        return false;
    }

    public final synchronized void releaseEngine() {
        CbEngine engine = AppGraph.engine;
        if (engine != null) {
            engine.close();
        }
        AppGraph.engine = null;
        engineKey = null;
    }

    /**
     * With 8 cores: SAVER gives 2, BALANCED gives min(4,8)=4 and MAX gives min(6,max(2,6))=6. With
     * 3 cores: BALANCED gives 3 and MAX gives min(6,max(2,1))=2.
     */
    public final int threadsFor(PerformanceMode mode) {
        int availableProcessors = Runtime.getRuntime().availableProcessors();
        switch (mode) {
            case SAVER:
                return 2;
            case BALANCED:
                return Math.min(4, availableProcessors);
            case MAX:
                return Math.min(6, Math.max(2, availableProcessors - 2));
            default:
                // Any mode value outside the three handled constants throws NoWhenBranchMatchedException.
                throw new NoWhenBranchMatchedException();
        }
    }
}
